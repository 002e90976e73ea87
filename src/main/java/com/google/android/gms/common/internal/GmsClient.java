/*
 * Adapts a public client type onto OooOO0: the constructor turns any ClientSettings into an OooO
 * before passing it up, and the OooOOOo hook is sealed to forward to createServiceInterface, which
 * subclasses implement.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;

/** {@link OooOO0} under its public name: subclasses give the service interface by its public name. */
public abstract class GmsClient<T extends IInterface> extends OooOO0<T> {

    protected GmsClient(@NonNull Context context, @NonNull Looper looper, int clientId,
                        @NonNull ClientSettings clientSettings,
                        @NonNull GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                        @NonNull GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // asTwin runs inside the super call because the superclass constructor needs an OooO; a
        // settings object that is already an OooO passes through unchanged.
        super(context, looper, clientId, asTwin(clientSettings), connectionCallbacks, connectionFailedListener);
    }

    private static com.google.android.gms.common.internal.OooO asTwin(ClientSettings settings) {
        if (settings instanceof com.google.android.gms.common.internal.OooO) {
            return (com.google.android.gms.common.internal.OooO) settings;
        }
        // Built only from the account, the required scopes and the real client package and class
        // names.
        return new com.google.android.gms.common.internal.OooO(settings.getAccount(), settings.getRequiredScopes(), settings.getRealClientPackageName(),
                settings.getRealClientClassName());
    }

    @Nullable
    @Override
    protected abstract T createServiceInterface(@NonNull IBinder serviceBinder);

    @Override
    protected final T OooOOOo(@NonNull IBinder binder) {
        return createServiceInterface(binder);
    }
}
