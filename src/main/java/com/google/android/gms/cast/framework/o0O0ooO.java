package com.google.android.gms.cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The cast context of the Play Services module (ICastContext); o00 is its proxy, which reads the
 * results of transaction codes 1, 5, 6 and 13 and sends codes 3 and 14.
 */
public interface o0O0ooO extends IInterface {
    /** The merged route selector as a bundle. */
    Bundle OooO0OO() throws RemoteException;

    /** The module's discovery manager. */
    o00Oo0 OooO0Oo() throws RemoteException;

    /** The cast state. */
    int OooO0o() throws RemoteException;

    /** The module's session manager. */
    oo0o0Oo OooO0oO() throws RemoteException;

    void OoooOO0(boolean flag) throws RemoteException;

    /** Adds a listener of the app's visibility. */
    void o0000O0(o000O listener) throws RemoteException;
}
