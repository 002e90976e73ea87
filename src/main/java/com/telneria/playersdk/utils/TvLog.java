package com.telneria.playersdk.utils;

import android.util.Log;

public class TvLog {
    /**
     * With level at ERROR (6), debugWithTag and warnWithTag never print, because DEBUG is 3 and
     * WARN is 5. warnWithTagThrowable, also checked against WARN, does not print either.
     */
    private static int level = Log.ERROR;

    public static void debug(String msg) {
        // Overloads without a tag log under the fixed tag "TelneRia".
        debugWithTag("TelneRia", msg);
    }

    public static void debugWithTag(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String msg) {
        warnWithTag("TelneRia", msg);
    }

    public static void warnWithTag(String tag, String msg) {
        if (level <= Log.WARN) {
            Log.w(tag, msg);
        }
    }

    public static void warnWithThrowable(String msg, Throwable t) {
        warnWithTagThrowable("TelneRia", msg, t);
    }

    public static void warnWithTagThrowable(String tag, String msg, Throwable t) {
        if (level <= Log.WARN) {
            Log.w(tag, msg, t);
        }
    }
}
