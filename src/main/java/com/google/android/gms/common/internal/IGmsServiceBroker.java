package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The broker of the Play services app that hands out service binders: {@link OooOo} as a client holds it. */
public final class IGmsServiceBroker {
    static final String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";

    private final OooOo broker;

    private IGmsServiceBroker(OooOo broker) {
        this.broker = broker;
    }

    /** The broker behind the binder: its local object in this process, else a proxy. */
    static IGmsServiceBroker OooO00o(@NonNull IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return new IGmsServiceBroker(local instanceof OooOo ? (OooOo) local : new o000(binder));
    }

    /** Asks for the service of the request; the answer comes back through the callbacks. */
    public void getService(@NonNull OooOo00 callbacks, @Nullable GetServiceRequest request) throws RemoteException {
        broker.Oooo(callbacks, request);
    }
}
