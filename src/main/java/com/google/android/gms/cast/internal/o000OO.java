package com.google.android.gms.cast.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;

/**
 * The client of the device controller service (ICastDeviceController) for one Cast device: the
 * Cast API client (cast.o0000OO0) runs its remote calls on the proxy it gives.
 */
public final class o000OO extends com.google.android.gms.common.internal.OooOO0<OooOO0O> {
    private final CastDevice OooOO0O;
    private final int OooOO0o;
    private final Bundle OooOOO0;
    private final String OooOOO;

    public o000OO(Context context, Looper looper, com.google.android.gms.common.internal.OooO settings, CastDevice device,
            int flags, Bundle extras, String connectionId, com.google.android.gms.common.api.OooO0o.OooO00o callbacks,
            com.google.android.gms.common.api.OooO0o.OooO0O0_2 failureListener) {
        super(context, looper, 10, settings, callbacks, failureListener);
        this.OooOO0O = device;
        this.OooOO0o = flags;
        this.OooOOO0 = extras;
        this.OooOOO = connectionId;
    }

    @Override
    protected final OooOO0O OooOOOo(IBinder binder) {
        IInterface local = binder.queryLocalInterface("com.google.android.gms.cast.internal.ICastDeviceController");
        return local instanceof OooOO0O ? (OooOO0O) local : new OooOO0O(binder);
    }

    /** The device, flags and connection id go to the service with the connection request. */
    @Override
    protected final Bundle createServiceBundle() {
        Bundle args = new Bundle();
        OooOO0O.putInBundle(args);
        args.putLong("com.google.android.gms.cast.EXTRA_CAST_FLAGS", OooOO0o);
        if (OooOOO0 != null) {
            args.putAll(OooOOO0);
        }
        args.putString("connectionless_client_record_id", OooOOO);
        return args;
    }

    @Override
    protected final String OooOoo() {
        return "com.google.android.gms.cast.internal.ICastDeviceController";
    }

    @Override
    protected final String OooOooO() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }
}
