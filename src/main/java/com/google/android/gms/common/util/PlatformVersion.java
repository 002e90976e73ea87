package com.google.android.gms.common.util;

import android.os.Build;

/** Checks of the Android version the app runs on. */
public final class PlatformVersion {

    private PlatformVersion() {}

    /** Android 12 (API 31) or later. */
    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= 31;
    }
}
