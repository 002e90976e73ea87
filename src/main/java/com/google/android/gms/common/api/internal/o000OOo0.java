/*
 * Worker-thread callback contract with two entry points: one takes a ConnectionResult, the other a
 * possibly null accessor and a possibly null set of scopes.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

@WorkerThread
public interface o000OOo0 {
    void OooO0O0(ConnectionResult result);

    void OooO0OO(@Nullable com.google.android.gms.common.internal.OooOOO accessor,
                 @Nullable Set<Scope> scopes);
}
