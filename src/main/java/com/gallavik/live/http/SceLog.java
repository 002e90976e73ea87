/*
 * Writes messages to the Android log under one tag, filtered by a static level. At WARN, debug
 * messages are dropped and errors pass.
 */
package com.gallavik.live.http;

import android.util.Log;

public class SceLog {

    private static int level = Log.WARN; // Log.WARN 警告， Log.DEBUG 调试

    public final static void logDebug(String log) {
        if (level <= Log.DEBUG) {
            Log.d("sce_android", log);
        }

    }

    public final static void logError(String logError) {
        if (level <= Log.ERROR) {
            Log.e("sce_android", logError);
        }
    }

}
