// Stands in for the video downloader library's manager (com.jeffmony.downloader, not served).
// Written from the callers only. It really downloads: a plain file is streamed (resumed with a
// Range request when the server allows it); an m3u8 playlist is fetched with its segments, which
// are then merged into one file or listed in a local playlist. Tasks are kept in a list on disk
// (tasks.dat in the cache root), so the download screens find them after a restart.
package com.jeffmony.downloader;

import android.content.Context;

import com.jeffmony.downloader.Oooo00o.OooO0OO_2;
import com.jeffmony.downloader.Oooo00o.OooO0o;
import com.jeffmony.downloader.model.VideoTaskItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps one in-memory task list, saved to tasks.dat under the cache root, and runs each queued
 * task on a fixed pool sized by the configuration. A task's files live in a folder named by the
 * MD5 of its address. A plain file is streamed to video plus its extension and resumed with a
 * Range request. An m3u8 address is fetched segment by segment, then merged into video.ts or
 * listed in video.m3u8. Every state change goes to the single listener. Oooo00O must run before
 * any task is queued, since it sets the pool and config.
 */
public class OooOo00 {
    private static final OooOo00 INSTANCE = new OooOo00();

    private OooOOOO config;
    private ExecutorService pool;
    private final List<VideoTaskItem> items = new ArrayList<>();
    private final Map<String, Job> jobs = new ConcurrentHashMap<>();
    private volatile OooO0OO_2 listener;

    /** One download run; stop ends it at the next chunk, as a pause or (deleted) silently. */
    private static class Job {
        volatile boolean stop;
        volatile boolean deleted;
        /** Taken once: by the worker when it starts, or by a pause that comes first. */
        final AtomicBoolean claimed = new AtomicBoolean();
    }

    public static OooOo00 OooOo() {
        return INSTANCE;
    }

    /** Sets up storage and reads the saved task list; a task that was running is now paused. */
    public synchronized void Oooo00O(OooOOOO config) {
        this.config = config;
        new File(config.cacheRoot).mkdirs();
        pool = Executors.newFixedThreadPool(config.concurrentCount);
        items.clear();
        items.addAll(load());
        for (VideoTaskItem item : items) {
            if (item.isRunningTask()) {
                item.setTaskState(VideoTaskItem.PAUSE);
            }
        }
    }

    /** The one listener that hears every task's state changes (a later call replaces it). */
    public void OooooOO(OooO0OO_2 l) {
        listener = l;
    }

    /** Hands every task over, on the calling thread. */
    public void OooOo0O(OooO0o callback) {
        List<VideoTaskItem> copy;
        synchronized (this) {
            copy = new ArrayList<>(items);
        }
        callback.OooO00o(copy);
    }

    /** Adds the task (once per address) and queues it if it is not done or running. */
    public void Oooooo0(VideoTaskItem item) {
        VideoTaskItem task;
        synchronized (this) {
            int i = items.indexOf(item);
            if (i >= 0) {
                task = items.get(i);
            } else {
                task = item;
                items.add(task);
            }
            if (task.isCompleted() || task.isRunningTask()) {
                return;
            }
            task.setTaskState(VideoTaskItem.PENDING);
            save();
        }
        notify(task, VideoTaskItem.PENDING);
        Job job = new Job();
        jobs.put(task.getUrl(), job);
        pool.submit(() -> run(task, job));
    }

    /** Pauses the task with this address. */
    public void OoooOoO(String url) {
        Job job = jobs.get(url);
        VideoTaskItem task = find(url);
        if (job == null || task == null) {
            return;
        }
        job.stop = true;
        // Whichever of this pause and run claims the job first wins: if the worker has not
        // started, PAUSE is reported here and run returns at once; otherwise the worker sees stop
        // at its next chunk and reports the pause itself.
        if (job.claimed.compareAndSet(false, true)) {
            jobs.remove(url);
            finish(task, VideoTaskItem.PAUSE);
        }
    }

    /** Starts a paused or failed task again where it stopped. */
    public void Ooooo0o(String url) {
        VideoTaskItem task = find(url);
        if (task != null && task.isInterruptTask()) {
            Oooooo0(task);
        }
    }

