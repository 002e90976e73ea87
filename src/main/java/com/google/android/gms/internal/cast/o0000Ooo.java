package com.google.android.gms.internal.cast;

import android.view.View;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.cast.framework.media.OooO;

/** Controller for the view implementing the SeekBar. */
public final class o0000Ooo extends com.google.android.gms.cast.framework.media.progress.OooO00o implements OooO.OooO_2 {
    private final View OooO0O0;
    private final com.google.android.gms.cast.framework.media.progress.OooO0OO_2 OooO0OO;

    /**
     * Creates a new controller that enables/disables the view implementing a seek bar based on
     * whether a media is connected.
     * @param view The view where the SeekBar is represented.
     * @param remoteProgress a local progress provider that monitors the progress of the seek bar.
     */
    public o0000Ooo(
            View view, com.google.android.gms.cast.framework.media.progress.OooO0OO_2 remoteProgress) {
        this.OooO0O0 = view;
        this.OooO0OO = remoteProgress;
        // Disabled until a session starts and OooO0oO decides otherwise.
        view.setEnabled(false);
    }

    /**
     * Called when the status has changed.
     */
    @Override
    public final void OooO0OO() {
        OooO0oO();
    }

    /**
     * Called when the session has become disconnected. We'll reset the state.
     */
    @Override
    public final void OooO0o() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient != null) {
            // Removes the listener added in OooO0o0 with the same client.
            remoteMediaClient.Oooo00O(this);
        }
        OooO0O0.setEnabled(false);
        super.OooO0o();
        // Runs after super.OooO0o(), so the result depends on what OooO0O0() returns once the
        // session has ended.
        OooO0oO();
    }

    /**
     * Called when a new Cast Session has just been started. Registers for progress updates.
     *
     * @param session The new session.
     */
    @Override
    public final void OooO0o0(com.google.android.gms.cast.framework.OooO0o session) {
        super.OooO0o0(session);
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient != null) {
            long updateInterval = 1000;
            // Registers this controller for progress callbacks; each callback re-evaluates the
            // enabled state through OooO00o.
            remoteMediaClient.OooO0OO(this, updateInterval);
        }
        OooO0oO();
    }

    @Override
    public final void OooO0Oo() {
        OooO0O0.setEnabled(false);
    }

    @Override
    public final void OooO00o(long progress, long duration) {
        OooO0oO();
    }

    @VisibleForTesting
    final void OooO0oO() {
        OooO remoteMediaClient = OooO0O0();
        // Disabled with no client, when OooOOOO() is false, or when OooOo0() is true. When
        // OooOOo0() is true, enabled only if o0OoOo0() is true and the progress source's OooOOO0()
        // is false; otherwise always enabled.
        if (remoteMediaClient != null && remoteMediaClient.OooOOOO()) {
            if (!remoteMediaClient.OooOo0()) {
                if (remoteMediaClient.OooOOo0()) {
                    OooO0O0.setEnabled(remoteMediaClient.o0OoOo0() && !OooO0OO.OooOOO0());
                } else {
                    OooO0O0.setEnabled(true);
                }
                return;
            }
        }
        OooO0O0.setEnabled(false);
    }
}
