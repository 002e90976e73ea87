package com.google.android.gms.common.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** {@link Preconditions} under the names the copy calls it by. */
public final class o000oOoO {

    private o000oOoO() {}

    /** Not null. */
    @NonNull
    public static <T> T OooO(@Nullable T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** Not null, else NullPointerException(errorMessage). */
    @NonNull
    public static <T> T OooOO0(@Nullable T reference, @NonNull Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    /** The argument holds, else IllegalArgumentException(errorMessage). */
    public static void OooO0O0(boolean expression, @NonNull Object errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }
}