    /** Pauses every queued or running task. */
    public void OoooOOo() {
        for (String url : new ArrayList<>(jobs.keySet())) {
            OoooOoO(url);
        }
    }

    /** Stops and forgets the task; with deleteFiles its downloaded files go too. */
    public void OooOo00(VideoTaskItem item, boolean deleteFiles) {
        // Marking the job deleted and claimed makes a worker that has not started skip it, and
        // makes one that has started end without reporting or saving.
        Job job = jobs.remove(item.getUrl());
        if (job != null) {
            job.deleted = true;
            job.stop = true;
            job.claimed.set(true);
        }
        VideoTaskItem task;
        synchronized (this) {
            int i = items.indexOf(item);
            task = i >= 0 ? items.remove(i) : item;
            save();
        }
        if (deleteFiles) {
            deleteTree(taskDir(task));
        }
        task.setTaskState(VideoTaskItem.DEFAULT);
        task.setPercent(0);
        task.setDownloadSize(0);
        task.setTs(0, 0);
        task.setFilePath(null);
        if (item != task) {
            item.setTaskState(VideoTaskItem.DEFAULT);
        }
        notify(task, VideoTaskItem.DEFAULT);
    }

    // ---- the download itself --------------------------------------------------------------

    private void run(VideoTaskItem task, Job job) {
        if (!job.claimed.compareAndSet(false, true)) {
            return;
        }
        try {
            notifyState(task, VideoTaskItem.PREPARE);
            File dir = taskDir(task);
            dir.mkdirs();
            saveCover(task, dir);
            boolean done = isPlaylistUrl(task.getUrl())
                    ? downloadPlaylist(task, job, dir) : downloadFile(task, job, dir);
            if (job.deleted) {
                return;
            }
            jobs.remove(task.getUrl());
            if (done) {
                task.setPercent(100);
                finish(task, VideoTaskItem.SUCCESS);
            } else {
                finish(task, VideoTaskItem.PAUSE);
            }
        } catch (Exception e) {
            if (!job.deleted) {
                jobs.remove(task.getUrl());
                finish(task, job.stop ? VideoTaskItem.PAUSE : VideoTaskItem.ERROR);
            }
        }
    }

