/*
 * Receives a Bundle over Binder: the stub registers under the IBundleCallback descriptor and, on
 * transaction 1, unpacks the Bundle and passes it to the abstract o0O0O00 that subclasses supply.
 */
package com.google.android.gms.cast.internal;

import android.os.Bundle;
import android.os.Parcel;

public abstract class OooO extends com.google.android.gms.internal.cast.o00oO0o implements OooOO0 {

    public OooO() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override
    protected final boolean OooOOoo(int code, Parcel parcel, Parcel reply, int flags) {
        // Any other code returns false and is left unhandled here.
        if (code != 1) {
            return false;
        }
        Bundle bundle = (Bundle) com.google.android.gms.internal.cast.o0000O0.OooO00o(parcel, Bundle.CREATOR);
        com.google.android.gms.internal.cast.o0000O0.OooO0O0(parcel);
        o0O0O00(bundle);
        return true;
    }
}
