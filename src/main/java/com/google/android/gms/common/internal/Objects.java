/*
 * Static helpers: equal treats two nulls as equal, and hashCode hashes its varargs through
 * Arrays.hashCode.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.Nullable;

import java.util.Arrays;

/** Null-safe equality and hashing. */
public final class Objects {
    private Objects() {}

    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(@Nullable Object... objects) {
        return Arrays.hashCode(objects);
    }
}
