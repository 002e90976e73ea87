/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO000O0 implements u6 {

    static final u6 OooO00o = new oO000O0();

    private oO000O0() {
        super();
    }
}
