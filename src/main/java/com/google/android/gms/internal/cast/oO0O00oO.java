/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO0O00oO implements u6 {

    static final u6 OooO00o = new oO0O00oO();

    private oO0O00oO() {
        super();
    }
}
