/*
 * Logging wrappers over android.util.Log whose mode is fixed when the class loads. In RELEASE or
 * FILE every method drops its message. Only in DEBUG do they write to logcat, under the default
 * tag or a given one.
 */
package com.zensatro.chinatv.iptv.util;

import android.util.Log;

import com.zensatro.chinatv.iptv.BuildFlags;

public class TelneRiaLogger {
    private static final String logTag = "TelneRiaLogger_TAG";
    /**
     * DEBUG when BuildFlags.DEBUG is true, otherwise RELEASE; being static final, it cannot change
     * at run time.
     */
    private static final LogMode logMode = BuildFlags.DEBUG ? LogMode.DEBUG : LogMode.RELEASE;
    public enum LogMode {
        DEBUG(0),
        RELEASE(1),
        FILE(2),
        ;
        final int code;
        LogMode(int code) {
            this.code = code;
        }
    }

    public static void debug(String message) {
        debugTagged(logTag, message);
    }

    public static void debugTagged(String tag, String message) {
        switch (logMode) {
            case RELEASE:
                break;
            case FILE:
                break;
            default:
                // The default tag is prefixed even with a custom tag, e.g. tag A and message hi
                // log "TelneRiaLogger_TAG hi" under A.
                Log.d(tag, logTag + ' ' + message);
                break;
        }
    }
    /**
     * Verbose counterpart of debug, with the same default-tag prefix before the message.
     */
    public static void verbose(String message) {
        verboseTagged(logTag, message);
    }

    public static void verboseTagged(String tag, String message) {
        switch (logMode) {
            case RELEASE:
                break;
            case FILE:
                break;
            default:
                Log.v(tag, logTag + ' ' + message);
                break;
        }
    }

    public static void error(Throwable e) {
        errorTagged(logTag, e);
    }

    public static void errorTagged(String tag, Throwable e) {
        switch (logMode) {
            case RELEASE:
                break;
            case FILE:
                break;
            default:
                // The full stack trace text follows the exp: prefix; unlike the debug methods, no
                // default-tag prefix is added.
                Log.e(tag, "exp: " + Log.getStackTraceString(e));
                break;
        }
    }

    /**
     * Like errorTagged, but logs a plain message after the exp: prefix.
     */
    public static void errorMessageTagged(String tag, String message) {
        switch (logMode) {
            case RELEASE:
                break;
            case FILE:
                break;
            default:
                Log.e(tag, "exp: " + message);
                break;
        }
    }
}
