package com.google.android.gms.internal.cast;

import android.view.View;

/**
 * A UI controller that enables/disables a UI element (view) when a Cast session is
 * established/not established.
 */
public final class o0000O0O extends com.google.android.gms.cast.framework.media.progress.OooO00o {
    /**
     * The view's state follows only session start and end; media state is never checked.
     */
    private final View OooO0O0;
    /**
     * Constructs a new controller that enables/disables a given button based on whether a Cast
     * session is established.
     * @param view The button view.
     */
    public o0000O0O(View view) {
        this.OooO0O0 = view;
        // Disabled until the first session start.
        view.setEnabled(false);
    }

    /**
     * Called when the session has become disconnected. We'll reset the state.
     */
    @Override
    public final void OooO0o() {
        OooO0O0.setEnabled(false);
        super.OooO0o();
    }

    /**
     * Called when a new Cast Session has just been started. We'll set the button to be enabled.
     *
     * @param session The new session.
     */
    @Override
    public final void OooO0o0(com.google.android.gms.cast.framework.OooO0o session) {
        super.OooO0o0(session);
        // Enabled as soon as a session exists, even before any media is loaded.
        OooO0O0.setEnabled(true);
    }
}
