/*
 * Formats and parses dates for display through a new SimpleDateFormat in Locale.CHINA, fixed to
 * GMT+08:00. The relative formatters compare the given instant with the current one, day by day.
 * When it is not today, yesterday or tomorrow, they fall back to a month-day or weekday pattern.
 */
package com.zensatro.chinatv.iptv.util;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils3 {

    public static String getCurrentDate() {
        // Eight digits, year then month then day, taken in GMT+08:00; parseDate reads the same
        // form.
        return format2(System.currentTimeMillis(), "yyyyMMdd");
    }

    public static String formatRelativeDay(long time) {
        Calendar compareCalendar = Calendar.getInstance();
        compareCalendar.setTimeInMillis(System.currentTimeMillis());
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(time);
        // The labels are the Chinese words for today, yesterday and tomorrow. Day matching uses
        // Calendar.getInstance(), so it follows the device's default time zone rather than
        // GMT+08:00.
        if (isSameDay(compareCalendar, timeCalendar)) {
            return "今天";
        }
        compareCalendar.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(compareCalendar, timeCalendar)) {
            return "昨天";
        }
        // Adding 2 is needed because the calendar was already moved back one day above, so it now
        // lands on tomorrow.
        compareCalendar.add(Calendar.DAY_OF_MONTH, 2);
        if (isSameDay(compareCalendar, timeCalendar)) {
            return "明天";
        }
        return format2(time, "M月d日");
    }

    public static String formatRelativeWeekday(long time) {
        Calendar compareCalendar = Calendar.getInstance();
        compareCalendar.setTimeInMillis(System.currentTimeMillis());
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(time);
        if (isSameDay(compareCalendar, timeCalendar)) {
            return "今天";
        }
        compareCalendar.add(Calendar.DAY_OF_MONTH, -1);
        if (isSameDay(compareCalendar, timeCalendar)) {
            return "昨天";
        }
        compareCalendar.add(Calendar.DAY_OF_MONTH, 2);
        if (isSameDay(compareCalendar, timeCalendar)) {
            return "明天";
        }
        // Same checks as formatRelativeDay; only the fallback differs, giving the weekday name in
        // the Chinese locale.
        return format2(time, "EE");
    }

    public static String formatWeekday(long time) {
        return format2(time, "EE");
    }

    public static String format2(long time, String pattern) {
        return getFormatter(pattern).format(new Date(time));
    }

    public static SimpleDateFormat getFormatter(String pattern) {
        // A new formatter on each call, since a SimpleDateFormat keeps mutable state and is not
        // safe to share between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return sdf;
    }

    private static boolean isSameDay(@NonNull Calendar calendar1, @NonNull Calendar calendar2) {
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
                && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    public static long parseDate(String time) {
        try {
            SimpleDateFormat sdf = getFormatter("yyyyMMdd");
            // Gives midnight GMT+08:00 of that day in epoch milliseconds; null or unparsable text
            // ends in the catch and returns -1.
            return sdf.parse(time).getTime();
        } catch (Throwable e) {

        }
        return -1;
    }
}
