/*
 * Each RequestCallback event is forwarded unchanged to an abstract method, so an implementer
 * writes only the two short-named methods and receives both callbacks.
 */
package com.google.android.gms.cast.internal;

import androidx.annotation.Nullable;

/**
 * RequestCallback under the copy's names: OooO00o = replaced, OooO0O0 = completed.
 */
public interface o00Ooo extends RequestCallback {
    void OooO00o(long requestId);

    void OooO0O0(long requestId, int statusCode, @Nullable Object result);

    /**
     * Overriding this default as well would stop replaced ids from reaching OooO00o.
     */
    @Override
    default void onRequestReplaced(long obsoleteRequestId) {
        OooO00o(obsoleteRequestId);
    }

    @Override
    default void onRequestCompleted(long requestId, int statusCode, @Nullable Object result) {
        OooO0O0(requestId, statusCode, result);
    }
}
