/*
 * Holds the client only until the first post-init answer arrives. oo000o hands the answer to
 * postInitComplete together with the stored sequence and then clears the reference, so a second
 * call reaches o000oOoO.OooOO0 with null. o00oO0o first applies the connection info to the client
 * and then takes the same path with the info's bundle.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Receives the broker's answer for one connection attempt of a client, tagged with its sequence. */
public final class o000O0Oo extends o0000OO0 {
    @Nullable
    private BaseGmsClient OooO00o;
    /**
     * The sequence of the attempt that created this receiver, passed with the answer so that
     * postInitComplete can match it against the client's current attempt.
     */
    private final int OooO0O0;

    public o000O0Oo(@NonNull BaseGmsClient client, int sequence) {
        this.OooO00o = client;
        this.OooO0O0 = sequence;
    }

    @Override
    public final void oo000o(int statusCode, @NonNull IBinder binder, @Nullable Bundle bundle) {
        o000oOoO.OooOO0(OooO00o, "onPostInitComplete can be called only once per call to getRemoteService");
        OooO00o.postInitComplete(statusCode, binder, bundle, OooO0O0);
        OooO00o = null;
    }

    @Override
    public final void OoooOOo(int statusCode, @Nullable Bundle bundle) {
        Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
    }

    @Override
    public final void o00oO0o(int statusCode, @NonNull IBinder binder, @NonNull zzj connectionInfo) {
        o000oOoO.OooOO0(OooO00o, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
        o000oOoO.OooO(connectionInfo);
        BaseGmsClient.applyConnectionResponse(OooO00o, connectionInfo);
        oo000o(statusCode, binder, connectionInfo.OooOO0O);
    }
}
