/*
 * Decodes fields laid out as a header int plus a sized value: the header's low 16 bits give the
 * field id and its high 16 bits the size, or 0xFFFF there with the size in the next int.
 * validateObjectHeader opens an object and returns its end position. Each field is then read by
 * its header, and ensureAtEnd confirms that the position landed exactly on that end. Fixed-size
 * readers demand an exact size, nullable readers take size 0 as null, and every variable-size
 * reader jumps to the field's recorded end afterwards. The short names at the bottom forward to
 * the readers above.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Reads what {@link SafeParcelWriter} writes: sized fields, found by id, in any order. */
public final class SafeParcelReader {

    private SafeParcelReader() {}

    /** Thrown when a parcel does not hold what the header promises. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            // Adds where parsing stopped and how big the parcel is, so the message shows where in
            // the parcel reading failed.
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /**
     * One raw int; getFieldId and readSize split the id and size out of it.
     */
    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        // Example: header 0x00040003 gives field id 3.
        return header & 0xFFFF;
    }

    public static int readSize(Parcel parcel, int header) {
        // The short form keeps the size in the top half, so 0x00040003 gives 4, and the mask after
        // the shift drops sign extension. All ones up there means the size follows as its own int.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return (header >> 16) & 0xFFFF;
        }
        return parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        // Both the header and the size are read before the id is checked, so start is the first
        // byte after the header.
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != SafeParcelWriter.OBJECT_HEADER) {
            throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = start + size;
        // end < start catches a negative size or an int overflow from a huge one; end past
        // dataSize catches a size the parcel can't hold. Example: start 8, size 100 and dataSize
        // 60 give end 108, which fails.
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Moves past the value using only its recorded size, which lets a reader ignore ids it
        // does not know.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        // The match must be exact: stopping short of the end and reading past it both fail.
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        // Fixed-size fields must carry exactly the size the writer uses; for example, an int field
        // that arrives with size 8 throws here.
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    // size of a nullable field; 0 means the value is null
    private static int start(Parcel parcel, int header) {
        return readSize(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static short readShort(Parcel parcel, int header) {
        // Shorts travel as a full 4-byte int, and the cast keeps only the low 16 bits, so 70000
        // comes back as 4464.
        checkSize(parcel, header, 4);
        return (short) parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        // Any nonzero int reads as true, not just 1.
        return parcel.readInt() != 0;
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static double readDouble(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readDouble();
    }

    public static Integer readIntegerObject(Parcel parcel, int header) {
        int size = start(parcel, header);
        // Size 0 is the writer's marker for a null value; any other size must be exactly 4.
        if (size == 0) return null;
        if (size != 4) throw new ParseException("Expected size 4 got " + size, parcel);
        return parcel.readInt();
    }

    public static Boolean readBooleanObject(Parcel parcel, int header) {
        int size = start(parcel, header);
        if (size == 0) return null;
        if (size != 4) throw new ParseException("Expected size 4 got " + size, parcel);
        return parcel.readInt() != 0;
    }

    public static Long readLongObject(Parcel parcel, int header) {
        int size = start(parcel, header);
        if (size == 0) return null;
        if (size != 8) throw new ParseException("Expected size 8 got " + size, parcel);
        return parcel.readLong();
    }

    public static Double readDoubleObject(Parcel parcel, int header) {
        int size = start(parcel, header);
        if (size == 0) return null;
        if (size != 8) throw new ParseException("Expected size 8 got " + size, parcel);
        return parcel.readDouble();
    }

    public static String createString(Parcel parcel, int header) {
        int size = start(parcel, header);
        // pos is where the value starts; jumping to pos + size afterwards leaves the parcel at the
        // field's end, whatever padding readString consumed.
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = start(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        IBinder value = parcel.readStrongBinder();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int size = start(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        // The bundle's classes load through this class's loader.
        Bundle value = parcel.readBundle(SafeParcelReader.class.getClassLoader());
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = start(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        // The creator reads the body; the jump to pos + size keeps the parcel aligned even if the
        // creator reads less than the field holds.
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        int size = start(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        int size = start(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static long[] createLongArray(Parcel parcel, int header) {
        int size = start(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        long[] value = parcel.createLongArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        int size = start(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        int size = start(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        ArrayList<String> value = parcel.createStringArrayList();
        parcel.setDataPosition(pos + size);
        return value;
    }

    private static <T> T readEntry(Parcel parcel, Parcelable.Creator<T> creator) {
        // Each entry is prefixed by an int: 0 marks a null entry, and anything else means an
        // object follows, matching the writer.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = start(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        // The count comes first, then one prefixed entry per element; for example, count 2
        // followed by entries 1+object and 0 gives an object and a null.
        int n = parcel.readInt();
        T[] value = creator.newArray(n);
        for (int i = 0; i < n; i++) value[i] = readEntry(parcel, creator);
        // The position is restored from the field size rather than from wherever the entries' own
        // reads stopped.
        parcel.setDataPosition(pos + size);
        return value;
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = start(parcel, header);
        int pos = parcel.dataPosition();
        if (size == 0) return null;
        int n = parcel.readInt();
        ArrayList<T> value = new ArrayList<>(n);
        for (int i = 0; i < n; i++) value.add(readEntry(parcel, creator));
        parcel.setDataPosition(pos + size);
        return value;
    }

    // the same readers under the copy's other names

    public static int Oooo0O0(Parcel parcel) { return validateObjectHeader(parcel); }

    public static int OooOoOO(Parcel parcel) { return readHeader(parcel); }

    public static int OooOo0(int header) { return getFieldId(header); }

    public static int OooOoo(Parcel parcel, int header) { return readInt(parcel, header); }

    public static void Oooo0(Parcel parcel, int header) { skipUnknownField(parcel, header); }

    public static void OooOo00(Parcel parcel, int end) { ensureAtEnd(parcel, end); }

    public static String OooOOOO(Parcel parcel, int header) { return createString(parcel, header); }

    public static long OooOooo(Parcel parcel, int header) { return readLong(parcel, header); }

    public static ArrayList<String> OooOOo0(Parcel parcel, int header) { return createStringList(parcel, header); }

    public static boolean OooOo0O(Parcel parcel, int header) { return readBoolean(parcel, header); }

    public static double OooOo(Parcel parcel, int header) { return readDouble(parcel, header); }

    public static int[] OooOO0(Parcel parcel, int header) { return createIntArray(parcel, header); }

    public static IBinder OooOoo0(Parcel parcel, int header) { return readIBinder(parcel, header); }

    public static <T extends Parcelable> T OooOOO(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static Bundle OooO0o(Parcel parcel, int header) { return createBundle(parcel, header); }

    public static <T> ArrayList<T> OooOOoo(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedList(parcel, header, creator);
    }

    public static <T> T[] OooOOo(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedArray(parcel, header, creator);
    }

    /**
     * Reads an Account as an ordinary nullable parcelable field through the platform's
     * Account.CREATOR.
     */
    public static Account createAccount(Parcel parcel, int header) {
        return createParcelable(parcel, header, Account.CREATOR);
    }
}
