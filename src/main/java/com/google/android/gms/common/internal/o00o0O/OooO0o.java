/*
 * Entry point for sending telemetry records. The static block ties a client key and an OooO0OO_2
 * builder into an Api named ClientTelemetry.API, and each OooO0o is a GoogleApi over that Api.
 * OooO0O0 wraps a TelemetryData record in an OooO0O0_2 task and sets a feature list and a false
 * flag on the builder. It then submits the built call through the inherited OooOOO0 and returns
 * the resulting Task to the caller.
 */
package com.google.android.gms.common.internal.o00o0O;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.oo000o;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.o00Oo0;
import com.google.android.gms.common.internal.o00Ooo;

public final class OooO0o extends GoogleApi<o00Ooo> implements o00Oo0 {
    public static final int OooOOO;
    private static final Api.ClientKey<OooO> OooOO0O;
    private static final Api.AbstractClientBuilder<OooO, o00Ooo> OooOO0o;
    private static final Api<o00Ooo> OooOOO0;

    static {
        OooOOO = 0;
        Api.ClientKey<OooO> clientKey = new Api.ClientKey<>();
        OooOO0O = clientKey;
        OooO0OO_2 clientBuilder = new OooO0OO_2();
        OooOO0o = clientBuilder;
        OooOOO0 = new Api<>("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public OooO0o(Context context, o00Ooo options) {
        super(context, OooOOO0, options, GoogleApi.Settings.OooO00o);
    }

    @Override
    public final com.google.android.gms.tasks.Task<Void> OooO0O0(TelemetryData telemetryData) {
        oo000o.OooO00o builder = oo000o.OooO00o();
        builder.OooO0Oo(com.google.android.gms.internal.base.OooO0o.OooO00o);
        builder.OooO0OO(false);
        builder.OooO0O0(new OooO0O0_2(telemetryData));
        return OooOOO0(builder.OooO00o());
    }
}
