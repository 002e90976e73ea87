/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO0000Oo implements u6 {

    static final u6 OooO00o = new oO0000Oo();

    private oO0000Oo() {
        super();
    }
}
