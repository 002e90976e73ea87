/*
 * Turns a link into a stream address by handing it to a single TVCore and blocking the caller. The
 * wait ends when the core reports an hls address, when stop is called, or after five seconds. The
 * listener's onPrepared writes the address and wakes the waiter through the shared lock, and stop
 * sets a flag on the same lock to end the wait early. The last link and its result are cached, so
 * asking again for the same link returns at once.
 */
package com.zalmemex.engine;

import com.telneria.playersdk.utils.TvLog;
import com.telneria.playersdk.utils.UrlUtils;

import org.json.JSONObject;

public class TvCoreEngine {

    private static final TvCoreEngine instance = new TvCoreEngine();

    public static TvCoreEngine getInstance() {
        return instance;
    }

    private TVCore core;

    private String currentLink;
    private String lastLink;
    private String resolvedUrl;
    private String cachedUrl;

    /**
     * Upper bound on how long one resolve call blocks.
     */
    private final long timeoutMs = 5000L;
    private final Object lock = new Object();
    /**
     * Set by stop to end a pending wait. resolve clears it before each new start.
     */
    private volatile boolean stopRequested;

    private final TVListener coreListener = new TVListener() {
        @Override
        public void onInited(String stat) {
            TvLog.debug("tvcore onInited: " + stat);

        }

        @Override
        public void onStart(String stat) {
            TvLog.debug("tvcore onStart: " + stat);

        }

        @Override
        public void onPrepared(String stat) {
            TvLog.debug("tvcore onPrepared: " + stat);
            try {
                JSONObject jsonObject = new JSONObject(stat);
                String url = jsonObject.optString("hls");
                // A missing or blank hls field wakes no one, so the waiter keeps sleeping until
                // stop or the timeout.
                if (!UrlUtils.isBlank(url)) {
                    synchronized (lock) {
                        resolvedUrl = url;
                        lock.notifyAll();
                    }
                }
            } catch (Throwable e) {
                TvLog.warnWithThrowable("tvcore onPrepared", e);
            }
        }

        @Override
        public void onInfo(String stat) {
            TvLog.debug("tvcore onInfo: " + stat);

        }

        @Override
        public void onStop(String stat) {
            TvLog.debug("tvcore onStop: " + stat);

        }

        @Override
        public void onQuit(String stat) {
            TvLog.debug("tvcore onQuit: " + stat);

        }
    };

    public String resolve(String link) {
        if (link == null) {
            TvLog.warn("tvcore crawl: link is null");
            return null;
        }

        if (core == null) {
            TvLog.warn("tvcore crawl: tvcore is null");
            return null;
        }

        TvLog.debug("tvcore crawl: " + link);

        String normalized = UrlUtils.normalize(link.replace("p2p://tb_", ""));
        currentLink = normalized;
        resolvedUrl = null;

        // A cache hit needs both the same normalized link and a non-blank stored result.
        if (normalized.equals(lastLink) && !UrlUtils.isBlank(cachedUrl)) {
            TvLog.debug("tvcore crawl: hit cache " + lastLink + "->" + cachedUrl);
            return cachedUrl;
        }

        // The cache is cleared before starting, so a stopped or timed-out attempt cannot leave the
        // previous link's result behind.
        lastLink = null;
        cachedUrl = null;
        stopRequested = false;
        core.start(currentLink);
        // wait until onPrepared delivers the url, stop() is called, or the timeout passes
        try {
            synchronized (lock) {
                // The deadline loop survives early wakeups. For example, if it is woken at 2000 ms
                // with no address, remaining becomes about 3000, so the total wait stays near 5000
                // ms.
                long deadline = System.currentTimeMillis() + timeoutMs;
                long remaining = timeoutMs;
                while (resolvedUrl == null && !stopRequested && remaining > 0) {
                    lock.wait(remaining);
                    remaining = deadline - System.currentTimeMillis();
                }
            }
        } catch (InterruptedException e) {
            TvLog.warnWithThrowable("tvcore crawl", e);
        }

        // If another call replaced currentLink during the wait, this result may belong to that
        // link. The caller then gets an empty string and the cache is left alone. After a timeout
        // or stop, the null result is cached, so the next call for that link will not hit.
        if (normalized.equals(currentLink)) {
            lastLink = currentLink;
            cachedUrl = resolvedUrl;
        } else {
            resolvedUrl = "";
        }

        TvLog.debug("tvcore crawl: new ret " + currentLink + "->" + resolvedUrl);
        return resolvedUrl;

    }

    private TvCoreEngine() {
        core = new TVCore();
        core.setTVListener(coreListener);
    }

    /**
     * Wakes any waiting resolve, which then returns what resolvedUrl holds. It then drops the
     * cache and stops the core.
     */
    public void stop() {
        TvLog.debug("tvcore stop");
        synchronized (lock) {
            stopRequested = true;
            lock.notifyAll();
        }
        lastLink = null;
        cachedUrl = null;
        if (core != null) {
            core.stop();
        }
    }

    /**
     * Stops and then quits the core. Unlike stop, it leaves the cache and any pending wait
     * untouched.
     */
    public void shutdown() {
        TvLog.debug("tvcore shutDown");
        if (core != null) {
            core.stop();
            core.quit();
        }
    }
}
