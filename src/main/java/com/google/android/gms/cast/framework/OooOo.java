/*
 * Base whose three callbacks all do nothing by default, so subclasses override only those they
 * need.
 */
package com.google.android.gms.cast.framework;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.SessionState;

public abstract class OooOo {

    public void OooO00o(final int id, final int status) {
    }

    public void OooO0O0(final int id, @NonNull final SessionState state) {
    }

    public void OooO0OO(int event) {
    }
}
