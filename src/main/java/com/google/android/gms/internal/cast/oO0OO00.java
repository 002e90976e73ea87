/*
 * Hands out the single instance held by ooo0o through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oO0OO00 {

    private static final t6 OooO00o = new ooOOO00O();

    public static u6 OooO00o() {
        return ooo0o.OooO00o;
    }
}
