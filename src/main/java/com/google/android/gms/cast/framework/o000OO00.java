/*
 * Binder-style dispatcher for a connection controller. For codes 1 to 4, OooOOoo reads the
 * arguments from the request, calls the matching o000OOo0 method and replies with only the
 * no-exception header. Code 5 replies with a fixed integer, and other codes return false.
 */
package com.google.android.gms.cast.framework;

import android.os.Parcel;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.internal.cast.o0000O0;
import com.google.android.gms.internal.cast.o00oO0o;

public abstract class o000OO00 extends o00oO0o implements o000OOo0 {
    public o000OO00() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    @Override // com.google.android.gms.internal.cast.o00oO0o
    protected final boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // The two strings are read in order, first then second, so a request must write them
            // in that same order.
            String first = data.readString();
            String second = data.readString();
            o0000O0.OooO0O0(data);
            o00000o0(first, second);
            reply.writeNoException();
        } else if (code == 2) {
            String text = data.readString();
            // Code 2 reads the string before the LaunchOptions, which comes through
            // o0000O0.OooO00o with LaunchOptions.CREATOR.
            LaunchOptions launchOptions = (LaunchOptions) o0000O0.OooO00o(data, LaunchOptions.CREATOR);
            o0000O0.OooO0O0(data);
            o0000O0O(text, launchOptions);
            reply.writeNoException();
        } else if (code == 3) {
            String text = data.readString();
            o0000O0.OooO0O0(data);
            OoooOoO(text);
            reply.writeNoException();
        } else if (code == 4) {
            // Code 4 carries one int; for example, 2 arrives as OooOOOo(2).
            int readInt = data.readInt();
            o0000O0.OooO0O0(data);
            OooOOOo(readInt);
            reply.writeNoException();
        } else if (code != 5) {
            return false;
        } else {
            reply.writeNoException();
            reply.writeInt(12451000);
        }
        return true;
    }
}
