package com.google.android.gms.internal.cast;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.RemoteDisplayCallbacks;

/**
 * The remote display client of the CastRemoteDisplay API: bound to the device the display goes
 * to, with the options' extras; the session's callbacks hear when it disconnects.
 */
public final class oo00o extends o00O00o0 {
    private final CastDevice OooOO0O;
    private final Bundle OooOO0o;
    private final RemoteDisplayCallbacks OooOOO0;

    public oo00o(Context context, Looper looper, com.google.android.gms.common.internal.OooO settings, CastDevice device,
            Bundle extras, RemoteDisplayCallbacks sessionCallbacks, com.google.android.gms.common.api.OooO0o.OooO00o callbacks,
            com.google.android.gms.common.api.OooO0o.OooO0O0_2 failureListener) {
        super(context, looper, settings, callbacks, failureListener);
        this.OooOO0O = device;
        this.OooOO0o = extras;
        this.OooOOO0 = sessionCallbacks;
    }

    /** The device and the extras go to the service with the connection request. */
    @Override
    protected final Bundle createServiceBundle() {
        Bundle args = new Bundle();
        OooOO0O.putInBundle(args);
        args.putAll(OooOO0o);
        return args;
    }

    @Override
    public final void disconnect() {
        super.disconnect();
        OooOOO0.onDisconnected();
    }
}
