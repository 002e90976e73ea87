package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** The base that {@link Task} extends, with the completion listener under the copy's names. */
public abstract class OooO0o<TResult> {

    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener);

    @NonNull
    public abstract Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener);

    /** Calls the listener on the main thread once the task completes. */
    @NonNull
    public final OooO0o<TResult> OooO00o(@NonNull OooO00o listener) {
        return addOnCompleteListener(listener::OooO00o);
    }

    /** Calls the listener on the main thread if the task fails. */
    @NonNull
    public final OooO0o<TResult> OooO0OO(@NonNull OooO0O0_2 listener) {
        return addOnFailureListener(listener);
    }
}
