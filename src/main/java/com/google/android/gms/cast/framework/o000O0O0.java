/*
 * Binder-style dispatcher for an app-visibility listener. Codes 1 to 3 call the three o000O
 * methods without reading anything from the request, code 4 replies with a fixed integer, and any
 * other code returns false.
 */
package com.google.android.gms.cast.framework;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.cast.o0000O0;
import com.google.android.gms.internal.cast.o00oO0o;

public abstract class o000O0O0 extends o00oO0o implements o000O {
    public o000O0O0() {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
    }

    @Override // com.google.android.gms.internal.cast.o00oO0o
    protected final boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // Only code 1 writes a payload after the header: the wrapper from OooO0O0.
            IObjectWrapper wrapper = OooO0O0();
            reply.writeNoException();
            o0000O0.OooO0o0(reply, wrapper);
        } else if (code == 2) {
            // Codes 2 and 3 reply with just the no-exception header.
            OooO0o0();
            reply.writeNoException();
        } else if (code == 3) {
            OooO00o();
            reply.writeNoException();
        } else if (code != 4) {
            return false;
        } else {
            reply.writeNoException();
            reply.writeInt(12451000);
        }
        return true;
    }
}
