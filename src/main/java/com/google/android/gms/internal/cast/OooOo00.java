/*
 * Server side of the IMediaRouter binder interface. Each incoming transaction code from 1 to 13
 * has its arguments unpacked from the data parcel in a fixed order. The matching handler method is
 * then called, and any result is written to the reply parcel after the no-exception marker. The
 * class is abstract, so the handler bodies come from subclasses, and unknown codes return false.
 */
package com.google.android.gms.internal.cast;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OooOo00 extends o00oO0o implements OooOo {
    public OooOo00() {
        super("com.google.android.gms.cast.framework.internal.IMediaRouter");
    }

    @Override
    protected final boolean OooOOoo(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                Bundle bundle = (Bundle) o0000O0.OooO00o(data, Bundle.CREATOR);
                IBinder binder = data.readStrongBinder();
                Oooo0 callback;
                // A null binder is passed on as a null callback rather than being wrapped.
                if (binder == null) {
                    callback = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.cast.framework.internal.IMediaRouterCallback");
                    // If the binder belongs to this process, its own Oooo0 object is used
                    // directly; otherwise Oooo000 wraps it as a proxy that sends each call across
                    // the binder.
                    callback = localInterface instanceof Oooo0 ? (Oooo0) localInterface : new Oooo000(binder);
                }
                // In every case that reads arguments, this call comes after the last read and
                // before the handler runs.
                o0000O0.OooO0O0(data);
                Ooooo0o(bundle, callback);
                reply.writeNoException();
                break;
            }
            case 2: {
                Bundle bundle = (Bundle) o0000O0.OooO00o(data, Bundle.CREATOR);
                int value = data.readInt();
                o0000O0.OooO0O0(data);
                o00ooo(bundle, value);
                reply.writeNoException();
                break;
            }
            case 3: {
                Bundle bundle = (Bundle) o0000O0.OooO00o(data, Bundle.CREATOR);
                o0000O0.OooO0O0(data);
                OooOO0o(bundle);
                reply.writeNoException();
                break;
            }
            case 4: {
                Bundle bundle = (Bundle) o0000O0.OooO00o(data, Bundle.CREATOR);
                int value = data.readInt();
                o0000O0.OooO0O0(data);
                boolean hasFilter = OoooOo0(bundle, value);
                reply.writeNoException();
                // Booleans travel as ints, 1 for true and 0 for false, so the caller must read an
                // int back.
                reply.writeInt(hasFilter ? 1 : 0);
                break;
            }
            case 5: {
                String routeId = data.readString();
                o0000O0.OooO0O0(data);
                o000OO(routeId);
                reply.writeNoException();
                break;
            }
            case 6: {
                OooO0oO();
                reply.writeNoException();
                break;
            }
            case 7: {
                boolean result = OooO0oo();
                reply.writeNoException();
                int ignored = o0000O0.OooO0O0;
                reply.writeInt(result ? 1 : 0);
                break;
            }
            case 8: {
                String routeId = data.readString();
                o0000O0.OooO0O0(data);
                Bundle routeInfo = OooOOOO(routeId);
                reply.writeNoException();
                o0000O0.OooO0Oo(reply, routeInfo);
                break;
            }
            case 9: {
                String versionName = OooO00o();
                reply.writeNoException();
                reply.writeString(versionName);
                break;
            }
            case 10: {
                reply.writeNoException();
                // Replies with a fixed constant and calls no handler.
                reply.writeInt(12451000);
                break;
            }
            case 11: {
                OooO0OO();
                reply.writeNoException();
                break;
            }
            case 12: {
                boolean isActive = OooOo0O();
                reply.writeNoException();
                int ignored = o0000O0.OooO0O0;
                reply.writeInt(isActive ? 1 : 0);
                break;
            }
            case 13: {
                int value = data.readInt();
                o0000O0.OooO0O0(data);
                OooO(value);
                reply.writeNoException();
                break;
            }

            default:
                // Codes outside 1-13 write nothing to the reply and report false to the caller of
                // this method.
                return false;
        }
        return true;
    }
}
