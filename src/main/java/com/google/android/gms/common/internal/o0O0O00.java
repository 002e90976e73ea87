/*
 * Deferred action that, when run, starts the stored intent for a result through the stored host,
 * using the fixed request code 2.
 */
package com.google.android.gms.common.internal;

import android.content.Intent;

import com.google.android.gms.common.api.internal.OooOOO;

final class o0O0O00 extends o000OOo {
    final Intent OooOO0O;
    final OooOOO OooOO0o;

    @Override
    public final void OooO00o() {
        Intent intent = OooOO0O;
        // A null intent makes the call do nothing.
        if (intent != null) {
            OooOO0o.startActivityForResult(intent, 2);
        }
    }

    o0O0O00(Intent intent, OooOOO host, int requestCode) {
        OooOO0O = intent;
        OooOO0o = host;
    }
}
