/*
 * Binder-style dispatcher for a session provider. OooOOoo maps codes 1 to 4 onto the o000000O
 * methods, reading at most one string argument and writing each result into the reply; any other
 * code returns false. o0000O0 supplies the methods.
 */
package com.google.android.gms.cast.framework;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.cast.o0000O0;
import com.google.android.gms.internal.cast.o00oO0o;

public abstract class o000000 extends o00oO0o implements o000000O {
    public o000000() {
        super("com.google.android.gms.cast.framework.ISessionProvider");
    }

    @Override // com.google.android.gms.internal.cast.o00oO0o
    protected final boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // Code 1 reads the id string, which may be null, and replies with whatever wrapper
            // OooOOOO returns, null included.
            String id = data.readString();
            o0000O0.OooO0O0(data);
            IObjectWrapper wrapper = OooOOOO(id);
            reply.writeNoException();
            o0000O0.OooO0o0(reply, wrapper);
        } else if (code == 2) {
            boolean result = OooO0o0();
            reply.writeNoException();
            int ignored = o0000O0.OooO0O0;
            // The boolean travels as an int: true is written as 1 and false as 0.
            reply.writeInt(result ? 1 : 0);
        } else if (code == 3) {
            String result = OooO00o();
            reply.writeNoException();
            reply.writeString(result);
        } else if (code != 4) {
            return false;
        } else {
            reply.writeNoException();
            // Code 4 reads nothing and replies with the fixed integer 12451000.
            reply.writeInt(12451000);
        }
        return true;
    }
}
