/*
 * Reacts to media controller events by refreshing or closing ExpandedControllerActivity. Most
 * events run one of the activity's static hooks, two do nothing, and one replaces the OooO0oo text
 * with the loading string.
 */
package com.google.android.gms.cast.framework.media.widget;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.OooO;

final class MediaControllerListener implements OooO.OooO0O0_2 {
    @Override
    public final void OooO() {
        OooO mediaController = ExpandedControllerActivity.OooO(activity);
        // When a controller exists and OooOOOO() is true, the OoooOOO flag is cleared and both
        // hooks run. Otherwise the activity finishes unless the flag is set; for example, with no
        // controller and the flag false, finish() is called.
        if (mediaController != null && mediaController.OooOOOO()) {
            activity.OoooOOO = false;
            ExpandedControllerActivity.OooOO0O(activity);
            ExpandedControllerActivity.OooOOO0(activity);
        } else if (!activity.OoooOOO) {
            activity.finish();
        }
    }

    @Override
    public final void OooO0O0() {}

    @Override
    public final void OooOO0o() {
        ExpandedControllerActivity.OooOOO0(activity);
    }

    @Override
    public final void OooO00o() {
        ExpandedControllerActivity.OooOO0o(activity);
    }

    @Override
    public final void OooO0oO() {}

    @Override
    public final void OooO0OO() {
        ExpandedControllerActivity.OooO0oo(activity)
                .setText(activity.getResources()
                        .getString(R.string.cast_expanded_controller_loading));
    }

    /**
     * The marker argument is ignored; only the activity is kept.
     */
    MediaControllerListener(ExpandedControllerActivity activity, MediaListenerConstructorMarker marker) {
        this.activity = activity;
    }

    final ExpandedControllerActivity activity;
}
