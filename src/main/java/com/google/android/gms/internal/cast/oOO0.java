/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class oOO0 implements u6 {

    static final u6 OooO00o = new oOO0();

    private oOO0() {
        super();
    }
}
