package com.google.android.gms.internal.cast;

final class o0000OO0 extends com.google.android.gms.cast.OooO00o.OooO0o {
    /**
     * The owner receives every OooO0oO event through this listener.
     */
    final o000 OooO00o;

    /**
     * Forwards the event to the owning {@link o000}.
     */
    @Override
    public final void OooO0oO() {
        OooO00o.OooO0oO();
    }

    o0000OO0(o000 owner) {
        OooO00o = owner;
    }
}
