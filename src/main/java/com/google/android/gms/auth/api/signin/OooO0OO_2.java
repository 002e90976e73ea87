package com.google.android.gms.auth.api.signin;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Client of Google sign-in for one set of options. The sign-in service of Play services is not
 * rebuilt, so signing out and revoking forget the locally stored sign-in only.
 */
public class OooO0OO_2 {
    private final Context context;
    @NonNull
    private final GoogleSignInOptions options;

    public OooO0OO_2(@NonNull Context context, @NonNull GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    /** Revokes the app's access: forgets the stored account and options. */
    public void OooOoo0() {
        com.google.android.gms.auth.api.signin.internal.Oooo0.OooO00o(context).OooO0O0();
    }

    /** Signs out: forgets the stored account and options. */
    public void OooOoo() {
        com.google.android.gms.auth.api.signin.internal.Oooo0.OooO00o(context).OooO0O0();
    }
}
