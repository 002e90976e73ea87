/*
 * Handles the broker's answer for one request. OooO0oO checks that a binder arrived and that its
 * interface descriptor equals the client's, then wraps it through createServiceInterface. It
 * installs the service only when the client is in state 2 or 3, moving it to 4, clearing the
 * stored connection result and calling onConnected; any failed check returns false. OooO0o passes
 * a failure to the connection-failed listener, if one is set, and records it.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

/** The service's answer to a request: attaches its binder as the client's service and reports connected. */
final class o000O0O0 extends o0000O {
    final BaseGmsClient OooO0oO_2;
    @Nullable
    final IBinder OooO0oo;

    o000O0O0(BaseGmsClient client, int statusCode, @Nullable IBinder binder, @Nullable Bundle bundle) {
        super((OooO0o) client, statusCode, bundle);
        this.OooO0oO_2 = client;
        this.OooO0oo = binder;
    }

    @Override
    protected final void OooO0o(ConnectionResult connectionResult) {
        BaseGmsClient.OnConnectionFailedListener listener = BaseGmsClient.getConnectionFailedListener(OooO0oO_2);
        if (listener != null) {
            listener.onConnectionFailed(connectionResult);
        }
        OooO0oO_2.recordConnectionFailure(connectionResult);
    }

    @Override
    protected final boolean OooO0oO() {
        try {
            IBinder binder = OooO0oo;
            if (binder == null) {
                return false;
            }
            // getInterfaceDescriptor is a binder call and can throw RemoteException, which is
            // caught below and treated as a failed attempt.
            String descriptor = binder.getInterfaceDescriptor();
            if (!OooO0oO_2.getServiceDescriptor().equals(descriptor)) {
                Log.w("GmsClient", "service descriptor mismatch: " + OooO0oO_2.getServiceDescriptor() + " vs. " + descriptor);
                return false;
            }
            IInterface service = OooO0oO_2.createServiceInterface(binder);
            // The two compare-and-set attempts accept only state 2 or 3; in any other state the
            // service is not installed and false is returned.
            if (service == null || !(BaseGmsClient.setStateIfMatch(OooO0oO_2, 2, 4, service)
                    || BaseGmsClient.setStateIfMatch(OooO0oO_2, 3, 4, service))) {
                return false;
            }
            BaseGmsClient.setConnectionResult(OooO0oO_2, null);
            BaseGmsClient.ConnectionCallbacks callbacks = BaseGmsClient.getConnectionCallbacks(OooO0oO_2);
            if (callbacks != null) {
                callbacks.onConnected(null);
            }
            return true;
        } catch (RemoteException e) {
            Log.w("GmsClient", "service probably died");
            return false;
        }
    }
}
