/*
 * Binder interface with two remote calls, one returning an int and one returning an
 * IObjectWrapper; either call may throw RemoteException.
 */
package com.google.android.gms.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface o00O0O0 extends IInterface {
    int OooO00o() throws RemoteException;
    IObjectWrapper OooO0o0() throws RemoteException;
}
