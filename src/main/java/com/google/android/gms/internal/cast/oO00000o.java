/*
 * Hands out the single instance held by oO00000 through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO00000o {

    private static final t6 OooO00o = new o();

    public static u6 OooO00o() {
        return oO00000.OooO00o;
    }
}
