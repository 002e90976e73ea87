/*
 * Binder stub that receives calls on the sign-in callbacks interface and turns transaction 8 into
 * a call to OoooO0, which a subclass supplies. Each known code reads its arguments from the parcel
 * in a fixed order with OooO0OO_2.OooO00o, then writes a no-exception reply.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.OooO0O0_2;
import com.google.android.gms.internal.base.OooO0OO_2;

public abstract class OooO0o extends OooO0O0_2 implements OooO {
    public OooO0o() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only call 8 is dispatched; the payloads of the other calls are read and dropped.
    @Override
    protected final boolean o0000OOO(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 3:
                ConnectionResult connectionResult = OooO0OO_2.OooO00o(parcel, ConnectionResult.CREATOR);
                // The parcel carries the ConnectionResult before the zaa, so the reads keep that
                // order.
                zaa resolveRequest = OooO0OO_2.OooO00o(parcel, zaa.CREATOR);
                break;
            case 4:
                Status status = OooO0OO_2.OooO00o(parcel, Status.CREATOR);
                break;
            case 6:
                Status status2 = OooO0OO_2.OooO00o(parcel, Status.CREATOR);
                break;
            case 7:
                Status status3 = OooO0OO_2.OooO00o(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = OooO0OO_2.OooO00o(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                // Reads a zak with its creator and hands it to the subclass; if the handler
                // throws, the reply header is never written.
                OoooO0(OooO0OO_2.OooO00o(parcel, zak.CREATOR));
                break;
            case 9:
                zag scopesRequest = OooO0OO_2.OooO00o(parcel, zag.CREATOR);
                break;
            default:
                // Unknown codes return false and write nothing to reply.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
