/*
 * Binder interface for one call that sends a callbacks object and an optional request; o000
 * proxies it.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface OooOo extends IInterface {
    void Oooo(@NonNull OooOo00 gmsCallbacks, @Nullable GetServiceRequest getServiceRequest);
}
