package com.google.android.gms.tasks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** {@link TaskCompletionSource} under the names the copy calls it by. */
public class OooO<TResult> extends TaskCompletionSource<TResult> {

    public OooO() {}

    @NonNull
    public Task<TResult> OooO00o() {
        return getTask();
    }

    /** Fails the task; throws if it already completed. */
    public void OooO0O0(@NonNull Exception e) {
        setException(e);
    }

    /** Completes the task with a result; throws if it already completed. */
    public void OooO0OO(@Nullable TResult result) {
        setResult(result);
    }

    /** Fails the task unless it already completed. */
    public boolean OooO0Oo(@NonNull Exception e) {
        return trySetException(e);
    }

    /** Completes the task with a result unless it already completed. */
    public boolean OooO0o0(@Nullable TResult result) {
        return trySetResult(result);
    }
}
