package com.tg.virtualbox.utils;

/**
 * Debug log lines, written through DebugLog (silent unless logging is switched on).
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        DebugLog.debug(tag, msg);
    }
}
