package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The host (an activity's fragment) that keeps lifecycle callbacks under tags. */
public interface OooOOO {

    /** The callback kept under tag, or null. */
    @Nullable
    <T> T OooO0O0(@NonNull String tag, @NonNull Class<T> callbackType);

    void startActivityForResult(@NonNull Intent intent, int requestCode);

    /** Keeps the callback under tag and brings it up to the host's lifecycle state. */
    void OooO00o(@NonNull String tag, @NonNull LifecycleCallback callback);

    /** The activity of the host. */
    @Nullable
    Activity OooO0OO();
}
