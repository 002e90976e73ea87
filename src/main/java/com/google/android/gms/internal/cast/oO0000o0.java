/*
 * Hands out the single instance held by oO0000Oo through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO0000o0 {

    private static final t6 OooO00o = new oO0000O();

    public static u6 OooO00o() {
        return oO0000Oo.OooO00o;
    }
}
