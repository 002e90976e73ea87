/*
 * IBundleCallback implementation that completes a task source by handing each received Bundle to
 * its OooO0OO; the o00000 argument is not stored.
 */
package com.google.android.gms.cast.internal;

import android.os.Bundle;

final class o000000 extends OooO {
    final com.google.android.gms.tasks.OooO OooO00o;

    o000000(o00000 api, com.google.android.gms.tasks.OooO taskSource) {
        this.OooO00o = taskSource;
    }

    @Override
    public final void o0O0O00(Bundle bundle) {
        this.OooO00o.OooO0OO(bundle);
    }
}
