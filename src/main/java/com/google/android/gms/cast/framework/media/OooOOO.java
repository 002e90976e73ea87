/*
 * Request whose OooOOOo passes OooOOo0() to OooOOO0 on the object OooO.o000oOoO gives for the
 * stored manager, possibly throwing zzao.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzao;

final class OooOOO extends o0O0O00 {
    final OooO OooOo0;

    OooOOO(OooO mediaManager) {
        super(mediaManager, false);
        OooOo0 = mediaManager;
    }

    @Override
    protected final void OooOOOo() throws zzao {
        OooO.o000oOoO(OooOo0).OooOOO0(OooOOo0());
    }
}
