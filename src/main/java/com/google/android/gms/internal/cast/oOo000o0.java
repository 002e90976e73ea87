package com.google.android.gms.internal.cast;

final class oOo000o0 implements u6 {

    /**
     * Only instance; oO0.OooO00o() hands this same object to every caller.
     */
    static final u6 OooO00o = new oOo000o0();

    private oOo000o0() {
        super();
    }
}
