/*
 * Subclass of Oooo000 that only stores the OooO0O0_2 it is built with.
 */
package com.google.android.gms.cast.framework;

final class o000OO extends Oooo000 {
    final OooO0O0_2 OooO00o;

    o000OO(OooO0O0_2 owner) {
        this.OooO00o = owner;
    }
}
