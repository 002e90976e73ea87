/*
 * Click listener that forwards the clicked view to OoooOoo on the OooO0O0_2 given at construction.
 */
package com.google.android.gms.cast.framework.media.progress;

import android.view.View;

final class OooOO0O implements View.OnClickListener {
    final OooO0O0_2 OooOO0O;

    @Override
    public final void onClick(View view) {
        this.OooOO0O.OoooOoo(view);
    }

    OooOO0O(OooO0O0_2 remoteQueue) {
        this.OooOO0O = remoteQueue;
    }
}
