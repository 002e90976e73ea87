package com.google.android.gms.cast.internal;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers of the cast code: null-safe equality, int arrays to lists and back, the clock.
 */
public final class OooO00o {

    private OooO00o() {
    }

    /** Whether both are null or equal. */
    public static boolean OooOO0O(@Nullable Object a, @Nullable Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The values as a list (empty for null). */
    public static List<Integer> OooOO0(@Nullable int[] values) {
        List<Integer> list = new ArrayList<>();
        if (values != null) {
            for (int value : values) {
                list.add(value);
            }
        }
        return list;
    }

    /** The list as an array (null for null). */
    @Nullable
    public static int[] OooOO0o(@Nullable List<Integer> values) {
        if (values == null) {
            return null;
        }
        int[] array = new int[values.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = values.get(i);
        }
        return array;
    }

    /** Checks a message namespace: "urn:x-cast:" and a name, at most 128 characters. */
    public static void OooO0o(String namespace) throws IllegalArgumentException {
        if (namespace == null || namespace.isEmpty()) {
            throw new IllegalArgumentException("namespace is empty: " + namespace);
        }
        if (namespace.length() > 128) {
            throw new IllegalArgumentException("namespace longer than 128: " + namespace);
        }
        if (!namespace.startsWith("urn:x-cast:")) {
            throw new IllegalArgumentException("namespace without the urn:x-cast: prefix: " + namespace);
        }
        if (namespace.length() == "urn:x-cast:".length()) {
            throw new IllegalArgumentException("namespace without a name: " + namespace);
        }
    }

    /** The current time in milliseconds. */
    public static long OooO0oO() {
        return System.currentTimeMillis();
    }
}
