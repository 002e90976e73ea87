/*
 * Builds, without throwing, the exception a caller throws when a completed task is completed
 * again. The message names the outcome the task already has, and for a failed task that exception
 * becomes the cause.
 */
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** Thrown when a task that already completed is completed again. */
public final class DuplicateTaskCompletionException extends IllegalStateException {

    private DuplicateTaskCompletionException(String message, Throwable cause) {
        super(message, cause);
    }

    @NonNull
    public static IllegalStateException of(@NonNull Task<?> task) {
        // A task for which OooO0oo() is false yields a plain IllegalStateException instead.
        if (!task.OooO0oo()) {
            return new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
        }
        Exception failure = task.getException();
        String outcome;
        if (failure != null) {
            outcome = "failure";
        } else if (task.OooO()) {
            outcome = "result " + task.getResult();
        } else if (task.isCanceled()) {
            outcome = "cancellation";
        } else {
            outcome = "unknown issue";
        }
        return new DuplicateTaskCompletionException("Complete with: " + outcome, failure);
    }
}
