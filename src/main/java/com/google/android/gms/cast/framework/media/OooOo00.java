/*
 * Keeps the caller's long array by reference and in OooOOOo passes it with OooOOo0() to OooOO0o,
 * so later changes to that array are seen.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzao;

final class OooOo00 extends o0O0O00 {
    final OooO OooOo0O;
    final long[] OooOo0;

    OooOo00(OooO mediaManager, long[] jArr) {
        super(mediaManager, false);
        OooOo0O = mediaManager;
        OooOo0 = jArr;
    }

    @Override
    protected final void OooOOOo() throws zzao {
        OooO.o000oOoO(OooOo0O).OooOO0o(OooOOo0(), OooOo0);
    }
}
