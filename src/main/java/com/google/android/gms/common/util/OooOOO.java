/*
 * Reports whether the running device's SDK level is at least a fixed API level; each method
 * compares Build.VERSION.SDK_INT with one threshold.
 */
package com.google.android.gms.common.util;

import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;

/**
 * Checks of the device's SDK level.
 */
public final class OooOOO {

    /**
     * The annotation lets lint treat a true result as a version guard for newer APIs; Q is API 29,
     * and ConnectionTracker uses this check to pick the executor form of bindService.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.Q)
    public static boolean OooO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @ChecksSdkIntAtLeast(api = 16)
    public static boolean OooO00o() {
        return Build.VERSION.SDK_INT >= 16;
    }

    @ChecksSdkIntAtLeast(api = 18)
    public static boolean OooO0O0() {
        return Build.VERSION.SDK_INT >= 18;
    }

    @ChecksSdkIntAtLeast(api = 19)
    public static boolean OooO0OO() {
        return Build.VERSION.SDK_INT >= 19;
    }

    @ChecksSdkIntAtLeast(api = 20)
    public static boolean OooO0Oo() {
        return Build.VERSION.SDK_INT >= 20;
    }

    @ChecksSdkIntAtLeast(api = 23)
    public static boolean OooO0o() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Methods are not in API order: this API 21 check follows the API 23 one.
     */
    @ChecksSdkIntAtLeast(api = 21)
    public static boolean OooO0o0() {
        return Build.VERSION.SDK_INT >= 21;
    }

    @ChecksSdkIntAtLeast(api = 24)
    public static boolean OooO0oO() {
        return Build.VERSION.SDK_INT >= 24;
    }

    @ChecksSdkIntAtLeast(api = 26)
    public static boolean OooO0oo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    @ChecksSdkIntAtLeast(api = 30)
    public static boolean OooOO0() {
        return Build.VERSION.SDK_INT >= 30;
    }

    @ChecksSdkIntAtLeast(api = 31)
    public static boolean OooOO0O() {
        return Build.VERSION.SDK_INT >= 31;
    }
}
