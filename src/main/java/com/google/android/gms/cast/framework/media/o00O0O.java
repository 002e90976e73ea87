/*
 * Request task that holds a JSON object. OooOOOo passes OooOOo0() and that object to OooOOO on the
 * object returned by OooO.o000oOoO.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzao;

import org.json.JSONObject;

final class o00O0O extends o0O0O00 {

    final OooO OooOo0O;
    final JSONObject OooOo0;

    o00O0O(OooO mediaManager, JSONObject json) {
        super(mediaManager, false);
        this.OooOo0O = mediaManager;
        this.OooOo0 = json;
    }

    @Override
    protected final void OooOOOo() throws zzao {
        OooO.o000oOoO(this.OooOo0O).OooOOO(OooOOo0(), this.OooOo0);
    }
}
