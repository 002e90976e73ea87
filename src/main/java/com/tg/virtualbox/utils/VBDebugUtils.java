package com.tg.virtualbox.utils;

/**
 * Switches the framework's debug logging on or off.
 */
public class VBDebugUtils {
    public static void setDebug(boolean debug) {
        DebugLog.setLoggable(debug);
    }
}
