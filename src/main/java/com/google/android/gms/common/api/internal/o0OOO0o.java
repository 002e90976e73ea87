/*
 * Completion listener for a pending result tracked by o0OO00O. When the result reports a status of
 * any kind, the listener removes that result from the tracker's result map.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

final class o0OOO0o implements com.google.android.gms.common.api.OooOO0.OooO00o {
    final o0OO00O OooO0O0;
    final BasePendingResult OooO00o;

    @Override
    public final void OooO00o(Status status) {
        o0OO00O.OooO00o(OooO0O0).remove(OooO00o);
    }

    o0OOO0o(o0OO00O owner, BasePendingResult result) {
        this.OooO0O0 = owner;
        this.OooO00o = result;
    }
}
