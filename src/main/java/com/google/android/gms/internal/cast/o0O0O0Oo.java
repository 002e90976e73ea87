/*
 * Builds on a new mutable instance made from oo0OOoo.zzb.
 */
package com.google.android.gms.internal.cast;

/** Builder of oo0OOoo. */
public final class o0O0O0Oo extends o6 implements v7 {

    o0O0O0Oo(n ignored) {
        super(oo0OOoo.zzb);
    }
}
