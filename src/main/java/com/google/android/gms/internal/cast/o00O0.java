/*
 * Receives binder transactions for the interface descriptor passed to o00oO0o and turns each code
 * into a call on the matching abstract method from o00O0O00.
 */
package com.google.android.gms.internal.cast;

import android.os.Parcel;
import android.view.Surface;

public abstract class o00O0 extends o00oO0o implements o00O0O00 {

    public o00O0() {
        super("com.google.android.gms.cast.remote_display.ICastRemoteDisplayCallbacks");
    }

    // Dispatches incoming binder transactions to the callback methods.
    @Override
    protected final boolean OooOOoo(int what, Parcel parcel, Parcel out, int flags) {
        int result;
        switch (what) {
            case 1:
                // A Parcel is read sequentially, so arguments must be read in the order the sender
                // wrote them: two ints, then a Surface through Surface.CREATOR.
                result = parcel.readInt();
                int width = parcel.readInt();
                Surface surface = (Surface) o0000O0.OooO00o(parcel, Surface.CREATOR);
                o0000O0.OooO0O0(parcel);
                o0OO00O(result, width, surface);
                break;
            case 2:
                result = parcel.readInt();
                o0000O0.OooO0O0(parcel);
                OooOO0O(result);
                break;
            case 3:
                OooO0OO();
                break;
            case 4:
                OooO00o();
                break;
            case 5:
                boolean retValue = o0000O0.OooO0o(parcel);
                o0000O0.OooO0O0(parcel);
                Oooo0o(retValue);
                break;
            // Unknown codes return false without writing a reply, leaving the transaction
            // unhandled.
            default:
                return false;
        }
        // Handled codes write an empty exception header into the reply before returning true.
        out.writeNoException();
        return true;
    }
}
