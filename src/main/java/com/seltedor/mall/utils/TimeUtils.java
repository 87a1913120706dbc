package com.seltedor.mall.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting: the "yyyy-MM-dd" day format of the birthday, and the current time for file names.
 */
public final class TimeUtils {

    public static DateFormat getDayFormat() {
        // Creates a new instance on each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    /**
     * Returns null when text does not match the format.
     */
    public static Date string2Date(String text, DateFormat format) {
        try {
            // parse starts at the beginning of the text and may ignore trailing text, so
            // "2020-01-01x" still parses.
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /**
     * The current time down to the millisecond, with no characters a file name cannot hold.
     */
    public static String getNowString() {
        // Gives 18 characters in the default time zone, with only digits and an underscore.
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
    }
}
