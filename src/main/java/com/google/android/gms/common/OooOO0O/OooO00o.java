package com.google.android.gms.common.OooOO0O;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.OooOOO;

/** Utility to detect if the application is running as an Instant App. */
public class OooO00o {

    @Nullable private static Boolean OooO0O0;
    @Nullable private static Context OooO00o;

    /**
     * Returns true if the application calling this is running as an Instant App. The answer is
     * cached for the application context.
     *
     * <p>Where the package manager cannot tell, the Instant Apps runtime class is looked up instead.
     */
    public static synchronized boolean OooO00o(@NonNull Context context) {
        // The method is synchronized, so the two static cache fields are always read and written
        // together.
        Context applicationContext = context.getApplicationContext();
        // The cache is used only for the same application context. Any other context recomputes
        // the answer and replaces both fields.
        if (OooO00o != null
                && OooO0O0 != null
                && OooO00o == applicationContext) {
            return OooO0O0;
        }
        OooO0O0 = null;
        if (OooOOO.OooO0oo()) {
            PackageManager pm = applicationContext.getPackageManager();
            OooO0O0 = pm.isInstantApp();
        } else {
            try {
                ClassLoader classLoader = context.getClassLoader();
                // Only the class's presence matters. It is loaded but never initialized or used.
                classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                OooO0O0 = true;
            } catch (ClassNotFoundException e) {
                OooO0O0 = false;
            }
        }
        OooO00o = applicationContext;
        return OooO0O0;
    }
}
