/*
 * Callback that, when its OooO00o hook fires, hands control back to the owning
 * ExpandedControllerActivity through the static OooOOO0 accessor.
 */
package com.google.android.gms.cast.framework.media.widget;

import com.google.android.gms.internal.cast.o0000O00;

final class ActivityFinishCallback extends o0000O00 {
    final ExpandedControllerActivity activity;
    @Override
    public final void OooO00o() {
        ExpandedControllerActivity.OooOOO0(activity);
    }

    /**
     * The marker argument is ignored; only the activity is kept.
     */
    ActivityFinishCallback(ExpandedControllerActivity activity, FinishCallbackConstructorMarker marker) {
        this.activity = activity;
    }
}