    /** Streams one file; false when stopped before the end. */
    private boolean downloadFile(VideoTaskItem task, Job job, File dir) throws IOException {
        File out = new File(dir, "video" + extension(task.getUrl(), ".mp4"));
        long have = out.exists() ? out.length() : 0;
        HttpURLConnection c = open(task.getUrl());
        if (have > 0) {
            c.setRequestProperty("Range", "bytes=" + have + "-");
        }
        int code;
        try {
            code = c.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code);
            }
        } catch (IOException e) {
            c.disconnect();
            throw e;
        }
        // Appends only when a resume was asked for and the server answered 206; a 200 reply to a
        // Range request restarts from zero and overwrites the file, e.g. 3 MB on disk plus a 200
        // reply gives have 0.
        boolean append = have > 0 && code == HttpURLConnection.HTTP_PARTIAL;
        if (!append) {
            have = 0;
        }
        long length = c.getContentLengthLong();
        task.setTotalSize(length < 0 ? -1 : have + length);
        task.setDownloadSize(have);
        task.setFilePath(out.getAbsolutePath());
        notifyState(task, VideoTaskItem.START);
        long lastNotify = 0;
        try (InputStream in = c.getInputStream(); OutputStream os = new FileOutputStream(out, append)) {
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                if (job.stop) {
                    return false;
                }
                os.write(buf, 0, n);
                task.setDownloadSize(task.getDownloadSize() + n);
                if (task.getTotalSize() > 0) {
                    task.setPercent(task.getDownloadSize() * 100f / task.getTotalSize());
                }
                long now = System.currentTimeMillis();
                if (now - lastNotify > 200) {
                    lastNotify = now;
                    notifyState(task, VideoTaskItem.DOWNLOADING);
                }
            }
        } finally {
            c.disconnect();
        }
        task.setTotalSize(task.getDownloadSize());
        notifyState(task, VideoTaskItem.DOWNLOADING);
        return !job.stop;
    }

    /** Fetches a playlist and its segments from where the last run stopped; false when stopped. */
    private boolean downloadPlaylist(VideoTaskItem task, Job job, File dir) throws IOException {
        String playlistUrl = task.getUrl();
        List<String> segments = new ArrayList<>();
        // Follows up to three master playlists: the first URI after an #EXT-X-STREAM-INF line is
        // taken as the variant and fetched next, and segment URIs are resolved against the
        // playlist's own address.
        for (int hop = 0; hop < 3; hop++) {
            String text = new String(fetch(playlistUrl), StandardCharsets.UTF_8);
            String variant = null;
            segments.clear();
            boolean streamInf = false;
            for (String line : text.split("\r?\n")) {
                line = line.trim();
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    streamInf = true;
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    String abs = new URL(new URL(playlistUrl), line).toString();
                    if (streamInf) {
                        variant = abs;
                        break;
                    }
                    segments.add(abs);
                }
            }
            if (variant == null) {
                break;
            }
            playlistUrl = variant;
        }
        if (segments.isEmpty()) {
            throw new IOException("empty playlist");
        }
        int total = segments.size();
        // Resumes at the saved segment index, clamped to the new count; segments before it are
        // taken as already on disk as index.ts.
        int start = Math.min(task.getCurTs(), total);
        task.setTs(start, total);
        notifyState(task, VideoTaskItem.START);
        for (int i = start; i < total; i++) {
            if (job.stop) {
                return false;
            }
            byte[] data = fetch(segments.get(i));
            try (OutputStream os = new FileOutputStream(new File(dir, i + ".ts"))) {
                os.write(data);
            }
            task.setDownloadSize(task.getDownloadSize() + data.length);
            task.setTs(i + 1, total);
            task.setPercent((i + 1) * 100f / total);
            notifyState(task, VideoTaskItem.DOWNLOADING);
        }
        File result;
        if (config.mergeM3u8) {
            result = new File(dir, "video.ts");
            try (OutputStream os = new FileOutputStream(result)) {
                byte[] buf = new byte[16 * 1024];
                for (int i = 0; i < total; i++) {
                    File seg = new File(dir, i + ".ts");
                    try (InputStream in = new FileInputStream(seg)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            os.write(buf, 0, n);
                        }
                    }
                    seg.delete();
                }
            }
        } else {
            StringBuilder local = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
            for (int i = 0; i < total; i++) {
                local.append("#EXTINF:10.0,\n").append(new File(dir, i + ".ts").getAbsolutePath()).append('\n');
            }
            local.append("#EXT-X-ENDLIST\n");
            result = new File(dir, "video.m3u8");
            try (OutputStream os = new FileOutputStream(result)) {
                os.write(local.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        task.setFilePath(result.getAbsolutePath());
        task.setTotalSize(task.getDownloadSize());
        return true;
    }

    /** Keeps a copy of the cover so the list shows it offline; a failure only leaves it out. */
    private void saveCover(VideoTaskItem task, File dir) {
        if (task.getCoverPath() != null || task.getCoverUrl() == null || task.getCoverUrl().isEmpty()) {
            return;
        }
        try {
            File cover = new File(dir, "cover" + extension(task.getCoverUrl(), ".jpg"));
            byte[] data = fetch(task.getCoverUrl());
            try (OutputStream os = new FileOutputStream(cover)) {
                os.write(data);
            }
            task.setCoverPath(cover.getAbsolutePath());
        } catch (Exception ignored) {
        }
    }

    private HttpURLConnection open(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(config.connTimeout);
        c.setReadTimeout(config.readTimeout);
        c.setInstanceFollowRedirects(true);
        return c;
    }

    private byte[] fetch(String url) throws IOException {
        HttpURLConnection c = open(url);
        try {
            if (c.getResponseCode() >= 400) {
                throw new IOException("HTTP " + c.getResponseCode() + " " + url);
            }
            try (InputStream in = c.getInputStream()) {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            c.disconnect();
        }
    }

    private static boolean isPlaylistUrl(String url) {
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        return path.toLowerCase().endsWith(".m3u8");
    }

    private static String extension(String url, String fallback) {
        String path = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // Keeps an extension only if the last dot comes after the last slash and at most four
        // characters follow it, e.g. /a/b.mkv?x=1 gives .mkv and /a.b/c gives the fallback.
        return dot > slash && path.length() - dot <= 5 ? path.substring(dot) : fallback;
    }

    // ---- state, listener, storage ---------------------------------------------------------

    private void notifyState(VideoTaskItem task, int state) {
        task.setTaskState(state);
        notify(task, state);
    }

    private void finish(VideoTaskItem task, int state) {
        task.setTaskState(state);
        synchronized (this) {
            save();
        }
        notify(task, state);
    }

    private void notify(VideoTaskItem task, int state) {
        OooO0OO_2 l = listener;
        if (l == null) {
            return;
        }
        switch (state) {
            case VideoTaskItem.DEFAULT: l.OooO00o(task); break;
            case VideoTaskItem.PENDING: l.OooO0Oo(task); break;
            case VideoTaskItem.PREPARE: l.OooO0o0(task); break;
            case VideoTaskItem.START: l.OooO0oO(task); break;
            case VideoTaskItem.DOWNLOADING: l.OooO0o(task); break;
            case VideoTaskItem.PAUSE: l.OooO0OO(task); break;
            case VideoTaskItem.ERROR: l.OooO0O0(task); break;
            case VideoTaskItem.SUCCESS: l.OooO0oo(task); break;
            default: break;
        }
    }

    private synchronized VideoTaskItem find(String url) {
        for (VideoTaskItem item : items) {
            if (item.getUrl() != null && item.getUrl().equals(url)) {
                return item;
            }
        }
        return null;
    }

    private File taskDir(VideoTaskItem task) {
        return new File(config.cacheRoot, md5(task.getUrl()));
    }

    private File listFile() {
        return new File(config.cacheRoot, "tasks.dat");
    }

    @SuppressWarnings("unchecked")
    private List<VideoTaskItem> load() {
        File f = listFile();
        if (!f.exists()) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (List<VideoTaskItem>) in.readObject();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** Called with the lock held. */
    private void save() {
        if (config == null) {
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(listFile()))) {
            out.writeObject(new ArrayList<>(items));
        } catch (IOException ignored) {
        }
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(String.valueOf(s).hashCode());
        }
    }

    /** Builds the configuration. */
    public static class OooOO0 {
        private String cacheRoot;
        private int readTimeout = 60_000;
        private int connTimeout = 60_000;
        private int concurrentCount = 3;
        private boolean ignoreCertErrors;
        private boolean mergeM3u8;

        public OooOO0(Context context) {
            cacheRoot = com.jeffmony.downloader.Oooo0OO.OooOO0O.OooO0o(context).getAbsolutePath();
        }

        /** Where downloads are kept. */
        public OooOO0 OooO0O0(String cacheRoot) {
            this.cacheRoot = cacheRoot;
            return this;
        }

        /** Read and connect timeouts in ms. */
        public OooOO0 OooO0o(int readTimeout, int connTimeout) {
            this.readTimeout = readTimeout;
            this.connTimeout = connTimeout;
            return this;
        }

        /** How many tasks download at once. */
        public OooOO0 OooO0OO(int count) {
            this.concurrentCount = count;
            return this;
        }

        /** Whether certificate errors are ignored. */
        public OooOO0 OooO0Oo(boolean ignore) {
            this.ignoreCertErrors = ignore;
            return this;
        }

        /** Whether a finished playlist's segments are merged into one file. */
        public OooOO0 OooO0o0(boolean merge) {
            this.mergeM3u8 = merge;
            return this;
        }

        public OooOOOO OooO00o() {
            return new OooOOOO(cacheRoot, readTimeout, connTimeout, concurrentCount, ignoreCertErrors, mergeM3u8);
        }
    }
}
