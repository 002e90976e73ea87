/*
 * Binder stub base for the sign-in callbacks descriptor that turns incoming transactions into
 * callback calls. Code 101 carries an account and a Status, while 102 and 103 each carry only a
 * Status. After the values are read, OooO0O0 is applied to the data parcel, the matching callback
 * runs, and no exception is written to the reply. Unknown codes return false.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class o00O0O extends com.google.android.gms.internal.auth_api.OooO0O0_2 implements o00Oo0 {
    public o00O0O() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 101:
                // Values must be read in the order the sender wrote them, account first and then
                // Status, or the Status decodes from the wrong bytes.
                GoogleSignInAccount account = (GoogleSignInAccount) com.google.android.gms.internal.auth_api.OooO0o.OooO00o(data, GoogleSignInAccount.CREATOR);
                Status status = (Status) com.google.android.gms.internal.auth_api.OooO0o.OooO00o(data, Status.CREATOR);
                com.google.android.gms.internal.auth_api.OooO0o.OooO0O0(data);
                this.o00o0O(account, status);
                // Written only after the callback returns, so an exception the callback throws,
                // such as one from OooO0o's defaults, propagates before this write happens.
                reply.writeNoException();
                return true;
            case 102:
                Status status2 = (Status) com.google.android.gms.internal.auth_api.OooO0o.OooO00o(data, Status.CREATOR);
                com.google.android.gms.internal.auth_api.OooO0o.OooO0O0(data);
                this.o0ooOoO(status2);
                reply.writeNoException();
                return true;
            case 103:
                Status status3 = (Status) com.google.android.gms.internal.auth_api.OooO0o.OooO00o(data, Status.CREATOR);
                com.google.android.gms.internal.auth_api.OooO0o.OooO0O0(data);
                this.o00Oo0(status3);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
