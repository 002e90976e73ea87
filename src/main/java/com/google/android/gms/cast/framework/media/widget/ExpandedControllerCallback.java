/*
 * Cast callback whose OooO0o0 event makes ExpandedControllerActivity run its OooOO0O hook, the
 * same hook MediaControllerListener calls.
 */
package com.google.android.gms.cast.framework.media.widget;

import com.google.android.gms.cast.OooO00o;

final class ExpandedControllerCallback extends OooO00o.OooO0o {
    final ExpandedControllerActivity activity;
    @Override
    public final void OooO0o0() {
        ExpandedControllerActivity.OooOO0O(activity);
    }

    ExpandedControllerCallback(ExpandedControllerActivity activity) {
        this.activity = activity;
    }
}
