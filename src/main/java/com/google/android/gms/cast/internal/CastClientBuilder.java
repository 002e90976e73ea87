/*
 * Creates the Api.Client for this API as a new o00000O0 built from the context, looper, client
 * settings and both connection callbacks. The options object is accepted but not passed to that
 * client.
 */
package com.google.android.gms.cast.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class CastClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(final Context context, final Looper looper, final ClientSettings clientSettings, final Object options, final GoogleApiClient.ConnectionCallbacks connectionCallbacks, final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new o00000O0(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
