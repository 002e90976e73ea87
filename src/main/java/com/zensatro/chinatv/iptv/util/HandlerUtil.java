/*
 * Posts and cancels delayed runnables on one Handler bound to the main looper, so they run on the
 * UI thread whichever thread posts them.
 */
package com.zensatro.chinatv.iptv.util;

import android.os.Handler;
import android.os.Looper;

/** 主线程延时任务；postDelayed/postDelayedTask、removeCallbacks/removeTask 两种写法同一作用。 */
public class HandlerUtil {

    /**
     * Created once at class load and shared by every caller.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posting the same runnable twice runs it twice; removeCallbacks drops every pending post of
     * that instance.
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void postDelayedTask(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // A null runnable is ignored.
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    public static void removeTask(Runnable runnable) {
        removeCallbacks(runnable);
    }
}
