package com.google.android.gms.common.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

/**
 * Reports how binding went to the client's connection progress callbacks: code 0 for a bound
 * service, any other code for a failure.
 */
final class o000O extends o0000O {
    final BaseGmsClient OooO0oO_2;

    o000O(BaseGmsClient client, int code, @Nullable Bundle bundle) {
        super((OooO0o) client, code, bundle);
        this.OooO0oO_2 = client;
    }

    @Override
    protected final void OooO0o(ConnectionResult connectionResult) {
        if (OooO0oO_2.isClientTelemetryEnabled() && BaseGmsClient.isServicePresent(OooO0oO_2)) {
            BaseGmsClient.sendStatusMessage(OooO0oO_2, 16);
            return;
        }
        OooO0oO_2.connectionProgressCallbacks.onConnectionProgress(connectionResult);
        OooO0oO_2.recordConnectionFailure(connectionResult);
    }

    @Override
    protected final boolean OooO0oO() {
        OooO0oO_2.connectionProgressCallbacks.onConnectionProgress(new ConnectionResult(ConnectionResult.SUCCESS));
        return true;
    }
}
