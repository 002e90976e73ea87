/*
 * Request whose OooOOOo passes this result's callback and the stored OooOO0O request to OooOO0O,
 * on the object returned by o000oOoO for the manager; the false flag lets listener callbacks run
 * first.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.internal.zzao;

final class oo000o extends o0O0O00 {
    final OooO OooOo0O;
    final com.google.android.gms.cast.OooOO0O OooOo0;

    oo000o(OooO manager, com.google.android.gms.cast.OooOO0O request) {
        super(manager, false);
        this.OooOo0O = manager;
        this.OooOo0 = request;
    }

    @Override
    protected final void OooOOOo() throws zzao {
        OooO.o000oOoO(OooOo0O).OooOO0O(OooOOo0(), OooOo0);
    }
}
