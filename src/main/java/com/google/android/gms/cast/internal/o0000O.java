/*
 * Static factory whose OooO00o returns a new zzz built from 1, false and false on every call.
 */
package com.google.android.gms.cast.internal;

public final class o0000O {
    public static final zzz OooO00o(int i) {
        return new zzz(1, false, false);
    }
}
