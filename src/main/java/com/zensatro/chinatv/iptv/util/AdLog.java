/*
 * Wraps android.util.Log behind a switch: the info, debug and verbose methods print only while
 * enabled, which starts from BuildFlags.DEBUG and can be changed at runtime, while the two error
 * methods print regardless of it.
 */
package com.zensatro.chinatv.iptv.util;

import android.util.Log;

import com.zensatro.chinatv.iptv.BuildFlags;

public class AdLog {
    private static String TAG = "xxxxx->";
    private static boolean enabled = BuildFlags.DEBUG;

    /**
     * The flag is static, so this affects every later call in the process.
     */
    public static void setEnabled(boolean b) {
        enabled = b;
    }

    public static void logInfo(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void logDebug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void logVerbose(String msg) {
        if (enabled) {
            Log.v(TAG, msg);
        }
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }

    public static void logErrorWithTag(String tag, String msg) {
        Log.e(tag, msg);
    }
}
