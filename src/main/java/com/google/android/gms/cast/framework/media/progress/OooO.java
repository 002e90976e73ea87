/*
 * Click listener that casts the clicked view to ImageView and passes it to Oooo0oo on the handler
 * it was built with.
 */
package com.google.android.gms.cast.framework.media.progress;

import android.view.View;
import android.widget.ImageView;

final class OooO implements View.OnClickListener {
    final OooO0O0_2 OooOO0O;

    @Override
    public final void onClick(View v) {
        OooOO0O.Oooo0oo((ImageView) v);
    }

    OooO(OooO0O0_2 handler) {
        this.OooOO0O = handler;
    }
}
