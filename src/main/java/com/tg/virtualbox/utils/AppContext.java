/*
 * Holds app-wide settings in static fields. init stores the Application, channel, debug flag and
 * version values, and the getters read them back. Until init runs, the getters return null or
 * zero.
 */
package com.tg.virtualbox.utils;

import android.app.Application;

public class AppContext
{
    private static Application application;
    private static int versionCode;
    private static String versionName;
    private static String channel;  //发布渠道

    public static Application getApplication()
    {
        return application;
    }

    public static int getVersionCode()
    {
        return versionCode;
    }

    public static String getVersionName()
    {
        return versionName;
    }

    public static boolean isEnabled(){
        return enabled;
    }
    /**
     * Call once at startup, before any getter. A later call overwrites all five values.
     */
    public static void init(Application application, String channel, boolean debuggable, int versionCode, String versionName)
    {
        AppContext.application = application;
        AppContext.channel = channel;
        AppContext.versionCode = versionCode;
        AppContext.versionName = versionName;
        AppContext.debuggable = debuggable;
    }
    private static boolean enabled  = false;
    private static boolean debuggable;

    public static String getChannel()
    {
        return channel;
    }

}
