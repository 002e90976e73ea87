/*
 * Shows and enables a view only while the client from OooO0O0() is non-null, its OoooooO() check
 * passes and its OooOo0() check fails; otherwise the view takes the visibility value given to the
 * constructor and is disabled.
 */
package com.google.android.gms.internal.cast;

import android.view.View;

import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.progress.OooO00o;

public final class o000O00O extends OooO00o {
    private final View OooO0O0;
    private final int OooO0OO;

    public o000O00O(View view, int hiddenVisibility) {
        this.OooO0O0 = view;
        // A View visibility value, such as View.GONE or View.INVISIBLE, applied whenever the view
        // is hidden.
        this.OooO0OO = hiddenVisibility;
        view.setEnabled(false);
    }

    private final void OooO0oO() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient == null || !remoteMediaClient.OoooooO() || remoteMediaClient.OooOo0()) {
            OooO0O0.setVisibility(OooO0OO);
            OooO0O0.setEnabled(false);
        } else {
            OooO0O0.setVisibility(0);
            OooO0O0.setEnabled(true);
        }
    }

    @Override
    public final void OooO0OO() {
        OooO0oO();
    }

    /**
     * Only disables the view; its visibility is left as it was.
     */
    @Override
    public final void OooO0Oo() {
        OooO0O0.setEnabled(false);
    }

    @Override
    public final void OooO0o() {
        OooO0O0.setEnabled(false);
        super.OooO0o();
    }

    @Override
    public final void OooO0o0(OooO0o sessionManager) {
        super.OooO0o0(sessionManager);
        OooO0oO();
    }
}
