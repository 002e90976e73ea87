/*
 * Builds the Google sign-in client: OooO00o casts the options object to GoogleSignInOptions and
 * passes it, with the context, looper, settings and both listeners, to a new sign-in client
 * OooOO0O.
 */
package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

final class OooO extends com.google.android.gms.common.api.OooO00o.OooO00o_2 {
    @Override
    public final com.google.android.gms.common.api.OooO00o.OooOO0 OooO00o(Context context, Looper looper, com.google.android.gms.common.internal.OooO clientSettings, @Nullable Object obj, com.google.android.gms.common.api.OooO0o.OooO00o connectionCallbacks, com.google.android.gms.common.api.OooO0o.OooO0O0_2 connectionFailedListener) {
        // A non-null obj of any other type throws ClassCastException here.
        return new com.google.android.gms.auth.api.signin.internal.OooOO0O(context, looper, clientSettings, (GoogleSignInOptions) obj, connectionCallbacks, connectionFailedListener);
    }
}
