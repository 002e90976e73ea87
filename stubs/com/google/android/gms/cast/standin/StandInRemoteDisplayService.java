// Stand-in for the remote display service of the Google Play services app
// (ICastRemoteDisplayService), which would mirror a display of the phone onto a Cast device. No
// display is mirrored here: asked to stop, it reports the session ended to the caller's callbacks
// (ICastRemoteDisplayCallbacks), as the service does once it has torn the session down.
package com.google.android.gms.cast.standin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.o00oO0o;

public final class StandInRemoteDisplayService extends o00oO0o {

    /** The bind action of the service in the Play services app. */
    public static final String ACTION = "com.google.android.gms.cast.remote_display.service.START";

    private static final int STOP_REMOTE_DISPLAY = 2;
    private static final int ON_DISCONNECTED = 3;

    public StandInRemoteDisplayService() {
        super("com.google.android.gms.cast.remote_display.ICastRemoteDisplayService");
    }

    @Override
    protected boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != STOP_REMOTE_DISPLAY) {
            return false;
        }
        IBinder callbacks = data.readStrongBinder();
        if (callbacks != null) {
            Parcel call = Parcel.obtain();
            Parcel answer = Parcel.obtain();
            try {
                call.writeInterfaceToken("com.google.android.gms.cast.remote_display.ICastRemoteDisplayCallbacks");
                callbacks.transact(ON_DISCONNECTED, call, answer, 0);
                answer.readException();
            } finally {
                call.recycle();
                answer.recycle();
            }
        }
        reply.writeNoException();
        return true;
    }
}
