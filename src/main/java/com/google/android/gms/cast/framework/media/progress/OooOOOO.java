/*
 * Adapts SeekBarChangeListener to OooO0O0_2 by forwarding progress changes with their value and
 * flag, touch start and touch stop to OooooOO, OooooOo and Oooooo0 in that order, each time
 * passing the CastSeekBar along unchanged.
 */
package com.google.android.gms.cast.framework.media.progress;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.cast.framework.media.widget.SeekBarChangeListener;

final class OooOOOO extends SeekBarChangeListener {
    final OooO0O0_2 OooO00o;

    @Override
    public final void onProgressChanged(CastSeekBar castSeekBar, int i, boolean z) {
        this.OooO00o.OooooOO(castSeekBar, i, z);
    }

    @Override
    public final void onStartTrackingTouch(CastSeekBar castSeekBar) {
        this.OooO00o.OooooOo(castSeekBar);
    }

    @Override
    public final void onStopTrackingTouch(CastSeekBar castSeekBar) {
        this.OooO00o.Oooooo0(castSeekBar);
    }

    OooOOOO(OooO0O0_2 remoteQueue) {
        this.OooO00o = remoteQueue;
    }
}
