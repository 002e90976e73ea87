/*
 * Keeps one Context in a static field for code that has none; setAppContext must run before
 * getAppContext, and both throw NullPointerException rather than storing or returning null.
 */
package com.zensatro.chinatv.iptv.util;

import android.content.Context;

public final class AppContextHolder {
    private static Context appContext = null;
    public static void setAppContext(Context context) {
        if (context == null) {
            throw new NullPointerException("Can not use null initialized application context");
        } else {
            appContext = context;
        }
    }

    public static Context getAppContext() {
        if (appContext == null) {
            throw new NullPointerException("Global application uninitialized");
        } else {
            return appContext;
        }
    }
}
