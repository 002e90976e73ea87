/*
 * Client for a remote service reached through the action string from OooOooO and described by the
 * interface name from OooOoo. Once connected, OooOOOo turns the returned binder into an OooO00o
 * proxy, which callers fetch through OooOoo0. The options given to the constructor are kept, and
 * OooOo asks them for a Bundle whenever the base class calls it. OooOOoo and OooOO0 give fixed
 * values to the base class.
 */
package com.google.android.gms.common.internal.o00o0O;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.Oooo000;
import com.google.android.gms.common.internal.OooOO0;
import com.google.android.gms.common.internal.o00Ooo;

public final class OooO extends OooOO0 {

    /**
     * OooOo reads the Bundle from this object on each call instead of keeping its own copy.
     */
    private final o00Ooo OoooO0O;

    public OooO(Context context, Looper looper, com.google.android.gms.common.internal.OooO clientSettings, o00Ooo options,
            com.google.android.gms.common.api.internal.OooOO0 connectionCallbacks, Oooo000 connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.OoooO0O = options;
    }

    @Override
    @Nullable
    protected final IInterface OooOOOo(IBinder iBinder) {
        com.google.android.gms.common.internal.o00o0O.OooO00o serviceProxy;
        // A null binder gives a null proxy instead of an exception.
        if (iBinder == null) {
            serviceProxy = null;
        } else {
            // If the binder belongs to this process and already implements the interface, that
            // local object is reused. Otherwise a new OooO00o wraps the binder, so calls go
            // through Binder transactions.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof com.google.android.gms.common.internal.o00o0O.OooO00o) {
                serviceProxy = (com.google.android.gms.common.internal.o00o0O.OooO00o) queryLocalInterface;
            } else {
                serviceProxy = new com.google.android.gms.common.internal.o00o0O.OooO00o(iBinder);
            }
        }
        return serviceProxy;
    }

    @Override
    public final Feature[] OooOOoo() {
        return com.google.android.gms.internal.base.OooO0o.OooO0O0;
    }

    @Override
    protected final Bundle OooOo() {
        return this.OoooO0O.OooO0O0();
    }

    @Override
    public final int OooOO0() {
        return 203400000;
    }

    @Override
    @NonNull
    protected final String OooOoo() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    @NonNull
    protected final String OooOooO() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final boolean Oooo00O() {
        return true;
    }
}
