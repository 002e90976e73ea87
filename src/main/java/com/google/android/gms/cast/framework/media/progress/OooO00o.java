/*
 * Base class holding the media manager taken from a session. OooO0o0 stores session.OooOOo(), or
 * null for a null session, and OooO0o clears it. OooO0O0 therefore returns null before the first
 * OooO0o0 call and after clearing.
 */
package com.google.android.gms.cast.framework.media.progress;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class OooO00o {

    @Nullable
    protected com.google.android.gms.cast.framework.media.OooO OooO0O0() {
        return OooO00o;
    }

    @Nullable
    private com.google.android.gms.cast.framework.media.OooO OooO00o;

    public void OooO0o0(@NonNull com.google.android.gms.cast.framework.OooO0o session) {
        OooO00o = session != null ? session.OooOOo() : null;
    }

    public void OooO0OO() {

    }

    public void OooO0Oo() {

    }

    public void OooO0o() {
        OooO00o = null;
    }
}
