// Stands in for the Umeng common SDK configuration (com.umeng.commonsdk): keeps the settings,
// starts nothing. Written from the callers only.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;
    private static boolean processEvent;
    private static boolean initialized;
    private static String channel;

    public static void preInit(Context context, String appKey, String channelName) {
        channel = channelName;
    }

    /**
     * Keeps only the channel and the init flag: unlike Umeng, no SDK is started, and the app key
     * and push secret are ignored.
     */
    public static void init(Context context, String appKey, String channelName, int deviceType, String pushSecret) {
        channel = channelName;
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }

    public static boolean isInit() {
        return initialized;
    }
}
