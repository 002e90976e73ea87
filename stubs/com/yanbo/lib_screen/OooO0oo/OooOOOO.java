// Stands in for the DLNA screen-cast library's time helper (com.yanbo.lib_screen, not served).
// Written from the callers only.
package com.yanbo.lib_screen.OooO0oo;

import java.util.Locale;

public class OooOOOO {
    /** Milliseconds as the "HH:MM:SS" that DLNA seek targets use; 3,725,000 → "01:02:05". */
    public static String OooO0O0(long ms) {
        long s = Math.max(0, ms / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** "HH:MM:SS" back to milliseconds; anything unreadable is 0. */
    public static long parse(String time) {
        try {
            String[] p = time.split(":");
            return (Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2])) * 1000;
        } catch (Exception e) {
            return 0;
        }
    }
}
