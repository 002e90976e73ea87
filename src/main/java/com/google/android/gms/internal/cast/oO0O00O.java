/*
 * Hands out the single instance held by oO0O00 through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO0O00O {

    private static final t6 OooO00o = new oO0O000o();

    public static u6 OooO00o() {
        return oO0O00.OooO00o;
    }
}
