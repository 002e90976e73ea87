/*
 * Makes a view VISIBLE when there is no client from OooO0O0(), its OooOOOO() check fails or its
 * OooOOOo() check passes, and GONE in every other case; OooO0Oo forces it visible and OooO0o hides
 * it.
 */
package com.google.android.gms.internal.cast;

import android.view.View;

import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.progress.OooO00o;

public final class o000OO extends OooO00o {
    private final View OooO0O0;

    public o000OO(View view) {
        this.OooO0O0 = view;
    }

    private final void OooO0oO() {
        OooO remoteMediaClient = OooO0O0();
        if (remoteMediaClient == null || !remoteMediaClient.OooOOOO() || remoteMediaClient.OooOOOo()) {
            this.OooO0O0.setVisibility(0);
        } else {
            this.OooO0O0.setVisibility(8);
        }
    }

    @Override
    public final void OooO0OO() {
        OooO0oO();
    }

    /**
     * Forces the view visible without consulting the client.
     */
    @Override
    public final void OooO0Oo() {
        this.OooO0O0.setVisibility(0);
    }

    @Override
    public final void OooO0o() {
        // The view is left removed from layout whatever the client's state.
        this.OooO0O0.setVisibility(8);
        super.OooO0o();
    }

    @Override
    public final void OooO0o0(OooO0o sessionManager) {
        super.OooO0o0(sessionManager);
        OooO0oO();
    }
}
