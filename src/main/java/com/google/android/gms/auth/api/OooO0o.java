/*
 * Builds the credentials client: OooO00o casts the options object to OooO00o.OooO00o_2 and hands
 * it, with the context, looper, settings and both connection listeners, to a new auth_api OooOO0
 * client.
 */
package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Looper;

final class OooO0o extends com.google.android.gms.common.api.OooO00o.OooO00o_2 {
    @Override
    public final com.google.android.gms.common.api.OooO00o.OooOO0 OooO00o(Context context, Looper looper, com.google.android.gms.common.internal.OooO clientSettings, Object obj, com.google.android.gms.common.api.OooO0o.OooO00o connectionCallbacks, com.google.android.gms.common.api.OooO0o.OooO0O0_2 connectionFailedListener) {
        return new com.google.android.gms.internal.auth_api.OooOO0(context, looper, clientSettings, (OooO00o.OooO00o_2) obj, connectionCallbacks, connectionFailedListener);
    }
}
