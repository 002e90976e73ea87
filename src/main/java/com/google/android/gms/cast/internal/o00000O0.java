/*
 * GmsClient for ICastService. The binder is wrapped in an OooOOOO proxy, and the overrides supply
 * the interface descriptor, the bind action, the Cast feature list, and fixed values from OooOO0
 * and Oooo.
 */
package com.google.android.gms.cast.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class o00000O0 extends GmsClient {
    public o00000O0(Context context, Looper looper, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 161, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.internal.ICastService");
        // If the binder lives in this process and its local interface is already an OooOOOO, that
        // object is reused; otherwise a new proxy wraps the binder.
        return localInterface instanceof OooOOOO ? (OooOOOO) localInterface : new OooOOOO(binder);
    }

    @Override
    public final Feature[] OooOOoo() {
        return com.google.android.gms.cast.CastFeatures.ALL_FEATURES;
    }

    @Override
    public final int OooOO0() {
        return 12451000;
    }

    @Override
    protected final String OooOoo() {
        // This must match the descriptor queried in createServiceInterface and the one the OooOOOO
        // proxy registers.
        return "com.google.android.gms.cast.internal.ICastService";
    }

    @Override
    protected final String OooOooO() {
        return "com.google.android.gms.cast.service.BIND_CAST_DEVICE_CONTROLLER_SERVICE";
    }

    @Override
    public final boolean Oooo() {
        return true;
    }
}
