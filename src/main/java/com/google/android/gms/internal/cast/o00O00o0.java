/*
 * Client for the remote display service, built on the shared client base. The constructor passes
 * 83, the settings and the callbacks to the base. This class supplies the descriptor and an action
 * string, and turns the bound binder into an o00O0O0 proxy.
 */
package com.google.android.gms.internal.cast;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * The client of the remote display service of Play services: the CastRemoteDisplay client
 * (cast.OooO) runs its calls on the proxy it gives.
 */
public class o00O00o0 extends com.google.android.gms.common.internal.OooOO0<o00O0O0> {

    public o00O00o0(Context context, Looper looper, com.google.android.gms.common.internal.OooO settings,
            com.google.android.gms.common.api.OooO0o.OooO00o callbacks,
            com.google.android.gms.common.api.OooO0o.OooO0O0_2 failureListener) {
        super(context, looper, 83, settings, callbacks, failureListener);
    }

    @Override
    protected final o00O0O0 OooOOOo(IBinder binder) {
        // Using OooOoo keeps the descriptor in one place, shared by this lookup and the base.
        IInterface local = binder.queryLocalInterface(OooOoo());
        // A same-process binder returns its own o00O0O0. Anything else, including a local object
        // of another type, is wrapped in a new proxy that calls through the binder.
        return local instanceof o00O0O0 ? (o00O0O0) local : new o00O0O0(binder);
    }

    @Override
    protected final String OooOoo() {
        return "com.google.android.gms.cast.remote_display.ICastRemoteDisplayService";
    }

    @Override
    protected final String OooOooO() {
        return "com.google.android.gms.cast.remote_display.service.START";
    }
}
