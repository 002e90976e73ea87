/*
 * Contract for a session provider: look up a wrapper by a nullable id, return a string, and report
 * a boolean.
 */
package com.google.android.gms.cast.framework;

import android.os.IInterface;

import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface o000000O extends IInterface {
    @Nullable
    IObjectWrapper OooOOOO(@Nullable String id);

    String OooO00o();

    boolean OooO0o0();
}
