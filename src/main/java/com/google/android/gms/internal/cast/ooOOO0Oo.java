/*
 * Static accessor that returns the shared u6 instance held by oOo0o0oO.
 */
package com.google.android.gms.internal.cast;

public final class ooOOO0Oo {
    private static final t6 OooO00o = new oO0O0Oo0();

    public static u6 OooO00o() {
        return oOo0o0oO.OooO00o;
    }
}
