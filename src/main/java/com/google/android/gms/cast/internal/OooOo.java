/*
 * Wraps an optional o00Ooo listener for an o0OoOo0 owner. Start notifications pass straight
 * through. On completion, o0OoOo0.OooOOo is first called with the owner and null, even when no
 * listener is set, and the completion is then forwarded.
 */
package com.google.android.gms.cast.internal;

import androidx.annotation.Nullable;

final class OooOo implements o00Ooo {
    final o0OoOo0 OooO0O0;
    final o00Ooo OooO00o;

    OooOo(o0OoOo0 owner, o00Ooo listener) {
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
        o0OoOo0.OooOOo(this.OooO0O0, null);
        o00Ooo listener = this.OooO00o;
        if (listener != null) {
            listener.OooO0O0(requestId, status, result);
        }
    }
}
