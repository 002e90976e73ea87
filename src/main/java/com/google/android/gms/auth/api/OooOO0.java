/*
 * Builds a client through the OooO0O0 variant, which takes api callbacks and an Oooo000 failure
 * listener; it casts the options to OooO0OO_2 and returns a new internal auth OooOO0O client.
 */
package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.Oooo000;

final class OooOO0 extends com.google.android.gms.common.api.OooO00o.OooO00o_2 {
    @Override
    public final com.google.android.gms.common.api.OooO00o.OooOO0 OooO0O0(Context context, Looper looper, com.google.android.gms.common.internal.OooO clientSettings, Object obj, com.google.android.gms.common.api.internal.OooOO0 apiCallbacks, Oooo000 apiConnectionFailedListener) {
        return new com.google.android.gms.internal.auth.OooOO0O(context, looper, clientSettings, (OooO0OO_2) obj, apiCallbacks, apiConnectionFailedListener);
    }
}
