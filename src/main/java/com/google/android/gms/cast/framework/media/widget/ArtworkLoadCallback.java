/*
 * Takes a loaded artwork bitmap and swaps the activity's OooO0o view out for its OooO0o0 image
 * view, which then shows the bitmap.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

import com.google.android.gms.cast.framework.media.internal.OooO00o;

final class ArtworkLoadCallback implements OooO00o {
    final ExpandedControllerActivity activity;
    @Override
    @TargetApi(23)
    public final void OooO00o(Bitmap bitmap) {
        // A null bitmap means no image arrived, so both views keep their current visibility.
        if (bitmap != null) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE; each view is null-checked on its
            // own, since either getter may return null.
            if (ExpandedControllerActivity.OooO0o(activity) != null)
                ExpandedControllerActivity.OooO0o(activity)
                        .setVisibility(8);
            if (ExpandedControllerActivity.OooO0o0(activity) != null) {
                ExpandedControllerActivity.OooO0o0(activity)
                        .setVisibility(0);
                ExpandedControllerActivity.OooO0o0(activity)
                        .setImageBitmap(bitmap);
            }
        }
    }

    ArtworkLoadCallback(ExpandedControllerActivity activity) {
        this.activity = activity;
    }
}
