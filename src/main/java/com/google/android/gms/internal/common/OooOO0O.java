/*
 * Checks that the first size slots of an array are non-null, then returns the same array.
 */
package com.google.android.gms.internal.common;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import org.jspecify.nullness.NullMarked;

@NullMarked
public final class OooOO0O {
    @CanIgnoreReturnValue
    static Object[] OooO00o(Object[] objArr, int size) {
        for (int i = 0; i < size; i++) {
            // Slots at or beyond size are never checked; a null in slot 3 throws with the message
            // "at index 3".
            if (objArr[i] == null) {
                StringBuilder sb = new StringBuilder("at index ");
                sb.append(i);
                throw new NullPointerException(sb.toString());
            }
        }
        return objArr;
    }
}
