/*
 * Brings a callback added late up to the host's current lifecycle state, which zzb reports as a
 * number. Any state above 0 passes the bundle saved under the key, or null when there is none, and
 * states 2 through 5 each add one callback call, in a fixed order.
 */
package com.google.android.gms.common.api.internal;

final class o00O0OOO implements Runnable {
    final zzb OooOOO0;
    final LifecycleCallback OooOO0O;
    final String OooOO0o;

    // Replays on the callback the lifecycle steps the host has already passed.
    @Override
    public final void run() {
        if (zzb.OooO0OO(OooOOO0) > 0) {
            // In state 1 only the bundle is delivered; in state 3, for example, OooO0o, OooOO0 and
            // OooO0oo run in that order.
            OooOO0O.OooO0o(zzb.OooO0o0(OooOOO0) != null ? zzb.OooO0o0(OooOOO0).getBundle(OooOO0o) : null);
        }
        if (zzb.OooO0OO(OooOOO0) >= 2) {
            OooOO0O.OooOO0();
        }
        if (zzb.OooO0OO(OooOOO0) >= 3) {
            OooOO0O.OooO0oo();
        }
        if (zzb.OooO0OO(OooOOO0) >= 4) {
            OooOO0O.OooOO0O();
        }
        if (zzb.OooO0OO(OooOOO0) >= 5) {
            OooOO0O.OooO0oO();
        }
    }

    o00O0OOO(zzb owner, LifecycleCallback callback, String key) {
        this.OooOOO0 = owner;
        this.OooOO0O = callback;
        this.OooOO0o = key;
    }
}
