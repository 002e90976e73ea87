/*
 * Client for an auth service in Play services, built on the shared client base. The constructor
 * hands the base the number 16, the settings and the callbacks. This class gives the base the
 * interface descriptor and an action string, and turns the bound binder into an IInterface.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

/** Client of the auth proxy service in Play services (bound through the part-2 stand-in). */
public final class OooOO0O extends com.google.android.gms.common.internal.OooOO0<IInterface> {
    private static final String DESCRIPTOR = "com.google.android.gms.auth.api.internal.IAuthService";

    public OooOO0O(Context context, Looper looper, com.google.android.gms.common.internal.OooO clientSettings,
                   com.google.android.gms.auth.api.OooO0OO_2 options,
                   com.google.android.gms.common.api.internal.OooOO0 connectionCallbacks,
                   com.google.android.gms.common.api.internal.Oooo000 connectionFailedListener) {
        super(context, looper, 16, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected IInterface OooOOOo(@NonNull IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A binder in the same process answers queryLocalInterface with its own object. Any other
        // binder is wrapped by the lambda in a bare IInterface, whose only method, asBinder,
        // returns that binder. The wrapper has no typed calls.
        return local != null ? local : () -> binder;
    }

    @Override
    protected String OooOoo() {
        return DESCRIPTOR;
    }

    @Override
    protected String OooOooO() {
        return "com.google.android.gms.auth.service.START";
    }
}
