/*
 * Request built with true for the super flag whose OooOOOo calls Oooo on OooO.o000oOoO's result
 * with OooOOo0().
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzao;

final class Oooo000 extends o0O0O00 {
    final OooO OooOo0;

    Oooo000(OooO mediaManager, boolean z) {
        super(mediaManager, true);
        OooOo0 = mediaManager;
    }

    @Override
    protected final void OooOOOo() throws zzao {
        OooO.o000oOoO(OooOo0).Oooo(OooOOo0());
    }
}
