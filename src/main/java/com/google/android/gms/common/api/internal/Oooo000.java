package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

/** Called when a client fails to connect. */
public interface Oooo000 {
    void OooOo0(@NonNull ConnectionResult result);
}
