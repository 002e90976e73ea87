/*
 * Deprecated client for the CastRemoteDisplay API. It holds an optional VirtualDisplay and a
 * logger tagged "CastRemoteDisplay". OooOoo0 submits a task whose body is a RemoteOperation bound
 * to this client. The static helpers OooOooO and OooOoo let package classes such as OooOOOO
 * release the display and reach the logger when a disconnect or error is reported.
 */
package com.google.android.gms.cast;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.VirtualDisplay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@TargetApi(19)
@Deprecated
public class OooO extends com.google.android.gms.common.api.OooO0OO_2<com.google.android.gms.common.api.OooO00o.OooO0o.OooO0OO_2> {
    /**
     * Client builder given to the API object; it creates the connection client.
     */
    private static final com.google.android.gms.common.api.OooO00o.OooO00o_2 OooOO0O = new OooOOO();
    private static final com.google.android.gms.common.api.OooO00o OooOO0o;
    private final com.google.android.gms.cast.internal.OooO0O0_2 OooOOO0 = new com.google.android.gms.cast.internal.OooO0O0_2("CastRemoteDisplay");
    @Nullable
    private VirtualDisplay OooOOO;

    static {
        com.google.android.gms.common.api.OooO00o.OooOO0O clientKey = com.google.android.gms.cast.internal.OooOo00.OooO0Oo;
        // The API object pairs the name "CastRemoteDisplay.API" with the builder and the client
        // key.
        OooOO0o = new com.google.android.gms.common.api.OooO00o<>("CastRemoteDisplay.API", OooOO0O, clientKey);
    }

    OooO(Context context) {
        super(context, OooOO0o, com.google.android.gms.common.api.OooO00o.OooO0o.OooO00o_4,
                com.google.android.gms.common.api.OooO0OO_2.OooO00o.OooO00o);
    }

    /**
     * Releases the display and sets the field to null, so a second call returns at once. The
     * display id is logged only while the display still has a Display.
     */
    static void OooOooO(OooO client) {
        VirtualDisplay virtualDisplay = client.OooOOO;
        if (virtualDisplay == null) {
            return;
        } else {
            if (virtualDisplay.getDisplay() != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("releasing virtual display: ");
                sb.append(client.OooOOO.getDisplay().getDisplayId());
                client.OooOOO0.OooO00o(sb.toString());
            }
            // Reads the field again after logging instead of reusing the local copy.
            VirtualDisplay virtualDisplay2 = client.OooOOO;
            if (virtualDisplay2 == null) {
                return;
            } else {
                virtualDisplay2.release();
                client.OooOOO = null;
            }
        }
    }

    @NonNull
    public com.google.android.gms.tasks.OooO0o<Void> OooOoo0() {
        // Builds a task call whose body is RemoteOperation bound to this client.
        return OooOOo(com.google.android.gms.common.api.internal.oo000o.OooO00o().OooO0o0(8402).OooO0O0(new RemoteOperation(this)).OooO00o());
    }

    static com.google.android.gms.cast.internal.OooO0O0_2 OooOoo(OooO client) {
        return client.OooOOO0;
    }
}
