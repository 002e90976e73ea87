// Stand-in for the cast session of the Play Services module (ICastSession): in the real framework it
// hears how the link to the device and the receiver application go and turns that into the session's
// state. Here it tells the session's manager-side object (o0Oo0oo) directly.
package com.google.android.gms.cast.standin;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.framework.o0Oo0oo;
import com.google.android.gms.cast.framework.o0OoOo0;
import com.google.android.gms.common.ConnectionResult;

public final class StandInCastSession implements o0OoOo0 {

    private final o0Oo0oo session;

    public StandInCastSession(o0Oo0oo session) {
        this.session = session;
    }

    /** Linked to the device; the session launches the application next. */
    @Override
    public void OooOo0o(Bundle connectionHint) {
    }

    /** The stand-in device link is never suspended. */
    @Override
    public void OooO(int cause) {
    }

    /** The device link failed or dropped: a connected session ends, else it fails to start. */
    @Override
    public void o00oO0O(ConnectionResult result) throws RemoteException {
        if (session.OooOoOO()) {
            session.o00O0O(result.getErrorCode());
        } else {
            session.OooOOo0(result.getErrorCode());
        }
    }

    @Override
    public void o0000(ApplicationMetadata metadata, String sessionId, String applicationStatus, boolean wasLaunched) {
        session.notifySessionStarted(sessionId);
    }

    @Override
    public void OooOO0(int statusCode) throws RemoteException {
        session.OooOOo0(statusCode);
    }

    @Override
    public void o0000oO(boolean stopped, int reason) throws RemoteException {
        session.o00O0O(reason);
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
