package com.zensatro.chinatv.iptv.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Player times and dates shown in the UI; dates go through DateUtils3's GMT+8 formatter.
 */
public class DateUtils2 {

    /** Milliseconds as mm:ss, or H:mm:ss from one hour on. */
    public static String formatDuration(long ms) {
        long total = Math.max(ms, 0) / 1000;
        long h = total / 3600, m = total / 60 % 60, s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Epoch millis as yyyy-MM-dd. */
    public static String formatDate(long ms) {
        return formatDate("yyyy-MM-dd", ms);
    }

    public static String formatDate(String pattern, long ms) {
        return DateUtils3.format2(ms, pattern);
    }

    /** An HTTP Date header (RFC 1123) as epoch millis. */
    public static long parseToMillis(String httpDate) throws ParseException {
        return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(httpDate).getTime();
    }
}
