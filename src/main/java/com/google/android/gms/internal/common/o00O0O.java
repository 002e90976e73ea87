/*
 * Checks list indexes and ranges, throwing IndexOutOfBoundsException with a message that names the
 * broken bound. The range check reuses the position check, so bad start and end indexes get the
 * same wording.
 */
package com.google.android.gms.internal.common;

/** Index checks for the immutable lists. */
public final class o00O0O {

    /**
     * Static checks only, so the class has no instances.
     */
    private o00O0O() {}

    /** Checks 0 <= index < size; returns index. */
    public static int OooO00o(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            // The outer test catches every failure and the inner one picks the message; for
            // example OooO00o(3, 3, "index") gives "index (3) must be less than size (3)".
            if (index < 0) {
                throw new IndexOutOfBoundsException(desc + " (" + index + ") must not be negative");
            }
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }

    /** Checks 0 <= index <= size; returns index. */
    public static int OooO0O0(int index, int size, String desc) {
        if (index < 0 || index > size) {
            if (index < 0) {
                throw new IndexOutOfBoundsException(desc + " (" + index + ") must not be negative");
            }
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must not be greater than size (" + size + ")");
        }
        return index;
    }

    /** Checks 0 <= start <= end <= size. */
    public static void OooO0OO(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                // The call always throws here, because the surrounding test is exactly its failure
                // case.
                OooO0O0(start, size, "start index");
            }
            if (end < 0 || end > size) {
                OooO0O0(end, size, "end index");
            }
            // Reached only when both indexes lie in [0, size] but end < start; for example start
            // 4, end 2, size 5.
            throw new IndexOutOfBoundsException("end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }
}
