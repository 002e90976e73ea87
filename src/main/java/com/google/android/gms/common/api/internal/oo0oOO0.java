/*
 * Same replay as for zzb, but reading the state and saved bundle from zzd. A state above 0
 * delivers the bundle saved under the key, or null, and each state from 2 to 5 adds one more
 * callback call, in order.
 */
package com.google.android.gms.common.api.internal;

final class oo0oOO0 implements Runnable {
    final zzd OooOOO0;
    final LifecycleCallback OooOO0O;
    final String OooOO0o;

    // Replays on the callback the lifecycle steps the host has already passed.
    @Override
    public final void run() {
        if (zzd.OooO0o0(OooOOO0) > 0) {
            // If no saved bundle exists, the callback gets null rather than an empty bundle. State
            // 5 leads to all five calls.
            OooOO0O.OooO0o(zzd.OooO0o(OooOOO0) != null ? zzd.OooO0o(OooOOO0).getBundle(OooOO0o) : null);
        }
        if (zzd.OooO0o0(OooOOO0) >= 2) {
            OooOO0O.OooOO0();
        }
        if (zzd.OooO0o0(OooOOO0) >= 3) {
            OooOO0O.OooO0oo();
        }
        if (zzd.OooO0o0(OooOOO0) >= 4) {
            OooOO0O.OooOO0O();
        }
        if (zzd.OooO0o0(OooOOO0) >= 5) {
            OooOO0O.OooO0oO();
        }
    }

    oo0oOO0(zzd owner, LifecycleCallback callback, String key) {
        this.OooOOO0 = owner;
        this.OooOO0O = callback;
        this.OooOO0o = key;
    }
}
