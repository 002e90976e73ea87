/*
 * Request task built from an OooO and a MediaLoadRequestData. OooOOOo passes OooOOo0() and the
 * stored load data to Oooo0o on the object returned by OooO.o000oOoO.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;

final class o000oOoO extends o0O0O00 {

    final OooO OooOo0O;
    final MediaLoadRequestData OooOo0;

    o000oOoO(OooO mediaManager, MediaLoadRequestData mediaLoadRequestData) {
        super(mediaManager, false);
        this.OooOo0O = mediaManager;
        this.OooOo0 = mediaLoadRequestData;
    }

    @Override
    protected final void OooOOOo() {
        OooO.o000oOoO(this.OooOo0O).Oooo0o(OooOOo0(), this.OooOo0);
    }
}
