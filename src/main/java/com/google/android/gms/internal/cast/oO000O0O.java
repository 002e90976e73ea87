/*
 * Hands out the single instance held by oO000O0 through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO000O0O {

    private static final t6 OooO00o = new oO000();

    public static u6 OooO00o() {
        return oO000O0.OooO00o;
    }
}
