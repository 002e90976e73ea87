package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** Called when a task completes, successfully or not. */
public interface OooO00o {
    void OooO00o(@NonNull OooO0o task);
}
