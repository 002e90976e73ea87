/*
 * Request built with true for the super flag that keeps the caller's int array and in OooOOOo
 * passes it with OooOOo0() to OoooO00.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzao;

final class Oooo0 extends o0O0O00 {
    final OooO OooOo0O;
    final int[] OooOo0;

    Oooo0(OooO mediaManager, boolean z, int[] iArr) {
        super(mediaManager, true);
        OooOo0O = mediaManager;
        OooOo0 = iArr;
    }

    @Override
    protected final void OooOOOo() throws zzao {
        OooO.o000oOoO(OooOo0O).OoooO00(OooOOo0(), OooOo0);
    }
}
