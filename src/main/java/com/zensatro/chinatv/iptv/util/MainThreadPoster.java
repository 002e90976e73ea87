/*
 * Queues Runnables on the main thread's Looper through one shared static Handler, either at once
 * or after a delay; a null Runnable is ignored.
 */
package com.zensatro.chinatv.iptv.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postOnMain(Runnable runnable) {
        postOnMainDelayed(runnable, 0);
    }

    public static void postOnMainDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            mainHandler.postDelayed(runnable, delayMillis);
        }
    }

}
