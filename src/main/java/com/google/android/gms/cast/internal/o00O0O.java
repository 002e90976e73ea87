package com.google.android.gms.cast.internal;

import androidx.annotation.Nullable;

/**
 * Where a cast channel sends its messages and takes its request ids from.
 */
public interface o00O0O {

    /** Sends message on namespace for the request requestId. */
    void OooO00o(String namespace, String message, long requestId, @Nullable String mimeType);

    /** A new request id. */
    long zza();
}
