package com.google.android.gms.cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

/**
 * The cast session of the Play Services module (ICastSession): told how the connection to the
 * device and the receiver application go. Oooo0 is its proxy.
 */
public interface o0OoOo0 extends IInterface {
    void OooOo0o(Bundle connectionHint) throws RemoteException;

    void OooO(int cause) throws RemoteException;

    void o00oO0O(ConnectionResult result) throws RemoteException;

    void o0000(ApplicationMetadata metadata, String sessionId, String applicationStatus, boolean wasLaunched) throws RemoteException;

    void OooOO0(int statusCode) throws RemoteException;

    void o0000oO(boolean stopped, int reason) throws RemoteException;
}
