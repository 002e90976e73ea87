package com.google.android.gms.tasks;

/** Called when a task completes successfully, with its result. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
