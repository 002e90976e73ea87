// Stands in for the video downloader library's storage helpers (com.jeffmony.downloader, not
// served). Written from the callers only.
package com.jeffmony.downloader.Oooo0OO;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class OooOO0O {
    /** The folder downloads are kept in, inside the app's own external (or internal) files. */
    public static File OooO0o(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, "Video/Download");
    }

    /** A byte count for people: "512B", "1.50KB", "23.40MB", "1.02GB". */
    public static String OooO0o0(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
    }
}
