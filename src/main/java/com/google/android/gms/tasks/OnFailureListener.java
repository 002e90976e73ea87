package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** Called when a task fails with an exception. */
public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
