/*
 * Subclass of o6 that passes m1.zzb to its parent and ignores its n argument.
 */
package com.google.android.gms.internal.cast;

public final class l1 extends o6 implements v7 {

    l1(n ignored) {
        super(m1.zzb);
    }
}
