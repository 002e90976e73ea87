/*
 * Click handler that forwards a tap to the media controller's Oooo0o action, but only while the
 * activity's OooO0oO view is clickable and a controller exists.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.view.View;

import com.google.android.gms.cast.framework.media.OooO;

final class ExpandedClickListener implements View.OnClickListener {
    final ExpandedControllerActivity activity;
    @Override
    public final void onClick(View view) {
        // Clickability is the gate, so making that view unclickable is enough to block the action.
        if (ExpandedControllerActivity.OooO0oO(activity).isClickable()) {
            OooO mediaController = ExpandedControllerActivity.OooO(activity);
            if (mediaController != null)
                mediaController.Oooo0o();
        }
    }

    ExpandedClickListener(ExpandedControllerActivity activity) {
        this.activity = activity;
    }
}
