package com.google.android.gms.internal.cast;

final class oOo0o0oO implements u6 {

    /**
     * Only instance; ooOOO0Oo.OooO00o() hands this same object to every caller.
     */
    static final u6 OooO00o = new oOo0o0oO();

    private oOo0o0oO() {
        super();
    }
}
