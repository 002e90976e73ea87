package com.google.android.gms.common.util;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.o000oOoO;

/**
 * Utility methods that help deal with crashes.
 */
public final class CrashUtils {
    private static final String[] OooO00o = new String[]{"android.", "com.android.", "dalvik.", "java.", "javax."};

    /**
     * Validates the arguments, logging any failure; always returns false.
     */
    public static boolean OooO00o(@NonNull Context context, @NonNull Throwable th) {
        // Only checks that the arguments are non-null. A failure is logged and nothing else is
        // recorded; the result is false either way.
        try {
            o000oOoO.OooO(context);
            o000oOoO.OooO(th);
        } catch (Exception e) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            return false;
        }
        return false;
    }
}
