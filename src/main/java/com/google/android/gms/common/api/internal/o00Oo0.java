package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Factory to build a {@link java.lang.Exception} from a
 * {@link com.google.android.gms.common.api.Status}.
 */
public interface o00Oo0 {
    /**
     * Builds an exception for a failed operation with the given status.
     *
     * @param status a non-success status
     */
    @NonNull
    Exception OooO00o(@NonNull Status status);
}
