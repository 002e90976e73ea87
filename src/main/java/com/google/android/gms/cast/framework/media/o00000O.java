/*
 * Button handler that, when the fragment's OooO0o value is present, cancels it and clears it
 * through OooO0oO.
 */
package com.google.android.gms.cast.framework.media;

import android.content.DialogInterface;

final class o00000O implements DialogInterface.OnClickListener {
    final TracksChooserDialogFragment OooOO0O;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TracksChooserDialogFragment tracksChooserDialogFragment = OooOO0O;
        // The null check turns a second click after clearing into a no-op.
        if (TracksChooserDialogFragment.OooO0o(tracksChooserDialogFragment) != null) {
            TracksChooserDialogFragment.OooO0o(tracksChooserDialogFragment).cancel();
            TracksChooserDialogFragment.OooO0oO(OooOO0O, null);
        }
    }

    o00000O(TracksChooserDialogFragment tracksChooserDialogFragment) {
        OooOO0O = tracksChooserDialogFragment;
    }
}
