/*
 * Hands out the single instance held by oOo000o0 through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO0 {

    private static final t6 OooO00o = new oOo0000O();

    public static u6 OooO00o() {
        return oOo000o0.OooO00o;
    }
}
