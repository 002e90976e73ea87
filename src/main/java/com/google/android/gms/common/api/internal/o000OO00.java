/*
 * Runnable that hands its stored owner and response to the static o00.o0000Oo0 on whatever thread
 * runs it.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.signin.internal.zak;

final class o000OO00 implements Runnable {
    final o00 OooOO0o;
    final zak OooOO0O;

    o000OO00(o00 owner, zak response) {
        this.OooOO0o = owner;
        this.OooOO0O = response;
    }

    @Override
    public final void run() {
        o00.o0000Oo0(this.OooOO0o, this.OooOO0O);
    }
}
