package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Utility class for completing a task source from a {@link Status}.
 */
public class o00oO0o {
    /**
     * Completes {@code source} without a result value.
     *
     * @param status The {@link Status} indicating the success or failure of the call.
     * @param source The task source to resolve with the result indicated by {@code status}.
     */
    public static void OooO00o(@NonNull Status status,
            @NonNull com.google.android.gms.tasks.OooO<Void> source) {
        // Passes null as the result, so on success the source is completed with null.
        OooO0O0(status, (Void) null, source);
    }

    /**
     * Sets the result of the call indicated by {@code status} on the task source passed in.
     *
     * @param status The {@link Status} indicating the success or failure of the call.
     * @param result The result to set on {@code source} if {@code status} indicates a successful
     * call. Ignored if the status indicates a failure.
     * @param source The task source to resolve with the result indicated by {@code status}.
     */
    public static <TResult> void OooO0O0(@NonNull Status status,
            @Nullable TResult result, @NonNull com.google.android.gms.tasks.OooO<TResult> source) {
        // Success sets the result, which may be null. Any other status fails the source with an
        // ApiException that carries that status, and the result is dropped.
        if (status.OooOo0o()) {
            source.OooO0OO(result);
        } else {
            source.OooO0O0(new ApiException(status));
        }
    }
}
