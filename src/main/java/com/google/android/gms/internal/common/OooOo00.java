/*
 * Registers itself as the local implementation for the given interface name and sends each
 * incoming transaction to OooOOoo. Subclasses override OooOOoo to decode the call; the base
 * version handles nothing and returns false.
 */
package com.google.android.gms.internal.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Base class for binder server stubs.
public class OooOo00 extends Binder implements IInterface {
    protected OooOo00(String interfaceName) {
        attachInterface(this, interfaceName);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION are offered to Binder's own handling first.
        if (code <= 16777215) {
            // Binder's interface check throws SecurityException on a token mismatch before
            // subclass code reads the parcel.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        // High codes that Binder's own handling does not claim still reach OooOOoo.
        return OooOOoo(code, data, reply, flags);
    }

    protected boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
