/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO0o0o implements u6 {

    static final u6 OooO00o = new oO0o0o();

    private oO0o0o() {
        super();
    }
}
