/*
 * Static gate over android.util.Log: d, e, i and v forward only while the private enabled flag is
 * true. The flag starts false and nothing in this class changes it.
 */
package com.telneria.playersdk.utils;

import android.util.Log;

public class DebugLog {

    private static final String logTag = DebugLog.class.getSimpleName();
    private static boolean enabled = false;

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    /**
     * The stack trace is turned into text and logged as an error under this class's tag, so it
     * obeys the same flag.
     */
    public static void printStackTrace(Throwable throwable) {
        String t = Log.getStackTraceString(throwable);
        e(logTag, t);
    }

    public static void e(String tag, String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void v(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }
}
