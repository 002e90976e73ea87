package com.google.android.gms.internal.cast;

import android.os.Parcel;

/**
 * Binder stub for ICastRemoteDisplaySessionCallbacks: transaction code 1 carries the status with
 * which the remote display ended.
 */
abstract class o00O0O0O extends o00oO0o {

    o00O0O0O() {
        super("com.google.android.gms.cast.remote_display.ICastRemoteDisplaySessionCallbacks");
    }

    /** The remote display ended with the given status. */
    public abstract void OooOOOo(int status);

    @Override
    protected final boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        int status = data.readInt();
        o0000O0.OooO0O0(data);
        OooOOOo(status);
        reply.writeNoException();
        return true;
    }
}
