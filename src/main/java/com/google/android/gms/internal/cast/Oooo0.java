/*
 * Callback interface for route events under the IMediaRouterCallback descriptor. Most methods take
 * a route id and an optional Bundle, and every method may throw RemoteException when the other
 * side lives in another process.
 */
package com.google.android.gms.internal.cast;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface Oooo0 extends IInterface {

    abstract public int OooO0o() throws RemoteException;

    abstract public void OoooooO(String routeId, @Nullable Bundle bundle) throws RemoteException;

    abstract public void OoooOoo(String routeId, @Nullable Bundle bundle) throws RemoteException;

    abstract public void o000oOoO(String name, String routeId, @Nullable Bundle bundle) throws RemoteException;

    abstract public void Oooo0oO(String routeId, @Nullable Bundle bundle) throws RemoteException;

    abstract public void OooOoO(String routeId, @Nullable Bundle bundle) throws RemoteException;

    /**
     * The extra int is written after the bundle by the Oooo000 proxy.
     */
    abstract public void o0000OO(String routeId, @Nullable Bundle bundle, int reason) throws RemoteException;
}
