/*
 * Forwards a debug message to LogUtils.logDebugDefault.
 */
package com.zensatro.chinatv.iptv.util;

/** 调试日志，按 LogUtils 当前级别输出。 */
public class DebugLogger {

    public static void log(String msg) {
        LogUtils.logDebugDefault(msg);
    }
}
