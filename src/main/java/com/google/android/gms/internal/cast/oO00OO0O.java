/*
 * Hands out the single instance held by oO00O0oO through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO00OO0O {

    private static final t6 OooO00o = new oOo00OO0();

    public static u6 OooO00o() {
        return oO00O0oO.OooO00o;
    }
}
