/*
 * Adds to the progress base class a boolean flag, true until OooO0oO changes it and read through
 * OooO(), plus an abstract OooO0oo(long) hook.
 */
package com.google.android.gms.internal.cast;

import com.google.android.gms.cast.framework.media.progress.OooO00o;

public abstract class o000O0Oo extends OooO00o {
    private boolean OooO0O0 = true;

    public final boolean OooO() {
        return OooO0O0;
    }

    public abstract void OooO0oo(long position);

    public void OooO0oO(boolean enabled) {
        OooO0O0 = enabled;
    }
}
