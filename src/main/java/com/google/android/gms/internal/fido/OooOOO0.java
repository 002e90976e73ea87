package com.google.android.gms.internal.fido;

/** Argument checks. */
final class OooOOO0 {
    private OooOOO0() {
    }

    /** Throws IllegalArgumentException unless the condition holds. */
    static void OooO0OO(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Throws IndexOutOfBoundsException unless 0 <= start <= end <= size. */
    static void OooO0o0(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }
}
