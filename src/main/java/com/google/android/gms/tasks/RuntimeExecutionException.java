package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** Thrown by {@link Task#getResult()} when the task failed; the cause is the task's exception. */
public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(@NonNull Throwable cause) {
        super(cause);
    }
}
