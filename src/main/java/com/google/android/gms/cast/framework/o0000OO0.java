/*
 * Holds a single shared instance in OooO00o; the private constructor stops any other instance from
 * being made.
 */
package com.google.android.gms.cast.framework;

public final class o0000OO0 {
    public static final o0000OO0 OooO00o = new o0000OO0();

    private o0000OO0() {
    }
}
