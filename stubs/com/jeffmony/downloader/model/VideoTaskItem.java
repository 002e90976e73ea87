// Stands in for the video downloader library's task record (com.jeffmony.downloader, not served),
// with the app's extra fields (video id, episode, group, checked). Written from the callers only.
// Serializable: it travels in Bundles and the download list is kept on disk in this form.
package com.jeffmony.downloader.model;

import com.jeffmony.downloader.Oooo0OO.OooOO0O;

import java.io.Serializable;
import java.util.Locale;

public class VideoTaskItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Task states as the screens read them. */
    public static final int DEFAULT = 0, PENDING = -1, PREPARE = 1, START = 2, DOWNLOADING = 3,
            SUCCESS = 5, ERROR = 6, PAUSE = 7;

    private final String url;
    private final String coverUrl;
    private final String title;
    private final String groupName;
    private final long cid;
    private final int episode;
    private final String channelName;
    private final long createTime;

    private String coverPath;
    private String filePath;
    private int taskState = DEFAULT;
    private float percent;
    private long downloadSize;
    private long totalSize;
    private int curTs;
    private int totalTs;
    private boolean checked;

    public VideoTaskItem(String url, String coverUrl, String title, String groupName, long cid,
                         int episode, String channelName, long createTime) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.title = title;
        this.groupName = groupName;
        this.cid = cid;
        this.episode = episode;
        this.channelName = channelName;
        this.createTime = createTime;
    }

    public String getUrl() { return url; }
    public String getCoverUrl() { return coverUrl; }
    public String getTitle() { return title; }
    public String getGroupName() { return groupName; }
    public long getCid() { return cid; }
    public int getEpisode() { return episode; }
    public String getChannelName() { return channelName; }
    public long getCreateTime() { return createTime; }
    public String getCoverPath() { return coverPath; }
    public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public int getTaskState() { return taskState; }
    public void setTaskState(int taskState) { this.taskState = taskState; }
    public float getPercent() { return percent; }
    public void setPercent(float percent) { this.percent = percent; }
    public long getDownloadSize() { return downloadSize; }
    public void setDownloadSize(long downloadSize) { this.downloadSize = downloadSize; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public int getCurTs() { return curTs; }
    public int getTotalTs() { return totalTs; }
    public void setTs(int curTs, int totalTs) { this.curTs = curTs; this.totalTs = totalTs; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }

    public String getPercentString() {
        return String.format(Locale.US, "%.2f%%", percent);
    }

    public String getDownloadSizeString() {
        return OooOO0O.OooO0o0(downloadSize);
    }

    /** Never started (or deleted). */
    public boolean isInitialTask() { return taskState == DEFAULT; }

    /** Queued, preparing or downloading. */
    public boolean isRunningTask() {
        return taskState == PENDING || taskState == PREPARE || taskState == START || taskState == DOWNLOADING;
    }

    /** Paused or failed: can be resumed. */
    public boolean isInterruptTask() { return taskState == PAUSE || taskState == ERROR; }

    public boolean isCompleted() { return taskState == SUCCESS; }

    /** Tasks are the same download when their addresses are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof VideoTaskItem && url != null && url.equals(((VideoTaskItem) o).url);
    }

    @Override
    public int hashCode() { return url == null ? 0 : url.hashCode(); }

    @Override
    public String toString() {
        return "VideoTaskItem[" + title + ", state=" + taskState + ", " + getPercentString() + ", " + url + "]";
    }
}
