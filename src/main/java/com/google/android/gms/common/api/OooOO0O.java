package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.o00Ooo;

/** Helpers for {@link OooOO0} objects which already hold their result. */
public final class OooOO0O {

    /**
     * Creates a pending result that already holds the provided result, whose status must not be
     * a success.
     */
    @NonNull
    public static <R extends OooOOO> OooOO0<R> OooO00o(
            @NonNull R result, @NonNull OooO0o apiClient) {
        com.google.android.gms.common.internal.o000oOoO.OooOO0(result, "Result must not be null");
        // Oooo0 also hands back this same result as its failed result, so the stored result is
        // given whatever status is asked for.
        com.google.android.gms.common.internal.o000oOoO.OooO0O0(
                !result.OooOO0().OooOo0o(), "Status code must not be SUCCESS");
        Oooo0<R> pendingResult = new Oooo0<R>(apiClient, result);
        // The result is passed to OooO00o before the object is returned, so no caller can see it
        // earlier.
        pendingResult.OooO00o(result);
        return pendingResult;
    }

    /** Creates a pending result that already holds the provided status. */
    @NonNull
    public static OooOO0<Status> OooO0O0(
            @NonNull Status status, @NonNull OooO0o apiClient) {
        com.google.android.gms.common.internal.o000oOoO.OooOO0(status, "Result must not be null");
        // A status gets only the null check, so a successful status is accepted here. It is held
        // by o00Ooo, not Oooo0.
        BasePendingResult<Status> pendingResult = new o00Ooo(apiClient);
        pendingResult.OooO00o(status);
        return pendingResult;
    }
}
