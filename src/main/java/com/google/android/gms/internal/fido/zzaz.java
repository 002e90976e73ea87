package com.google.android.gms.internal.fido;

import java.util.AbstractList;

/** Immutable list over the first size elements of an array (the array is not copied). */
class zzaz<E> extends AbstractList<E> {
    private final Object[] array;
    private final int size;

    zzaz(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    /** A list view of the first size elements of array. */
    static <E> zzaz<E> zzh(Object[] array, int size) {
        return new zzaz<>(array, size);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public o00Oo0<E> listIterator(int index) {
        return new o00Oo0<E>(size, index) {
            @Override
            E get(int i) {
                return zzaz.this.get(i);
            }
        };
    }
}
