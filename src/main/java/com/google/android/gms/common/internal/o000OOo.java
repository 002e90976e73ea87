package com.google.android.gms.common.internal;

import android.content.DialogInterface;
import android.util.Log;

/** A dialog button that starts the resolution of an error, then closes the dialog. */
public abstract class o000OOo implements DialogInterface.OnClickListener {

    /** Starts the resolution. */
    protected abstract void OooO00o();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            OooO00o();
        } catch (android.content.ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Failed to start resolution intent.", e);
        } finally {
            dialog.dismiss();
        }
    }
}
