/*
 * Encodes fields in the layout the reader expects. Fixed-size values get a short header because
 * their size is known up front. Strings, arrays, bundles, binders and parcelables open a field
 * with a placeholder size and patch it once the value is written. An object is one such open field
 * with id OBJECT_HEADER, started by OooO00o and closed by OooO0O0 with the position OooO00o
 * returned. Nullable writers either write a size-0 header for null or leave the field out, and the
 * long names forward to, or sit beside, the short ones.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes fields as (header, value) pairs: the header holds the field id in its low 16 bits and the
 * size in its high 16 bits, or 0xFFFF there followed by an int size. An object is the field
 * {@link #OBJECT_HEADER} whose size is filled in at the end.
 */
public final class SafeParcelWriter {

    /** Field id of the header around a whole object. */
    public static final int OBJECT_HEADER = 20293;

    private SafeParcelWriter() {}

    private static void writeHeader(Parcel parcel, int id, int size) {
        // Sizes of 0xFFFF and up need the long form, since all ones in the top half marks the long
        // form itself. Example: id 3 with size 4 gives 0x00040003; id 3 with size 70000 gives
        // 0xFFFF0003 followed by 70000.
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    // opens a field of unknown size; returns where its data starts
    private static int begin(Parcel parcel, int id) {
        // Always the long form, because the size is unknown until the value is written; finish
        // patches the 0 afterwards.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder int; for example, start 12 and end 40 write 28 there, and
        // the position then returns to 40 for the next field.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Begins an object; the returned position goes to {@link #OooO0O0}. */
    public static int OooO00o(Parcel parcel) {
        // The result must reach OooO0O0 after the last field, or the object's recorded size stays
        // 0.
        return begin(parcel, OBJECT_HEADER);
    }

    /** Ends the object begun at start. */
    public static void OooO0O0(Parcel parcel, int start) {
        finish(parcel, start);
    }

    public static void OooO0OO(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        // Booleans go as a 4-byte int, 1 or 0.
        parcel.writeInt(value ? 1 : 0);
    }

    public static void OooOO0O(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value);
    }

    public static void writeFloat(Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    private static boolean nullField(Parcel parcel, int id, Object value, boolean writeNull) {
        // Returns true when the caller must stop because the value is null. A size-0 header is
        // written only if writeNull asks for it; otherwise the field is left out of the parcel
        // entirely.
        if (value != null) return false;
        if (writeNull) writeHeader(parcel, id, 0);
        return true;
    }

    public static void OooOo00(Parcel parcel, int id, String value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        // A string's byte size is not known up front, so it goes through begin and finish.
        int start = begin(parcel, id);
        parcel.writeString(value);
        finish(parcel, start);
    }

    public static void OooOO0(Parcel parcel, int id, IBinder value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        int start = begin(parcel, id);
        parcel.writeStrongBinder(value);
        finish(parcel, start);
    }

    public static void OooO0o0(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        int start = begin(parcel, id);
        parcel.writeBundle(value);
        finish(parcel, start);
    }

    public static void OooOOo(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        int start = begin(parcel, id);
        // The parcelable writes its own body, and the field size covers whatever it wrote.
        value.writeToParcel(parcel, flags);
        finish(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        OooOOo(parcel, id, value, flags, writeNull);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        OooOo00(parcel, id, value, writeNull);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        OooOO0O(parcel, id, value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        OooO0OO(parcel, id, value);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        OooO0o0(parcel, id, value, writeNull);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value, boolean writeNull) {
        OooOO0(parcel, id, value, writeNull);
    }

    public static void writeLongObject(Parcel parcel, int id, Long value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        // A non-null boxed value is written like its primitive, so the reader's size check of 8
        // passes.
        writeLong(parcel, id, value);
    }

    public static void writeIntegerObject(Parcel parcel, int id, Integer value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        OooOO0O(parcel, id, value);
    }

    public static void writeBooleanObject(Parcel parcel, int id, Boolean value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        OooO0OO(parcel, id, value);
    }

    public static void writeDoubleObject(Parcel parcel, int id, Double value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        writeDouble(parcel, id, value);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        int start = begin(parcel, id);
        parcel.writeByteArray(value);
        finish(parcel, start);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        int start = begin(parcel, id);
        parcel.writeIntArray(value);
        finish(parcel, start);
    }

    public static void writeLongArray(Parcel parcel, int id, long[] value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        int start = begin(parcel, id);
        parcel.writeLongArray(value);
        finish(parcel, start);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        int start = begin(parcel, id);
        parcel.writeStringArray(value);
        finish(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        int start = begin(parcel, id);
        parcel.writeStringList(value);
        finish(parcel, start);
    }

    /** Writes an array of parcelables, each as its own sized entry (0 marks a null). */
    public static <T extends Parcelable> void OooOo0o(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        int start = begin(parcel, id);
        // The element count comes first, then a flag-prefixed entry for each element, as the
        // reader's typed array expects.
        parcel.writeInt(value.length);
        for (T item : value) writeEntry(parcel, item, flags);
        finish(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        OooOo0o(parcel, id, value, flags, writeNull);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value, boolean writeNull) {
        if (nullField(parcel, id, value, writeNull)) return;
        int start = begin(parcel, id);
        parcel.writeInt(value.size());
        // List entries are always written with flags 0.
        for (T item : value) writeEntry(parcel, item, 0);
        finish(parcel, start);
    }

    // one entry: 0 for null, else 1 and the parcelable
    private static void writeEntry(Parcel parcel, Parcelable item, int flags) {
        // A null entry is only the 0 flag, with no body.
        if (item == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        item.writeToParcel(parcel, flags);
    }

    public static void writeAccount(Parcel parcel, int id, Account value, int flags, boolean writeNull) {
        // An Account goes through the generic parcelable path using its own writeToParcel.
        OooOOo(parcel, id, value, flags, writeNull);
    }
}
