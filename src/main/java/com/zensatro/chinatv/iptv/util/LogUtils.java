/*
 * Static logging front end whose behavior depends on one global level: LogDebug writes to Logcat,
 * LogFile appends through LogFileWriter, and LogClose and LogReport drop the message. The level
 * starts from BuildFlags.DEBUG, and setDebug switches it between LogDebug and LogClose. In
 * LogDebug mode the passed tag is stored per thread and used as the Logcat tag, and the message
 * gets a "star_mobile:" prefix.
 */
package com.zensatro.chinatv.iptv.util;

import android.text.TextUtils;
import android.util.Log;

import com.zensatro.chinatv.iptv.BuildFlags;

public class LogUtils {

    private static LogLevel level;

    static {
        level = BuildFlags.DEBUG ? LogLevel.LogDebug : LogLevel.LogClose;
    }

    public static void setDebug(boolean debug) {
        level = debug ? LogLevel.LogDebug : LogLevel.LogClose;
    }

    /**
     * Each thread starts with "star_mobile:" and then keeps the last tag a LogDebug-mode call
     * passed on that thread.
     */
    private static ThreadLocal<String> tagHolder = new ThreadLocal<String>() {
        @Override
        protected String initialValue() {
            return "star_mobile:";
        }
    };

    public static void logDebug(String tag, String msg) {
        switch (level) {
            case LogClose:
                break;
            case LogFile:
                LogFileWriter.getInstance().writeLog(null, msg);
                break;
            case LogDebug:
                // After this the holder equals the passed tag, so Logcat gets that tag; the check
                // only skips setting an equal value.
                if (!TextUtils.equals(tagHolder.get(), tag)) {
                    tagHolder.set(tag);
                }
                tag = tagHolder.get();
                Log.d(tagHolder.get(), "star_mobile:" + msg);
                break;
            case LogReport:
                break;
        }
    }

    public static void logDebugDefault(String msg) {
        switch (level) {
            case LogClose:
                break;
            case LogFile:
                LogFileWriter.getInstance().writeLog(null, msg);
                break;
            case LogDebug:
                Log.d("star_mobile:", "star_mobile:" + msg);
                break;
            case LogReport:
                break;
        }
    }

    public static void logWithTag(String tag, String msg) {
        switch (level) {
            case LogClose:
                break;
            case LogFile:
                // File entries here get a trailing underscore and no tag; in LogDebug mode this
                // method only records the tag and prints nothing.
                LogFileWriter.getInstance().writeLog(null, msg + "_");
                break;
            case LogDebug:
                if (!TextUtils.equals(tagHolder.get(), tag)) {
                    tagHolder.set(tag);
                }
                tag = tagHolder.get();
                break;
            case LogReport:
                break;
        }
    }

    public static void logErrorDefault(String msg) {
        // logError adds its own prefix, so logErrorDefault("x") logs "star_mobile:star_mobile:x"
        // to Logcat, or writes "star_mobile:_star_mobile:x" in file mode.
        logError("star_mobile:", "star_mobile:" + msg);
    }

    public static void logError(String tag, String msg) {
        switch (level) {
            case LogClose:
                break;
            case LogFile:
                // File entries join tag and message with an underscore: tag "Net" and message "ok"
                // give "Net_ok".
                LogFileWriter.getInstance().writeLog(null, tag + "_" + msg);
                break;
            case LogDebug:
                if (!TextUtils.equals(tagHolder.get(), tag)) {
                    tagHolder.set(tag);
                }
                tag = tagHolder.get();
                Log.e(tagHolder.get(), "star_mobile:" + msg);
                break;
            case LogReport:
                break;
        }
    }

    public static void logInfo(String tag, String msg) {
        switch (level) {
            case LogClose:
                break;
            case LogFile:
                LogFileWriter.getInstance().writeLog(null, tag + "_" + msg);
                break;
            case LogDebug:
                if (!TextUtils.equals(tagHolder.get(), tag)) {
                    tagHolder.set(tag);
                }
                tag = tagHolder.get();
                Log.i(tagHolder.get(), "star_mobile:" + msg);
                break;
            case LogReport:
                break;
        }
    }

    private enum LogLevel {
        LogFile,
        LogDebug,
        LogClose,
        LogReport
    }
}
