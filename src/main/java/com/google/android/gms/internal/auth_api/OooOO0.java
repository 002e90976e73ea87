/*
 * Client for the credentials service, built on the shared client base. The constructor passes 68,
 * the settings and the callbacks up, and keeps an options object. This class supplies the
 * descriptor and an action string, and wraps the bound binder. The base receives the Bundle that
 * OooOo builds from the options.
 */
package com.google.android.gms.internal.auth_api;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

/** Client of the credentials service in Play services (bound through the part-2 stand-in). */
public final class OooOO0 extends com.google.android.gms.common.internal.OooOO0<IInterface> {
    private static final String DESCRIPTOR = "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";

    @NonNull
    private final com.google.android.gms.auth.api.OooO00o.OooO00o_2 options;

    public OooOO0(Context context, Looper looper, com.google.android.gms.common.internal.OooO clientSettings,
                  com.google.android.gms.auth.api.OooO00o.OooO00o_2 options,
                  com.google.android.gms.common.api.internal.OooOO0 connectionCallbacks,
                  com.google.android.gms.common.api.internal.Oooo000 connectionFailedListener) {
        super(context, looper, 68, clientSettings, connectionCallbacks, connectionFailedListener);
        // A null options argument falls back to the shared default OooOO0O. So options is never
        // null, and OooOo can call it without a check.
        this.options = options != null ? options : com.google.android.gms.auth.api.OooO00o.OooO00o_2.OooOO0O;
    }

    @Override
    protected IInterface OooOOOo(@NonNull IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A same-process binder yields its own local object. Any other binder becomes a bare
        // IInterface whose asBinder returns it.
        return local != null ? local : () -> binder;
    }

    /** The options travel to the service as the extras of the service request. */
    @Override
    protected Bundle OooOo() {
        return options.OooO00o();
    }

    @Override
    protected String OooOoo() {
        return DESCRIPTOR;
    }

    @Override
    protected String OooOooO() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }
}
