/*
 * Runnable that, when run, passes the stored target and zzab to the static o0000O0O.oo000o; the
 * outer o0000O0 is not kept.
 */
package com.google.android.gms.cast.internal;

final class o0000 implements Runnable {
    final o0000O0O OooOO0O;
    final zzab OooOO0o;

    o0000(o0000O0 outer, o0000O0O target, zzab status) {
        this.OooOO0O = target;
        this.OooOO0o = status;
    }

    @Override
    public final void run() {
        o0000O0O.oo000o(this.OooOO0O, this.OooOO0o);
    }
}
