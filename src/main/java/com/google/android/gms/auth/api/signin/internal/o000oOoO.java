/*
 * Binder stub base for the revocation service descriptor. Transaction code 1 calls OoooO00 and
 * code 2 calls OooOooO, and neither reads the request parcel. Any other code returns false.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;

public abstract class o000oOoO extends com.google.android.gms.internal.auth_api.OooO0O0_2 implements o0OoOo0 {

    public o000oOoO() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    protected final boolean OooOOoo(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                OoooO00();
                break;
            case 2:
                OooOooO();
                break;                
            default:
                return false;
        }
        return true;
    }
}
