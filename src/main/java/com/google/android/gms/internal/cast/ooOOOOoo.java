/*
 * Static accessor that returns the shared u6 instance held by oO000OOo.
 */
package com.google.android.gms.internal.cast;

public final class ooOOOOoo {
    private static final t6 OooO00o = new oO0Oo0oo();

    public static u6 OooO00o() {
        return oO000OOo.OooO00o;
    }
}
