/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO000Oo implements u6 {

    static final u6 OooO00o = new oO000Oo();

    private oO000Oo() {
        super();
    }
}
