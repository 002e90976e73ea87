/*
 * Hands out the single instance held by oO00o00 through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO0OOO00 {

    private static final t6 OooO00o = new oO00o000();

    public static u6 OooO00o() {
        return oO00o00.OooO00o;
    }
}
