/*
 * Builder registered with the ClientTelemetry API. OooO0O0 makes a new OooO client from the
 * context, looper, settings and callbacks it is given. It casts the untyped options to o00Ooo, so
 * options of any other type throw ClassCastException.
 */
package com.google.android.gms.common.internal.o00o0O;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.OooOO0;
import com.google.android.gms.common.api.internal.Oooo000;
import com.google.android.gms.common.internal.o00Ooo;

final class OooO0OO_2 extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client OooO0O0(Context context, Looper looper, com.google.android.gms.common.internal.OooO clientSettings, Object options, OooOO0 connectionCallbacks, Oooo000 connectionFailedListener) {
        return new OooO(context, looper, clientSettings, (o00Ooo) options, connectionCallbacks, connectionFailedListener);
    }
}
