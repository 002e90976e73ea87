/*
 * Hands out the single instance held by oO0O00oO through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO0O0 {

    private static final t6 OooO00o = new oO0O00o0();

    public static u6 OooO00o() {
        return oO0O00oO.OooO00o;
    }
}
