/*
 * Keeps one eagerly created shared instance; the private constructor blocks outside construction.
 */
package com.google.android.gms.internal.cast;

final class o0oo0000 implements u6 {

    static final u6 OooO00o = new o0oo0000();

    private o0oo0000() {
        super();
    }
}
