/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO0Oo0o0 implements u6 {

    static final u6 OooO00o = new oO0Oo0o0();

    private oO0Oo0o0() {
        super();
    }
}
