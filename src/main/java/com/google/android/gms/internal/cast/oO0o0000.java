/*
 * Hands out the single instance held by oO0Oo0o0 through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO0o0000 {

    private static final t6 OooO00o = new oO0OO0O();

    public static u6 OooO00o() {
        return oO0Oo0o0.OooO00o;
    }
}
