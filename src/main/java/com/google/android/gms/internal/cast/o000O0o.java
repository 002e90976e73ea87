/*
 * Mirrors playback progress into a ProgressBar. When OooO0o0 receives a session manager, the
 * instance registers on the client with the interval given to the constructor, and OooO0o
 * unregisters it through Oooo00O. Every override ends in OooO0oO, which sets the bar's max and
 * progress.
 */
package com.google.android.gms.internal.cast;

import android.widget.ProgressBar;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.progress.OooO00o;

public final class o000O0o extends OooO00o
    implements OooO.OooO_2 {
    private final ProgressBar OooO0O0;
    private final long OooO0OO;

    public o000O0o(ProgressBar progressBar, long maxDuration) {
        this.OooO0O0 = progressBar;
        this.OooO0OO = maxDuration;
        // Max 1 with progress 0 draws an empty bar without a zero maximum; OooO0oO uses the same
        // pair as its reset state.
        progressBar.setMax(1);
        progressBar.setProgress(0);
    }

    @Override
    public final void OooO0OO() {
        OooO0oO();
    }

    @Override
    public final void OooO0o() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient != null) {
            remoteMediaClient.Oooo00O(this);
        }
        super.OooO0o();
        OooO0oO();
    }

    @Override
    public final void OooO0o0(OooO0o sessionManager) {
        super.OooO0o0(sessionManager);
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient != null) {
            remoteMediaClient.OooO0OO(this, OooO0OO);
        }
        OooO0oO();
    }

    @Override
    public final void OooO00o(long progress, long duration) {
        OooO0oO();
    }

    @VisibleForTesting
    final void OooO0oO() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient == null || !remoteMediaClient.OooOOOO() || remoteMediaClient.OooOOo0()) {
            OooO0O0.setMax(1);
            OooO0O0.setProgress(0);
        } else {
            // Both long values are narrowed with (int), which keeps only their low 32 bits, so
            // readings above Integer.MAX_VALUE do not map onto the bar.
            OooO0O0.setMax((int) remoteMediaClient.OooOOO());
            OooO0O0.setProgress((int) remoteMediaClient.OooO0oO());
        }
    }
}
