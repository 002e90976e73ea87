/*
 * Joins AccountGmsClient with the Api.Client interface. The constructor takes settings as OooO and
 * callbacks as the api.internal OooOO0 and Oooo000 types, and passes every argument unchanged to
 * AccountGmsClient.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

/** A client of a Play services API over a bound service (GmsClient under the copy's name). */
public abstract class OooOO0<T extends IInterface> extends AccountGmsClient<T>
        implements com.google.android.gms.common.api.Api.Client {

    protected OooOO0(@NonNull Context context, @NonNull Looper looper, int clientId, @NonNull com.google.android.gms.common.internal.OooO clientSettings,
                     @NonNull com.google.android.gms.common.api.internal.OooOO0 connectionCallbacks,
                     @NonNull com.google.android.gms.common.api.internal.Oooo000 connectionFailedListener) {
        super(context, looper, clientId, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
