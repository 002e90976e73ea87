/*
 * Read-only view over a window of another zzag. Indexes are checked against the window length and
 * then shifted by the offset into the parent. Nested sublists go straight to the parent instead of
 * stacking views.
 */
package com.google.android.gms.internal.common;

import javax.annotation.CheckForNull;

final class OooOO0 extends zzag {
    final zzag OooOOO0;
    final transient int OooOO0O;
    final transient int OooOO0o;

    OooOO0(zzag parent, int offset, int length) {
        super();
        this.OooOOO0 = parent;
        this.OooOO0O = offset;
        this.OooOO0o = length;
    }

    @Override
    public final Object get(int index) {
        o00O0O.OooO00o(index, this.OooOO0o, "index");
        // With offset 2, index 0 reads parent element 2.
        return this.OooOOO0.get(index + this.OooOO0O);
    }

    @Override
    public final zzag subList(int fromIndex, int toIndex) {
        o00O0O.OooO0OO(fromIndex, toIndex, this.OooOO0o);
        zzag parent = this.OooOOO0;
        int i = this.OooOO0O;
        // For a window at offset 2, subList(1, 3) becomes the parent's subList(3, 5).
        return parent.subList(fromIndex + i, toIndex + i);
    }

    @Override
    public final int size() {
        return this.OooOO0o;
    }

    @Override
    final int zzb() {
        // End position in the backing array: a parent zzc of 0, offset 2 and length 3 give 5.
        return this.OooOOO0.zzc() + this.OooOO0O + this.OooOO0o;
    }

    @Override
    final int zzc() {
        return this.OooOOO0.zzc() + this.OooOO0O;
    }

    @Override
    final boolean zzf() {
        return true;
    }

    @Override
    @CheckForNull
    final Object[] zzg() {
        return this.OooOOO0.zzg();
    }
}
