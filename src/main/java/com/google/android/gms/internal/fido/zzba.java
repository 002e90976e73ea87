package com.google.android.gms.internal.fido;

import java.util.AbstractSet;

import javax.annotation.CheckForNull;

/** Base of the immutable sets: their elements sit in one array, also shown as a list. */
abstract class zzba<E> extends AbstractSet<E> {
    @CheckForNull
    private transient zzaz<E> asList;

    /** Copies the elements into destination from offset on; returns the offset after them. */
    abstract int zza(Object[] destination, int offset);

    /** An iterator that refuses changes. */
    public abstract o00Oo0<E> zzd_2();

    /** Builds the list view of the elements. */
    abstract zzaz<E> zzh();

    /** End index of the elements in the backing array. */
    abstract int zzb();

    /** Start index of the elements in the backing array. */
    abstract int zzc();

    /** The backing array (not a copy). */
    abstract Object[] zze();

    /** Whether hashCode() is kept and so costs nothing. */
    abstract boolean zzj();

    /** The elements as a list, built once. */
    zzaz<E> zzg() {
        zzaz<E> list = asList;
        if (list == null) {
            list = zzh();
            asList = list;
        }
        return list;
    }
}
