/*
 * Keeps a view VISIBLE while the client from OooO0O0() is non-null and passes its OooOOOO() check,
 * and otherwise applies the visibility value given to the constructor; OooO0o applies that hidden
 * value before handing off to the base class.
 */
package com.google.android.gms.internal.cast;

import android.view.View;

import com.google.android.gms.cast.framework.OooO0o;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.progress.OooO00o;

public final class o000OO0O extends OooO00o {
    private final View OooO0O0;
    private final int OooO0OO;

    public o000OO0O(View view, int hiddenVisibility) {
        this.OooO0O0 = view;
        // A View visibility value used on every path that hides the view; the view's enabled state
        // is never changed here.
        this.OooO0OO = hiddenVisibility;
    }

    private final void OooO0oO() {
        OooO sessionManager = OooO0O0();
        if (sessionManager == null || !sessionManager.OooOOOO()) {
            this.OooO0O0.setVisibility(this.OooO0OO);
        } else {
            this.OooO0O0.setVisibility(0);
        }
    }

    @Override
    public final void OooO0OO() {
        OooO0oO();
    }

    @Override
    public final void OooO0o() {
        this.OooO0O0.setVisibility(this.OooO0OO);
        super.OooO0o();
    }

    @Override
    public final void OooO0o0(OooO0o sessionManager) {
        super.OooO0o0(sessionManager);
        OooO0oO();
    }
}
