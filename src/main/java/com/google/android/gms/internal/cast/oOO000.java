/*
 * Hands out the single instance held by oOO0000 through one static method.
 */
package com.google.android.gms.internal.cast;

public final class oOO000 {

    private static final t6 OooO00o = new oOO00000();

    public static u6 OooO00o() {
        return oOO0000.OooO00o;
    }
}
