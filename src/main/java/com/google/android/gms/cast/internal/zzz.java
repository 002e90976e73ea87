package com.google.android.gms.cast.internal;

/**
 * A value the cast internals hand out: a version number and two flags.
 */
public final class zzz {
    final int OooO00o;
    final boolean OooO0O0;
    final boolean OooO0OO;

    zzz(int version, boolean first, boolean second) {
        this.OooO00o = version;
        this.OooO0O0 = first;
        this.OooO0OO = second;
    }
}
