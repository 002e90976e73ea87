/*
 * Task body that delivers one TelemetryData record. It casts the connected OooO client's service
 * to OooO00o and sends the record. The completion source then gets null on success, or the
 * RemoteException if the send fails.
 */
package com.google.android.gms.common.internal.o00o0O;

import com.google.android.gms.common.api.internal.o0OoOo0;
import com.google.android.gms.common.internal.TelemetryData;

public final class OooO0O0_2 implements o0OoOo0 {
    public final TelemetryData OooO00o;

    @Override
    public final void OooO00o(Object client, Object completionSource) {
        TelemetryData telemetryData = this.OooO00o;
        // reading the field makes sure OooO0o is initialized
        int unused = OooO0o.OooOOO;
        try {
            ((OooO00o) ((OooO) client).OooOoo0()).o0000OOo(telemetryData);
        } catch (android.os.RemoteException e) {
            ((com.google.android.gms.tasks.OooO) completionSource).OooO0Oo(e);
            // Returning here keeps a failed source from also being completed with null below.
            return;
        }
        ((com.google.android.gms.tasks.OooO) completionSource).OooO0OO(null);
    }

    public OooO0O0_2(TelemetryData telemetryData) {
        this.OooO00o = telemetryData;
    }
}
