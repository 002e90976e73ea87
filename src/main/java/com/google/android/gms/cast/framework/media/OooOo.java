/*
 * Keeps a JSONObject and in OooOOOo calls OooO(OooOOo0(), 0, -1L, null, 1, null, null, json);
 * OooOo0 is identical except for -1 in place of 1.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzao;

import org.json.JSONObject;

final class OooOo extends o0O0O00 {
    final OooO OooOo0O;
    final JSONObject OooOo0;

    OooOo(OooO mediaManager, JSONObject jSONObject) {
        super(mediaManager, false);
        OooOo0O = mediaManager;
        OooOo0 = jSONObject;
    }

    @Override
    protected final void OooOOOo() throws zzao {
        OooO.o000oOoO(OooOo0O).OooO(OooOOo0(), 0, -1L, null, 1, null, null, OooOo0);
    }
}
