package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

/** The body of a call: runs on the connected client and completes the task source. */
public interface RemoteCall<T, U> {
    void accept(T client, U taskSource) throws RemoteException;
}
