// Stands in for the DLNA screen-cast library's entry point (com.yanbo.lib_screen, not served).
// Written from the callers only.
package com.yanbo.lib_screen;

import android.content.Context;

public class OooO00o {
    private static Context appContext;

    /** Called once from the Application; keeps the application context for the managers. */
    public static void OooO0O0(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return appContext;
    }
}
