package com.google.android.gms.common;

import android.content.Context;

import androidx.annotation.NonNull;

/** Checks whether the Google Play services app is installed at a version that suffices. */
public class OooO0O0_2 {

    /** The Play services version this copy needs. */
    public static final int OooO00o_4 = PlayServicesApp.VERSION_CODE;

    private static final OooO0O0_2 INSTANCE = new OooO0O0_2();

    OooO0O0_2() {}

    @NonNull
    public static OooO0O0_2 getLightInstance() {
        return INSTANCE;
    }

    /**
     * Returns {@link ConnectionResult#SUCCESS}, SERVICE_MISSING, or
     * SERVICE_VERSION_UPDATE_REQUIRED when the installed version is below minApkVersion.
     */
    public int OooO0oO(@NonNull Context context, int minApkVersion) {
        if (!PlayServicesApp.isInstalled(context)) {
            return ConnectionResult.SERVICE_MISSING;
        }
        if (PlayServicesApp.versionCode(context) < minApkVersion) {
            return ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        }
        return ConnectionResult.SUCCESS;
    }

    public int isGooglePlayServicesAvailable(@NonNull Context context) {
        return OooO0oO(context, OooO00o_4);
    }
}
