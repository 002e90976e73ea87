/*
 * Hands out the single instance held by oO000Oo through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO000o00 {

    private static final t6 OooO00o = new oO0OOo0o();

    public static u6 OooO00o() {
        return oO000Oo.OooO00o;
    }
}
