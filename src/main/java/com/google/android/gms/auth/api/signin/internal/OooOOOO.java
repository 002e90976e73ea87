/*
 * Callback for OooOo00 that overrides only o00Oo0, forwarding the Status to the operation's
 * OooO00o; the other callbacks still throw.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Status;

final class OooOOOO extends OooO0o {
    final OooOo00 OooO00o;

    OooOOOO(OooOo00 operation) {
        this.OooO00o = operation;
    }

    @Override
    public final void o00Oo0(Status status) {
        // 将结果传递给 OooO00o
        this.OooO00o.OooO00o(status);
    }
}
