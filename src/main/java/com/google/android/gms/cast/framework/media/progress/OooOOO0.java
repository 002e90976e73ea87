/*
 * Click listener that passes the clicked view and a position fixed at construction to
 * OooO0O0_2.Oooo0o0.
 */
package com.google.android.gms.cast.framework.media.progress;

import android.view.View;

final class OooOOO0 implements View.OnClickListener {
    final OooO0O0_2 OooOO0o;
    final long OooOO0O;

    @Override
    public final void onClick(View view) {
        this.OooOO0o.Oooo0o0(view, this.OooOO0O);
    }

    OooOOO0(OooO0O0_2 remoteQueue, long position) {
        this.OooOO0o = remoteQueue;
        this.OooOO0O = position;
    }
}
