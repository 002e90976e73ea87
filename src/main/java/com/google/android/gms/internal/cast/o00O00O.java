package com.google.android.gms.internal.cast;

/**
 * The network monitor below API 23, where the network callbacks it needs are not at hand: it does
 * not watch, and reports no network.
 */
final class o00O00O implements o0O0ooO {

    @Override
    public final void zza() {
    }

    @Override
    public final boolean OooO0O0() {
        return false;
    }
}
