/*
 * Stateless u6 singleton; its private constructor keeps OooO00o the only instance.
 */
package com.google.android.gms.internal.cast;

final class ooo0o implements u6 {
    static final u6 OooO00o = new ooo0o();

    private ooo0o() {
    }
}
