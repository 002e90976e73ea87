/*
 * Provides the public callback interfaces and an of adapter for each of them, which turns an
 * internal callback object into the public type. Each adapter returns its argument as it is when
 * the argument already has the public type. Otherwise it wraps the argument in an object that
 * forwards every call to it.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

/** {@link OooO0o} under its public name. */
public abstract class GoogleApiClient extends OooO0o {

    /** The public name of {@link OooO0o.OooO00o}. */
    public interface ConnectionCallbacks extends OooO0o.OooO00o {

        /** The given callbacks as this type. */
        static ConnectionCallbacks of(@NonNull com.google.android.gms.common.api.internal.OooOO0 callbacks) {
            // Returning the same object avoids stacking wrappers when a public callback travels
            // through the internal type and back.
            if (callbacks instanceof ConnectionCallbacks) {
                return (ConnectionCallbacks) callbacks;
            }
            // The wrapper keeps a reference to the original and forwards both the suspension call
            // and the connection call to it.
            return new ConnectionCallbacks() {
                @Override
                public void OooOOoo(int cause) {
                    callbacks.OooOOoo(cause);
                }

                @Override
                public void OooOo(@Nullable Bundle connectionHint) {
                    callbacks.OooOo(connectionHint);
                }
            };
        }
    }

    /** The public name of {@link OooO0o.OooO0O0_2}. */
    public interface OnConnectionFailedListener extends OooO0o.OooO0O0_2 {

        /** The given listener as this type. */
        static OnConnectionFailedListener of(@NonNull com.google.android.gms.common.api.internal.Oooo000 listener) {
            if (listener instanceof OnConnectionFailedListener) {
                return (OnConnectionFailedListener) listener;
            }
            // Same pattern as above: the wrapper forwards the failure result to the original
            // listener.
            return new OnConnectionFailedListener() {
                @Override
                public void OooOo0(@NonNull ConnectionResult result) {
                    listener.OooOo0(result);
                }
            };
        }
    }
}
