/*
 * Static accessor that returns the shared u6 instance held by o0oo0000.
 */
package com.google.android.gms.internal.cast;

public final class ooo0Oo0 {
    private static final t6 OooO00o = new oO0Oo();

    public static u6 OooO00o() {
        return o0oo0000.OooO00o;
    }
}
