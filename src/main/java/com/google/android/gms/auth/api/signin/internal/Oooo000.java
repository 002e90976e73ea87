/*
 * Sign-out and revoke-access entry points. Each logs under the GoogleSignInCommon tag and clears
 * local sign-in state through OooO0OO, which also calls OooO0o0 on each client from OooO0OO's
 * list. When skipRemoteCall is true, it returns a result without calling the service; otherwise it
 * passes the matching remote operation to client.OooO00o.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.Status;

public final class Oooo000 {

    private static final com.google.android.gms.common.OooOO0.OooO00o OooO00o = new com.google.android.gms.common.OooOO0.OooO00o("GoogleSignInCommon");

    public static com.google.android.gms.common.api.OooOO0 OooO0O0(
            com.google.android.gms.common.api.OooO0o client,
            Context context,
            boolean skipRemoteCall) {
        OooO00o.OooO00o("Signing out");
        OooO0OO(context);
        return skipRemoteCall ? 
               com.google.android.gms.common.api.OooOO0O.OooO0O0(Status.OooOO0o, client) :
               client.OooO00o(new OooOOO(client));
    }

    public static com.google.android.gms.common.api.OooOO0 OooO00o(
            com.google.android.gms.common.api.OooO0o client,
            Context context,
            boolean skipRemoteCall) {
        OooO00o.OooO00o("Revoking access");
        // The identifier is read from the store before OooO0OO clears local state; read
        // afterwards, it could already be cleared.
        String accountIdentifier = OooO0O0_2.OooO0O0(context).OooO0o0();
        OooO0OO(context);
        return skipRemoteCall ?
               OooO.OooO00o(accountIdentifier) :
               client.OooO00o(new OooOo00(client));
    }

    private static void OooO0OO(Context context) {
        Oooo0.OooO00o(context).OooO0O0();
        for (com.google.android.gms.common.api.OooO0o apiClient : com.google.android.gms.common.api.OooO0o.OooO0O0()) {
            apiClient.OooO0o0();
        }
        com.google.android.gms.common.api.internal.OooOO0O.OooO00o();
    }
}
