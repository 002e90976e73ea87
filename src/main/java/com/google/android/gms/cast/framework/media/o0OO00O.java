/*
 * Callback that completes the o0O0O00 pending result it wraps when a request ends. A replaced
 * request completes it with status 2103. A completed request completes it with the given status
 * code and the two fields of an o000oOoO payload. If the payload is null or of another type, both
 * fields are null.
 */
package com.google.android.gms.cast.framework.media;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.internal.o000oOoO;
import com.google.android.gms.cast.internal.o00Ooo;
import com.google.android.gms.common.api.Status;

final class o0OO00O implements o00Ooo {
    final o0O0O00 OooO00o;

    @Override
    public final void OooO00o(long requestId) {
        try {
            Status status = new Status(2103);
            oo0o0Oo result = new oo0o0Oo(OooO00o, status);
            OooO00o.OooO00o(result);
        } catch (IllegalStateException e) {
            OooO.OoooOO0().OooO0Oo(e, "Result already set when calling onRequestReplaced");
        }
    }

    @Override
    public final void OooO0O0(long requestId, int statusCode, @Nullable Object mediaStatus) {
        // Stays null; it fills the result's last field only when no o000oOoO payload arrived.
        MediaError error = null;
        o000oOoO value = null;
        if (mediaStatus instanceof o000oOoO) {
            value = (o000oOoO) mediaStatus;
        }
        try {
            Status status = new Status(statusCode);
            o000OOo result;
            if (value != null) {
                result = new o000OOo(status, value.OooO00o, value.OooO0O0);
            } else {
                result = new o000OOo(status, null, error);
            }
            OooO00o.OooO00o(result);
        } catch (IllegalStateException e) {
            OooO.OoooOO0().OooO0Oo(e, "Result already set when calling onRequestCompleted");
        }
    }

    o0OO00O(o0O0O00 pendingResult) {
        this.OooO00o = pendingResult;
    }
}
