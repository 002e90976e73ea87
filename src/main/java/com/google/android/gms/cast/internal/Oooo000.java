/*
 * Wraps an optional o00Ooo listener for an o0OoOo0 owner. Start and completion notifications are
 * forwarded, but a completion with status 2001 first triggers a log and a refetch on the owner.
 */
package com.google.android.gms.cast.internal;

import androidx.annotation.Nullable;

final class Oooo000 implements o00Ooo {
    final o0OoOo0 OooO0O0;
    final o00Ooo OooO00o;

    Oooo000(o0OoOo0 owner, o00Ooo listener) {
        this.OooO0O0 = owner;
        this.OooO00o = listener;
    }

    @Override
    public final void OooO00o(long requestId) {
        o00Ooo listener = this.OooO00o;
        if (listener != null) {
            listener.OooO00o(requestId);
        }
    }

    @Override
    public final void OooO0O0(long requestId, int status, @Nullable Object result) {
        // With no listener the completion is dropped entirely, including the 2001 handling below.
        if (this.OooO00o != null) {
            // Status 2001 may mean the local queue is out of sync, so the sequence number is fetched again.
            if (status == 2001) {
                o0OoOo0 owner = this.OooO0O0;
                // The log records the owner's local sequence number from o0OoOo0.Oooo000, and
                // o0OoOo0.OooOOo0(owner).OooO0oo() runs before the listener sees the status.
                owner.OooO00o_4.OooO0o("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d", o0OoOo0.Oooo000(owner));
                o0OoOo0.OooOOo0(this.OooO0O0).OooO0oo();
                status = 2001;
            }
            this.OooO00o.OooO0O0(requestId, status, result);
        }
    }
}
