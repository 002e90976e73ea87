/*
 * Stateless u6 singleton; its private constructor keeps OooO00o the only instance.
 */
package com.google.android.gms.internal.cast;

final class oo0oO0 implements u6 {
    static final u6 OooO00o = new oo0oO0();

    private oo0oO0() {
    }
}
