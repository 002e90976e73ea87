/*
 * Exposes the framework's shared instance and its session manager under public names by delegating
 * to methods of the superclass OooO0O0_2.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.annotation.NonNull;

/** The Cast framework's entry point under its public names. */
public class CastContext extends OooO0O0_2 {

    CastContext(Context context, CastOptions options) {
        super(context, options);
    }

    @NonNull
    public static CastContext getSharedInstance(@NonNull Context context) {
        return (CastContext) OooO0o(context);
    }

    @NonNull
    public SessionManager getSessionManager() {
        return OooO0OO();
    }
}
