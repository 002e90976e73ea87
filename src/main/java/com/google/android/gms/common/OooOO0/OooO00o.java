package com.google.android.gms.common.OooOO0;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.OooOOO0;

import java.util.Locale;

/** Writes log messages under a tag, each preceded by an optional bracketed list of prefixes. */
public class OooO00o {

    /**
     * The bracketed prefix, such as "[a,b] " for prefixes "a" and "b", or "" when there are none.
     * It is prepended to every message.
     */
    private final String OooO0O0;
    private final String OooO00o;
    private final OooOOO0 OooO0OO;

    /*
     * The lowest log level that is loggable for the tag, or one above ASSERT if none is.
     */
    private final int OooO0Oo;

    /** Creates a logger for the given tag and message prefixes. */
    public OooO00o(@NonNull String tag, @NonNull String... messagePrefixes) {
        String sb;
        int length = messagePrefixes.length;
        if (length == 0) {
            sb = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (int i = 0; i < length; i++) {
                String prefix = messagePrefixes[i];
                // A comma is added only once something follows the opening bracket, so the list
                // never starts with a comma.
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(prefix);
            }
            builder.append("] ");
            sb = builder.toString();
        }
        OooO0O0 = sb;
        OooO00o = tag;
        OooO0OO = new OooOOO0(tag);
        // Find the lowest loggable level starting from VERBOSE. If none of the levels is
        // loggable, the level is one above ASSERT.
        int level = Log.ASSERT + 1;
        // Log.isLoggable is queried only here, so a later change to the tag's level does not
        // affect this instance.
        for (int i = Log.VERBOSE; i <= Log.ASSERT; i++) {
            if (Log.isLoggable(OooO00o, i)) {
                level = i;
                break;
            }
        }
        OooO0Oo = level;
    }

    /**
     * Logs a debug level message if debug logging is enabled for the tag.
     *
     * @param format message pattern, as used by String.format.
     * @param args arguments to be passed into the message.
     */
    public void OooO00o(@NonNull String format, @NonNull Object... args) {
        if (OooO0Oo(Log.DEBUG)) {
            Log.d(OooO00o, OooO0OO(format, args));
        }
    }


    /**
     * Makes a message by formatting the content, if there are arguments, and adding the prefix.
     *
     * @param message message pattern, as used by String.format.
     * @param args arguments to be passed into the message.
     * @return The processed version of the original message.
     */
    @NonNull
    protected String OooO0OO(@NonNull String message, @NonNull Object... args) {
        // Without arguments the message is used as is, so a literal '%' needs no escaping.
        // Locale.US keeps number formatting the same on every device locale.
        if (args != null && args.length > 0) {
          message = String.format(Locale.US, message, args);
        }
        return OooO0O0.concat(message);
    }

    /**
     * Logs an error level message.
     *
     * @param format message pattern, as used by String.format.
     * @param args arguments to be passed into the message.
     */
    public void OooO0O0(@NonNull String format, @NonNull Object... args) {
        // Error messages skip the level check and are always passed to Log.e.
        Log.e(OooO00o, OooO0OO(format, args));
    }

    /** Checks if the supplied level is at least the lowest loggable level. */
    public boolean OooO0Oo(int logLevel) {
        // When no level was loggable, the stored value is above ASSERT and this is false for every
        // standard level.
        return OooO0Oo <= logLevel;
    }
}
