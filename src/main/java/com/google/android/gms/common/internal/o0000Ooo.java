/*
 * Status listener that Oooo0 attaches to a pending result. When the status passes OooOo0o, it
 * fetches the result with a zero timeout, converts it and completes the task. Otherwise it fails
 * the task with an exception built from the status.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

final class o0000Ooo implements com.google.android.gms.common.api.OooOO0.OooO00o {
    final o0000O00 OooO0Oo;
    final Oooo0.OooO00o OooO0OO;
    final com.google.android.gms.common.api.OooOO0 OooO00o;
    final com.google.android.gms.tasks.OooO OooO0O0;

    @Override
    public final void OooO00o(Status status) {
        if (status.OooOo0o()) {
            this.OooO0O0.OooO0OO(this.OooO0OO.OooO00o(this.OooO00o.OooO0OO(0L, TimeUnit.MILLISECONDS)));
            return;
        }
        // The converter is not called on this path.
        this.OooO0O0.OooO0O0(OooO0O0_2.OooO00o(status));
    }

    o0000Ooo(com.google.android.gms.common.api.OooOO0 pendingResult, com.google.android.gms.tasks.OooO taskCompletionSource, Oooo0.OooO00o resultConverter, o0000O00 listener) {
        this.OooO00o = pendingResult;
        this.OooO0O0 = taskCompletionSource;
        this.OooO0OO = resultConverter;
        this.OooO0Oo = listener;
    }
}
