/*
 * Hands out the single instance held by oO00O0o0 through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO00O0o {

    private static final t6 OooO00o = new oO0O0OoO();

    public static u6 OooO00o() {
        return oO00O0o0.OooO00o;
    }
}
