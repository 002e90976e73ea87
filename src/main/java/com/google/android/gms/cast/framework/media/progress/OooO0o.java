/*
 * Click listener that casts the clicked view to ImageView and passes it to OooO0O0_2.Oooo0oO, so
 * it must be attached to an ImageView.
 */
package com.google.android.gms.cast.framework.media.progress;

import android.view.View;
import android.widget.ImageView;

final class OooO0o implements View.OnClickListener {
    final OooO0O0_2 OooOO0O;

    @Override
    public final void onClick(View view) {
        this.OooOO0O.Oooo0oO((ImageView) view);
    }

    OooO0o(OooO0O0_2 remoteQueue) {
        this.OooOO0O = remoteQueue;
    }
}
