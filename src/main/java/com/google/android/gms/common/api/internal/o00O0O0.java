/*
 * Main-thread Runnable that o00O0O0O posts for one failed connection. It tries the outcomes in
 * order: start GoogleApiActivity with request code 1 when the result's check passes; hand the code
 * to the availability object with request code 2 when its lookup is non-null; register a listener
 * with a dialog for code 18; otherwise report the failure back to the fragment.
 */
package com.google.android.gms.common.api.internal;

import android.app.Dialog;

import androidx.annotation.MainThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

final class o00O0O0 implements Runnable {
    final o00O0O0O OooOO0o;
    private final o00O0 OooOO0O;

    o00O0O0(o00O0O0O fragment, o00O0 failedClientResult) {
        this.OooOO0o = fragment;
        OooOO0O = failedClientResult;
    }

    @Override
    @MainThread
    public final void run() {
        // Returns while the fragment's flag is false. The failure stays stored in OooOOO0, because
        // nothing here clears it.
        if (!OooOO0o.OooOO0o) {
            return;
        }
        ConnectionResult connectionResult = OooOO0O.OooO0O0();
        if (connectionResult.OooOOoo()) {
            LifecycleCallback callback = OooOO0o;
            // The stored client id goes into the intent, and case 1 of o00O0O0O.OooO0o0 handles
            // the result for request code 1.
            callback.OooOO0O.startActivityForResult(
                GoogleApiActivity.OooO00o(callback.OooO0O0(),
                    com.google.android.gms.common.internal.o000oOoO.OooO(connectionResult.OooOOOO()), OooOO0O.OooO00o(), false), 1);
            return;
        }
        if (OooOO0o.OooOOOO.OooO00o(OooOO0o.OooO0O0(), connectionResult.OooOO0o(), null) != null) {
            OooOO0o.OooOOOO.OooOo0(OooOO0o.OooO0O0(), OooOO0o.OooOO0O, connectionResult.OooOO0o(), 2, OooOO0o);
            return;
        }
        // For code 18 a dialog is obtained first, then a listener is registered whose o00O0O00
        // callback clears the failure and dismisses that dialog.
        if (connectionResult.OooOO0o() == 18) {
            Dialog dialog = OooOO0o.OooOOOO.OooOOOo(OooOO0o.OooO0O0(), OooOO0o);
            OooOO0o.OooOOOO.OooOOo0(OooOO0o.OooO0O0().getApplicationContext(),
                new o00O0O00(this, dialog));
            return;
        }
        // Fallback: this clears the stored failure and passes it with its client id to the
        // fragment's OooOOO0 hook.
        o00O0O0O.OooOOo0(OooOO0o, connectionResult, OooOO0O.OooO00o());
    }
}
