/*
 * Hands out the single instance held by oO00OOOo through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO00OOo0 {

    private static final t6 OooO00o = new oO00OOO();

    public static u6 OooO00o() {
        return oO00OOOo.OooO00o;
    }
}
