/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO00Oo0 implements u6 {

    static final u6 OooO00o = new oO00Oo0();

    private oO00Oo0() {
        super();
    }
}
