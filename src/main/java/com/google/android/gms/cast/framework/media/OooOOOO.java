/*
 * Request whose OooOOOo forwards OooOOo0() to OooOO0 on the object OooO.o000oOoO returns for the
 * manager; no zzao is declared.
 */
package com.google.android.gms.cast.framework.media;

final class OooOOOO extends o0O0O00 {
    final OooO OooOo0;

    OooOOOO(OooO mediaManager) {
        super(mediaManager, false);
        OooOo0 = mediaManager;
    }

    @Override
    protected final void OooOOOo() {
        OooO.o000oOoO(OooOo0).OooOO0(OooOOo0());
    }
}
