/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO00o00 implements u6 {

    static final u6 OooO00o = new oO00o00();

    private oO00o00() {
        super();
    }
}
