/*
 * Forwards connection callbacks for an OooO0o session to the target returned by OooO0o.OooOo0o.
 * Each callback does nothing when that target is null. A RemoteException from the target is logged
 * through OooO0o.OooOoO0, with the callback name and o0OoOo0's simple name, instead of being
 * thrown.
 */
package com.google.android.gms.cast.framework;

import android.os.RemoteException;

import com.google.android.gms.cast.o00O0O0O;
import com.google.android.gms.common.ConnectionResult;

final class o000O0Oo extends o00O0O0O {
    final OooO0o OooO00o;

    o000O0Oo(OooO0o session, o000O0 marker) {
        this.OooO00o = session;
    }

    @Override
    public final void OooO0Oo(int i) {
        // The int is wrapped in a ConnectionResult; for example, 7 becomes new
        // ConnectionResult(7).
        if (OooO0o.OooOo0o(this.OooO00o) != null) {
            try {
                OooO0o.OooOo0o(this.OooO00o).o00oO0O(new ConnectionResult(i));
            } catch (RemoteException e) {
                OooO0o.OooOoO0().OooO0O0(e, "Unable to call %s on %s.", "onDisconnected", o0OoOo0.class.getSimpleName());
            }
        }
    }

    @Override
    public final void OooO0O0(int i) {
        // Makes the same call as OooO0Oo; only the name in the log message differs.
        if (OooO0o.OooOo0o(this.OooO00o) != null) {
            try {
                OooO0o.OooOo0o(this.OooO00o).o00oO0O(new ConnectionResult(i));
            } catch (RemoteException e) {
                OooO0o.OooOoO0().OooO0O0(e, "Unable to call %s on %s.", "onConnectionFailed", o0OoOo0.class.getSimpleName());
            }
        }
    }

    @Override
    public final void OooO00o() {
        if (OooO0o.OooOo0o(this.OooO00o) != null) {
            try {
                // OooooOO runs before the target's OooOo0o(null), and a RemoteException from it
                // skips that second call.
                if (OooO0o.OooOo(this.OooO00o) != null) {
                    OooO0o.OooOo(this.OooO00o).OooooOO();
                }
                OooO0o.OooOo0o(this.OooO00o).OooOo0o(null);
            } catch (RemoteException e) {
                OooO0o.OooOoO0().OooO0O0(e, "Unable to call %s on %s.", "onConnected", o0OoOo0.class.getSimpleName());
            }
        }
    }

    @Override
    public final void OooO0OO(int i) {
        if (OooO0o.OooOo0o(this.OooO00o) != null) {
            try {
                // The raw int is passed on as it is, without a ConnectionResult.
                OooO0o.OooOo0o(this.OooO00o).OooO(i);
            } catch (RemoteException e) {
                OooO0o.OooOoO0().OooO0O0(e, "Unable to call %s on %s.", "onConnectionSuspended", o0OoOo0.class.getSimpleName());
            }
        }
    }
}
