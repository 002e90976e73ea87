/*
 * Click handler that passes the fragment and its two adapters to
 * TracksChooserDialogFragment.OooO0oo; the dialog and clicked index are ignored.
 */
package com.google.android.gms.cast.framework.media;

import android.content.DialogInterface;

final class o00000OO implements DialogInterface.OnClickListener {
    final TracksChooserDialogFragment OooOOO0;
    final o0000O00 OooOO0O;
    final o0000O00 OooOO0o;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TracksChooserDialogFragment.OooO0oo(OooOOO0, OooOO0O, OooOO0o);
    }

    /**
     * Both adapters are fixed at construction, so the click uses whatever state they hold at that
     * moment.
     */
    o00000OO(TracksChooserDialogFragment tracksChooserDialogFragment, o0000O00 tracksChooserAdapter, o0000O00 tracksChooserAdapter2) {
        OooOOO0 = tracksChooserDialogFragment;
        OooOO0O = tracksChooserAdapter;
        OooOO0o = tracksChooserAdapter2;
    }
}
