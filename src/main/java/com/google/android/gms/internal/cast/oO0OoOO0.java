/*
 * Hands out the single instance held by oO0o0o through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO0OoOO0 {

    private static final t6 OooO00o = new oO0Ooooo();

    public static u6 OooO00o() {
        return oO0o0o.OooO00o;
    }
}
