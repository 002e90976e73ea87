package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Turns a failed status into the exception a task fails with. */
public final class OooO0O0_2 {
    private OooO0O0_2() {}

    @NonNull
    public static ApiException OooO00o(@NonNull Status status) {
        return new ApiException(status);
    }
}
