package com.google.android.gms.internal.cast;

import android.view.View;

import com.google.android.gms.cast.framework.media.OooO;

/**
 * A UI controller that changes visibility of a view depending on the media client's
 * state.
 */
public final class o000O00 extends com.google.android.gms.cast.framework.media.progress.OooO00o {

    private final View OooO0O0;
    /**
     * Expected to be View.INVISIBLE or View.GONE and applied as given; View.VISIBLE would never
     * hide the view.
     */
    private final int OooO0OO;

    /**
     * Constructs a UI controller for the visibility of a given view based on whether a Cast
     * media is loaded.
     * @param view The view.
     * @param hiddenVisibility When invisible, which visibility code is used: {@link View#INVISIBLE} or
     * {@link View#GONE}.
     */
    public o000O00(View view, int hiddenVisibility) {
        this.OooO0O0 = view;
        this.OooO0OO = hiddenVisibility;
        // Only disabled; the view stays visible until the first OooO0oO run.
        view.setEnabled(false);
    }

    /**
     * Updates the visibility of the UI.
     */
    private final void OooO0oO() {
        OooO remoteMediaClient = OooO0O0();
        // Shown and enabled only when a client exists, Oooooo() is true and OooOo0() is false;
        // otherwise hidden with the stored code and disabled.
        if (remoteMediaClient != null) {
            if (remoteMediaClient.Oooooo()) {
                if (!remoteMediaClient.OooOo0()) {
                    OooO0O0.setVisibility(View.VISIBLE);
                    OooO0O0.setEnabled(true);
                    return;
                }
            }
        }
        OooO0O0.setVisibility(OooO0OO);
        OooO0O0.setEnabled(false);
    }

    @Override
    public final void OooO0OO() {
        OooO0oO();
    }

    @Override
    public final void OooO0Oo() {
        OooO0O0.setEnabled(false);
    }
    /**
     * Called when the session has become disconnected. We'll reset the state.
     */
    @Override
    public final void OooO0o() {
        // Disables without changing visibility, so a visible view stays shown after the session
        // ends.
        OooO0O0.setEnabled(false);
        super.OooO0o();
    }

    /**
     * Called when a new Cast Session has just been started. We'll update the visibility.
     *
     * @param session The new session.
     */
    @Override
    public final void OooO0o0(com.google.android.gms.cast.framework.OooO0o session) {
        super.OooO0o0(session);
        OooO0oO();
    }
}
