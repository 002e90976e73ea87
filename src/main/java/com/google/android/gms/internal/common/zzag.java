package com.google.android.gms.internal.common;

import java.util.AbstractList;
import java.util.ListIterator;
import java.util.RandomAccess;

/** An immutable list; views of it ({@link OooOO0}) share the backing array ({@link #zzg()}). */
public abstract class zzag extends AbstractList<Object> implements RandomAccess {

    zzag() {}

    @Override
    public abstract Object get(int index);

    @Override
    public abstract int size();

    /** A view of [fromIndex, toIndex) of this list. */
    @Override
    public zzag subList(int fromIndex, int toIndex) {
        o00O0O.OooO0OO(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        return length == 0 ? OooOOO0.OooOO0O : new OooOO0(this, fromIndex, length);
    }

    /** Copies the elements into arr from offset; returns the offset after the last one. */
    int zza(Object[] arr, int offset) {
        int n = size();
        for (int i = 0; i < n; i++) {
            arr[offset + i] = get(i);
        }
        return offset + n;
    }

    /** The end of this list's range in the backing array. */
    abstract int zzb();

    /** The start of this list's range in the backing array. */
    abstract int zzc();

    /** Whether this list is a view of part of another. */
    abstract boolean zzf();

    /** The backing array, or null. */
    abstract Object[] zzg();

    @Override
    public ListIterator<Object> listIterator(int index) {
        return new OooO(this, index);
    }

    @Override
    public ListIterator<Object> listIterator() {
        return listIterator(0);
    }
}
