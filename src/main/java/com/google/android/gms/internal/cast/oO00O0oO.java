/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO00O0oO implements u6 {

    static final u6 OooO00o = new oO00O0oO();

    private oO00O0oO() {
        super();
    }
}
