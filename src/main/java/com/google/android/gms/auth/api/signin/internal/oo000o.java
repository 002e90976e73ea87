/*
 * Service implementation of two no-argument calls. Each call first rejects any Binder caller whose
 * UID fails a Google Play services check. One call then invokes OooO0O0 on the Oooo0 object for
 * the context. The other builds a sign-in client from the stored account state and invokes one of
 * two client methods.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class oo000o extends o000oOoO {
    private final Context OooO00o_4;

    public oo000o(Context context) {
        this.OooO00o_4 = context;
    }

    /**
     * Called first in each public method, so a rejected caller throws SecurityException before any
     * state is touched.
     */
    private final void OooOo0() {
        if (!com.google.android.gms.common.util.OooOOOO.OooO00o(this.OooO00o_4, Binder.getCallingUid())) {
            throw new SecurityException("Calling UID " + Binder.getCallingUid() + " is not Google Play services.");
        }
    }

    @Override
    public final void OooOooO() {
        this.OooOo0();
        Oooo0.OooO00o(this.OooO00o_4).OooO0O0();
    }

    @Override
    public final void OoooO00() {
        this.OooOo0();
        OooO0O0_2 store = OooO0O0_2.OooO0O0(this.OooO00o_4);
        GoogleSignInAccount account = store.OooO0OO();
        // With no stored account, the defaults in OooOO0O are used and OooOoo is called. With an
        // account, the stored options are used and OooOoo0 is called.
        GoogleSignInOptions options = GoogleSignInOptions.OooOO0O;
        if (account != null) {
            options = store.OooO0Oo();
        }
        com.google.android.gms.auth.api.signin.OooO0OO_2 googleSignInClient = com.google.android.gms.auth.api.signin.OooO00o.OooO00o(this.OooO00o_4, options);
        if (account != null) {
            googleSignInClient.OooOoo0();
        } else {
            googleSignInClient.OooOoo();
        }
    }
}
