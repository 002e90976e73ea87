/*
 * Request whose OooOOOo passes this result's callback and the stored JSON data to Oooo0oO, on the
 * object returned by o000oOoO for the manager; the false flag lets listener callbacks run first.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzao;

import org.json.JSONObject;

final class o0OoOo0 extends o0O0O00 {
    final OooO OooOo0O;
    final JSONObject OooOo0;

    o0OoOo0(OooO manager, JSONObject data) {
        super(manager, false);
        this.OooOo0O = manager;
        this.OooOo0 = data;
    }

    @Override
    protected final void OooOOOo() throws zzao {
        OooO.o000oOoO(OooOo0O).Oooo0oO(OooOOo0(), OooOo0);
    }
}
