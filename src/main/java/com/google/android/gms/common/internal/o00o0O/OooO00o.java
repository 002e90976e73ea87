/*
 * Binder proxy for sending TelemetryData. o0000OOo gets a Parcel from the base class, writes the
 * record into it, and passes it with the number 1 to o0000OOO.
 */
package com.google.android.gms.common.internal.o00o0O;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.TelemetryData;

public final class OooO00o extends com.google.android.gms.internal.base.OooO00o implements IInterface {
    OooO00o(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public final void o0000OOo(TelemetryData telemetryData) throws android.os.RemoteException {
        Parcel data = OooOOoo();
        com.google.android.gms.internal.base.OooO0OO_2.OooO0O0(data, telemetryData);
        o0000OOO(1, data);
    }
}
