package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.ClientSettings;

/** {@link OooO00o} under its public name, with the nested types under theirs. */
public class Api<O extends OooO00o.OooO0o> extends OooO00o<O> {

    public <C extends Client> Api(@NonNull String name, @NonNull AbstractClientBuilder<C, O> clientBuilder,
                                  @NonNull ClientKey<C> clientKey) {
        super(name, clientBuilder, clientKey);
    }

    /** A client of an API. */
    public interface Client extends OooO00o.OooOO0 {}

    /** Options of an API. */
    public interface ApiOptions extends OooO00o.OooO0o {
        /** No options. */
        @NonNull OooO00o.OooO0o.OooO0OO_2 NO_OPTIONS = OooO00o.OooO0o.OooO00o_4;
    }

    /** Key of the clients of an API. */
    public static final class ClientKey<C extends Client> extends OooO00o.OooOO0O<C> {}

    /** Builds the clients of an API, from either the public or the internal callback types. */
    public abstract static class AbstractClientBuilder<T extends Client, O> extends OooO00o.OooO00o_2<T, O> {

        @NonNull
        public T buildClient(@NonNull Context context, @NonNull Looper looper, @NonNull ClientSettings clientSettings,
                             @NonNull O options, @NonNull GoogleApiClient.ConnectionCallbacks connectedListener,
                             @NonNull GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        @NonNull
        @Override
        public T OooO0O0(@NonNull Context context, @NonNull Looper looper,
                         @NonNull com.google.android.gms.common.internal.OooO clientSettings, @NonNull O apiOptions,
                         @NonNull com.google.android.gms.common.api.internal.OooOO0 callbacks,
                         @NonNull com.google.android.gms.common.api.internal.Oooo000 connectionFailedListener) {
            return buildClient(context, looper, clientSettings, apiOptions,
                    GoogleApiClient.ConnectionCallbacks.of(callbacks),
                    GoogleApiClient.OnConnectionFailedListener.of(connectionFailedListener));
        }
    }
}
