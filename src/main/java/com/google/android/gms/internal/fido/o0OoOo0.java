/*
 * Immutable hash set backed by two arrays: the elements in order, used for copying, the list view
 * and iteration, and an open-addressing table with a mask, used only by contains. The hash code
 * and size are fixed at construction and returned as stored. Iteration and zzd_2 both start a list
 * iterator at index 0 of the zzg view.
 */
package com.google.android.gms.internal.fido;

import java.util.Iterator;

import javax.annotation.CheckForNull;

final class o0OoOo0 extends zzba {
    private static final Object[] OooOO0O = new Object[0];
    /**
     * Shared empty instance: both arrays are the same zero-length array, so contains returns false
     * at once and size is 0.
     */
    static final o0OoOo0 OooOO0o = new o0OoOo0(OooOO0O, 0, OooOO0O, 0, 0);
    final transient Object[] OooOOO0;
    final transient Object[] OooOOOO;
    private final transient int OooOOO;
    private final transient int OooOOOo;
    private final transient int OooOOo0;

    o0OoOo0(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.OooOOO0 = elements;
        this.OooOOO = hashCode;
        this.OooOOOO = table;
        this.OooOOOo = mask;
        this.OooOOo0 = size;
    }

    @Override
    public final boolean contains(@CheckForNull Object obj) {
        Object[] table = this.OooOOOO;
        // A null argument or an empty table answers false without hashing.
        if (obj == null || table.length == 0) {
            return false;
        }
        // Probes the hash table slot by slot until the element or an empty slot is found.
        int index = OooOo00.OooO00o(obj.hashCode());
        while (true) {
            // The mask wraps the probe back to the start; with mask 7, index 8 becomes 0. The loop
            // ends only on a match or a null slot, so the table must keep at least one empty slot.
            index &= this.OooOOOo;
            Object candidate = table[index];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(obj)) {
                return true;
            }
            index++;
        }
    }

    @Override
    public final Iterator iterator() {
        return zzg().listIterator(0);
    }

    @Override
    final int zza(Object[] destination, int offset) {
        // Copies the first size elements into destination from offset and returns the next free
        // offset; size 3 at offset 2 returns 5.
        System.arraycopy(this.OooOOO0, 0, destination, offset, this.OooOOo0);
        return offset + this.OooOOo0;
    }

    @Override
    public final o00Oo0 zzd_2() {
        return zzg().listIterator(0);
    }

    @Override
    final zzaz zzh() {
        return zzaz.zzh(this.OooOOO0, this.OooOOo0);
    }

    @Override
    public final int hashCode() {
        return this.OooOOO;
    }

    @Override
    public final int size() {
        return this.OooOOo0;
    }

    @Override
    final int zzb() {
        return this.OooOOo0;
    }

    @Override
    final int zzc() {
        return 0;
    }

    @Override
    final Object[] zze() {
        return this.OooOOO0;
    }

    @Override
    final boolean zzj() {
        return true;
    }
}
