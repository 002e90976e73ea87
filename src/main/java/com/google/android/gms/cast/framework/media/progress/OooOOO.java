/*
 * Click listener that passes the clicked view and a position fixed at construction to
 * OooO0O0_2.Oooo.
 */
package com.google.android.gms.cast.framework.media.progress;

import android.view.View;

final class OooOOO implements View.OnClickListener {
    final OooO0O0_2 OooOO0o;
    final long OooOO0O;

    @Override
    public final void onClick(View view) {
        this.OooOO0o.Oooo(view, this.OooOO0O);
    }

    OooOOO(OooO0O0_2 remoteQueue, long position) {
        this.OooOO0o = remoteQueue;
        this.OooOO0O = position;
    }
}
