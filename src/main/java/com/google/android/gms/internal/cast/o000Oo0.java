/*
 * Enables or disables a view from the client's checks and the OooO0OO_2 helper's positions,
 * without changing its visibility. It registers on the client with a 1000L interval when OooO0o0
 * receives a session manager and unregisters through Oooo00O in OooO0o. OooO0OO, OooO0o, OooO0o0
 * and each OooO00o callback re-run OooO0oO, while OooO0Oo only disables.
 */
package com.google.android.gms.internal.cast;

import android.view.View;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.progress.OooO00o;
import com.google.android.gms.cast.framework.media.progress.OooO0OO_2;

public final class o000Oo0 extends OooO00o
    implements OooO.OooO_2 {
    private final View OooO0O0;
    private final OooO0OO_2 OooO0OO;

    public o000Oo0(View view, OooO0OO_2 streamPosition) {
        this.OooO0O0 = view;
        this.OooO0OO = streamPosition;
        view.setEnabled(false);
    }

    @Override
    public final void OooO0OO() {
        OooO0oO();
    }

    @Override
    public final void OooO0Oo() {
        this.OooO0O0.setEnabled(false);
    }

    @Override
    public final void OooO0o() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient != null) {
            remoteMediaClient.Oooo00O(this);
        }
        this.OooO0O0.setEnabled(false);
        super.OooO0o();
        OooO0oO();
    }

    @Override
    public final void OooO0o0(com.google.android.gms.cast.framework.OooO0o sessionManager) {
        super.OooO0o0(sessionManager);
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient != null) {
            remoteMediaClient.OooO0OO(this, 1000L);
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
        // Starts false, so the view ends disabled unless both the o0OoOo0() check and the distance
        // check pass.
        boolean z = false;
        if (remoteMediaClient == null || !remoteMediaClient.OooOOOO() || remoteMediaClient.OooOo0()) {
            this.OooO0O0.setEnabled(false);
            return;
        }
        // When OooOOo0() fails the view is simply enabled; the distance check below runs only when
        // it passes.
        if (!remoteMediaClient.OooOOo0()) {
            this.OooO0O0.setEnabled(true);
            return;
        }
        View view = this.OooO0O0;
        // Enabled only when at least 10 seconds remain ahead of the current position.
        if (remoteMediaClient.o0OoOo0()) {
            OooO0OO_2 streamPosition = this.OooO0OO;
            // OooO0o0() is added on both sides and cancels, leaving OooO00o() - OooO0Oo(): 95000
            // and 80000 give 15000, so the view is enabled, while 95000 and 88000 give 7000, so it
            // stays disabled.
            if ((streamPosition.OooO00o() + streamPosition.OooO0o0()) - (streamPosition.OooO0Oo() + streamPosition.OooO0o0()) >= 10000) {
                z = true;
            }
        }
        view.setEnabled(z);
    }
}
