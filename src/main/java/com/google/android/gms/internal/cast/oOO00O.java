/*
 * Overrides one callback of o00O0O0O: it logs the end, then hands the stored o00O00OO to its
 * static OooO0O0.
 */
package com.google.android.gms.internal.cast;

final class oOO00O extends o00O0O0O {

    oOO00O(o00O00OO manager) {
        super();
        this.OooO00o = manager;
    }

    @Override
    public final void OooOOOo(int status) {
        o00O00OO.OooO00o().OooO00o("onRemoteDisplayEnded");
        o00O00OO.OooO0O0(this.OooO00o);
    }

    final o00O00OO OooO00o;
}
