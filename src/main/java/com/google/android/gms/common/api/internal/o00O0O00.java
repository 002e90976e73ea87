/*
 * Callback built by o00O0O0 for code 18. When fired, it clears the fragment's stored failure, runs
 * its OooOOO hook, and then dismisses the dialog if it is still showing.
 */
package com.google.android.gms.common.api.internal;

import android.app.Dialog;

final class o00O0O00 extends o000OO {

    final o00O0O0 OooO0O0;
    final Dialog OooO00o;

    o00O0O00(o00O0O0 parent, Dialog dialog) {
        this.OooO0O0 = parent;
        this.OooO00o = dialog;
    }

    @Override
    public final void OooO00o() {
        o00O0O0O.OooOOo(OooO0O0.OooOO0o);
        if (OooO00o.isShowing()) {
            OooO00o.dismiss();
        }
    }
}
