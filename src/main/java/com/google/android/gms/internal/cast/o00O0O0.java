package com.google.android.gms.internal.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Client proxy of the remote display service (ICastRemoteDisplayService) of Play services. */
public final class o00O0O0 extends OooO00o {

    o00O0O0(IBinder binder) {
        super(binder, "com.google.android.gms.cast.remote_display.ICastRemoteDisplayService");
    }

    /** Asks the service to end the remote display; the end is reported to callbacks. */
    public final void o0000Oo0(o00O0O00 callbacks) throws RemoteException {
        Parcel data = OooOOoo();
        o0000O0.OooO0o0(data, callbacks);
        o0000OOO(2, data);
    }
}
