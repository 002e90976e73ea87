/*
 * Binder-style dispatcher for a session proxy. OooOOoo takes a transaction code with request and
 * reply Parcels, unpacks any arguments from the request, calls the matching abstract method from
 * o00000O0, and writes the outcome into the reply. Subclasses such as o0000Ooo supply those
 * methods, so this class holds no state of its own. Codes 1 through 9 are handled, and every other
 * code returns false without touching the reply.
 */
package com.google.android.gms.cast.framework;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.cast.o0000O0;
import com.google.android.gms.internal.cast.o00oO0o;

public abstract class o00000 extends o00oO0o implements o00000O0 {
    public o00000() {
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    /**
     * Returns true once a code is handled. Each branch reads its arguments before calling the
     * method, and calls writeNoException before writing any result, so the reply carries the
     * no-exception header first and the payload after it.
     */
    @Override // com.google.android.gms.internal.cast.o00oO0o
    protected final boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // Code 1 takes no arguments and returns the wrapper written through o0000O0.OooO0o0.
            IObjectWrapper wrapper = OooO00o();
            reply.writeNoException();
            o0000O0.OooO0o0(reply, wrapper);
        } else if (code == 2) {
            // Codes 2, 3, 7, 8 and 9 share one shape: read a Bundle with Bundle.CREATOR, pass data
            // to o0000O0.OooO0O0, then call the method. They differ only in the target: 2 calls
            // OooOo0o, 3 calls OooOO0o, 7 calls Oooo0oo, 8 calls Ooooo00 and 9 calls o0000O.
            Bundle bundle = (Bundle) o0000O0.OooO00o(data, Bundle.CREATOR);
            o0000O0.OooO0O0(data);
            OooOo0o(bundle);
            reply.writeNoException();
        } else if (code == 3) {
            Bundle bundle = (Bundle) o0000O0.OooO00o(data, Bundle.CREATOR);
            o0000O0.OooO0O0(data);
            OooOO0o(bundle);
            reply.writeNoException();
        } else if (code == 4) {
            // Code 4 reads a single boolean; for example, a true flag ends in OooOooo(true).
            boolean flag = o0000O0.OooO0o(data);
            o0000O0.OooO0O0(data);
            OooOooo(flag);
            reply.writeNoException();
        } else if (code == 5) {
            long value = OooO0O0();
            reply.writeNoException();
            // Code 5 writes the long returned by OooO0O0 as the only payload after the header.
            reply.writeLong(value);
        } else if (code != 6) {
            switch (code) {
                case 7: {
                    Bundle bundle = (Bundle) o0000O0.OooO00o(data, Bundle.CREATOR);
                    o0000O0.OooO0O0(data);
                    Oooo0oo(bundle);
                    reply.writeNoException();
                    break;
                }
                case 8: {
                    Bundle bundle = (Bundle) o0000O0.OooO00o(data, Bundle.CREATOR);
                    o0000O0.OooO0O0(data);
                    Ooooo00(bundle);
                    reply.writeNoException();
                    break;
                }
                case 9: {
                    Bundle bundle = (Bundle) o0000O0.OooO00o(data, Bundle.CREATOR);
                    o0000O0.OooO0O0(data);
                    o0000O(bundle);
                    reply.writeNoException();
                    break;
                }
                default:
                    // Any code outside 1 to 9, say 10, lands here and returns false with an empty
                    // reply.
                    return false;
            }
        } else {
            reply.writeNoException();
            // Code 6 needs no arguments and replies with the fixed integer 12451000.
            reply.writeInt(12451000);
        }
        return true;
    }
}
