/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oO00OOOo implements u6 {

    static final u6 OooO00o = new oO00OOOo();

    private oO00OOOo() {
        super();
    }
}
