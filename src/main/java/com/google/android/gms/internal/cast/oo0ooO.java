/*
 * Static accessor that returns the shared u6 instance held by oo0oO0.
 */
package com.google.android.gms.internal.cast;

public final class oo0ooO {
    private static final t6 OooO00o = new o0OO000o();

    public static u6 OooO00o() {
        return oo0oO0.OooO00o;
    }
}
