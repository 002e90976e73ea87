package com.google.android.gms.cast.internal;

import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

/** Logcat logger of the cast code: a tag, an optional prefix, messages formatted with their arguments. */
public class Logger {

    protected final String tag;
    private final String prefix;

    public Logger(String tag) {
        this(tag, null);
    }

    public Logger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = TextUtils.isEmpty(prefix) ? null : "[" + prefix + "] ";
    }

    protected final String format(String message, Object... args) {
        if (args != null && args.length > 0) {
            message = String.format(Locale.ROOT, message, args);
        }
        return prefix == null ? message : prefix.concat(message);
    }

    public void log(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    /** Debug message. */
    public void OooO00o(String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    /** Debug message with the failure that caused it. */
    public void OooO0O0(Throwable failure, String message, Object... args) {
        Log.d(tag, format(message, args), failure);
    }

    /** Error message. */
    public void OooO0OO(String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    /** Error message with its failure. */
    public void OooO0Oo(Throwable failure, String message, Object... args) {
        Log.e(tag, format(message, args), failure);
    }

    /** Information message. */
    public void OooO0o0(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    /** Warning. */
    public void OooO0o(String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    /** Warning with its failure. */
    public void OooO0oO(Throwable failure, String message, Object... args) {
        Log.w(tag, format(message, args), failure);
    }
}
