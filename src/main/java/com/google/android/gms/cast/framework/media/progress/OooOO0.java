/*
 * Click listener that forwards the clicked view to OoooOoO on the OooO0O0_2 given at construction.
 */
package com.google.android.gms.cast.framework.media.progress;

import android.view.View;

final class OooOO0 implements View.OnClickListener {
    final OooO0O0_2 OooOO0O;

    @Override
    public final void onClick(View view) {
        this.OooOO0O.OoooOoO(view);
    }

    OooOO0(OooO0O0_2 remoteQueue) {
        this.OooOO0O = remoteQueue;
    }
}
