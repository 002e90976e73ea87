/*
 * Wraps Android's Log debug and info calls behind a static switch. The switch is off until
 * setLoggable(true) is called, so messages are dropped by default.
 */
package com.tg.virtualbox.utils;

import android.util.Log;

public class DebugLog
{
    /**
     * This is a shared static flag, so one setLoggable call affects every caller's tag.
     */
    private static boolean loggable = false;

    public static void setLoggable(boolean isLog)
    {
        loggable = isLog;
    }


    public static void debug(String tag, String msg)
    {
        if(loggable){
            Log.d(tag, msg);

        }
    }

    public static void info(String tag, String msg)
    {
        if(loggable){
            Log.i(tag, msg);
        }
    }
}
