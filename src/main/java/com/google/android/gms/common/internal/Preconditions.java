/*
 * Static guards that return the checked value where there is one, so a caller can check and assign
 * in one expression. The message variants build the exception text with String.valueOf, so a null
 * message becomes the text null rather than a second failure.
 */
package com.google.android.gms.common.internal;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Argument and state checks that throw when a caller breaks a rule. */
public final class Preconditions {

    private Preconditions() {}

    @NonNull
    public static <T> T checkNotNull(@Nullable T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    @NonNull
    public static <T> T checkNotNull(@Nullable T reference, @NonNull Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, @NonNull Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression, @NonNull Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /** Not null, as {@link #checkNotNull(Object)}. */
    @NonNull
    public static <T> T OooO(@Nullable T reference) {
        return checkNotNull(reference);
    }

    /** Not null and not empty. */
    @NonNull
    public static String OooO0o(@Nullable String string) {
        // TextUtils.isEmpty is true for null and for length 0, so both throw; a string made only
        // of spaces, such as three blanks, passes.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** On the main thread, else IllegalStateException(errorMessage). */
    public static void OooO0o0(@NonNull String errorMessage) {
        // Compares the main Looper with the calling thread's Looper; a background thread without a
        // Looper gets null from myLooper and so fails as well.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /** The state holds, as {@link #checkState}. */
    public static void OooOO0o(boolean expression, @NonNull Object errorMessage) {
        checkState(expression, errorMessage);
    }
}
