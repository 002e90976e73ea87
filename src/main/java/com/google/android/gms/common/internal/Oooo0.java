/*
 * Converts a pending result into a task. OooO00o attaches a listener to the pending result and
 * returns the task at once. When the listener fires, it either completes the task with the
 * converter's output or fails it using the status.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Oooo0 {
    /**
     * One shared instance, passed to every listener this class creates.
     */
    private static final o0000O00 OooO00o = new o00000OO();

    public interface OooO00o<R extends com.google.android.gms.common.api.OooOOO, T> {
        @Nullable
        T OooO00o(@NonNull R r);
    }

    @NonNull
    public static <R extends com.google.android.gms.common.api.OooOOO, T> com.google.android.gms.tasks.OooO0o<T> OooO00o(@NonNull com.google.android.gms.common.api.OooOO0<R> pendingResult, @NonNull OooO00o<R, T> resultConverter) {
        o0000O00 noOpResultCallback = OooO00o;
        com.google.android.gms.tasks.OooO taskCompletionSource = new com.google.android.gms.tasks.OooO();
        pendingResult.OooO0O0(new o0000Ooo(pendingResult, taskCompletionSource, resultConverter, noOpResultCallback));
        return taskCompletionSource.OooO00o();
    }

    @NonNull
    public static <R extends com.google.android.gms.common.api.OooOOO> com.google.android.gms.tasks.OooO0o<Void> OooO0O0(@NonNull com.google.android.gms.common.api.OooOO0<R> pendingResult) {
        // This converter always yields null, so the returned task's value is null.
        OooO00o nullResultConverter = new o0000();
        return OooO00o(pendingResult, nullResultConverter);
    }
}
