/*
 * Immutable list made of an array and a count, where only the first size slots are elements;
 * OooOO0O is a shared empty instance. It reports a start offset of 0 within its own array, and
 * OooOO0 views build on that.
 */
package com.google.android.gms.internal.common;

import java.util.Objects;

import org.jspecify.nullness.NullMarked;

@NullMarked
final class OooOOO0 extends zzag {
    static final zzag OooOO0O = new OooOOO0(new Object[0], 0);
    final transient Object[] OooOO0o;
    private final transient int OooOOO0;

    OooOOO0(Object[] elements, int size) {
        this.OooOO0o = elements;
        this.OooOOO0 = size;
    }

    @Override
    public final Object get(int index) {
        o00O0O.OooO00o(index, this.OooOOO0, "index");
        Object obj = this.OooOO0o[index];
        // A null slot within range fails here instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    final int zza(Object[] objArr, int offset) {
        // Copies exactly size elements and returns the next free offset; offset 4 with size 3
        // gives 7.
        System.arraycopy(this.OooOO0o, 0, objArr, offset, this.OooOOO0);
        return offset + this.OooOOO0;
    }

    @Override
    public final int size() {
        return this.OooOOO0;
    }

    @Override
    final int zzb() {
        return this.OooOOO0;
    }

    @Override
    final int zzc() {
        return 0;
    }

    @Override
    final boolean zzf() {
        return false;
    }

    @Override
    final Object[] zzg() {
        return this.OooOO0o;
    }
}
