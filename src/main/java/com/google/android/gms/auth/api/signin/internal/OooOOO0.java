/*
 * Callback for OooOOO that overrides only o0ooOoO, forwarding the Status to the operation's
 * OooO00o; the other callbacks still throw.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;

final class OooOOO0 extends OooO0o {
    final OooOOO OooO00o;

    OooOOO0(OooOOO operation) {
        this.OooO00o = operation;
    }

    @Override
    public final void o0ooOoO(Status status) {
        // 将结果传递给 OooO00o
        this.OooO00o.OooO00o(status);
    }
}
