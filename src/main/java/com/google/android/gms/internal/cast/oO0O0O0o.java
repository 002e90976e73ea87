/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO0O0O0o implements u6 {

    static final u6 OooO00o = new oO0O0O0o();

    private oO0O0O0o() {
        super();
    }
}
