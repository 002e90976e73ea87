/*
 * Action whose OooO00o starts the stored Intent from the stored Activity for a result under the
 * stored request code. It does nothing when the Intent is null.
 */
package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.Intent;

final class oo0o0Oo extends o000OOo {

    final Intent OooOO0O;

    final Activity OooOO0o;

    final int OooOOO0;

    @Override
    public final void OooO00o() {
        Intent intent = this.OooOO0O;
        if (intent != null) {
            this.OooOO0o.startActivityForResult(intent, this.OooOOO0);
        }
    }

    oo0o0Oo(Intent intent, Activity activity, int requestCode) {
        super();
        this.OooOO0O = intent;
        this.OooOO0o = activity;
        this.OooOOO0 = requestCode;
    }
}
