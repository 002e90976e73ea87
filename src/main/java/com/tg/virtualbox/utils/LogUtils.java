package com.tg.virtualbox.utils;

/**
 * Debug log lines, written through DebugLog (silent unless logging is switched on).
 */
public class LogUtils {
    public static void log(String tag, String msg) {
        DebugLog.debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        DebugLog.debug(tag, msg);
    }
}
