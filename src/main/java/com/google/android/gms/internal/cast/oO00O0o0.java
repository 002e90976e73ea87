/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO00O0o0 implements u6 {

    static final u6 OooO00o = new oO00O0o0();

    private oO00O0o0() {
        super();
    }
}
