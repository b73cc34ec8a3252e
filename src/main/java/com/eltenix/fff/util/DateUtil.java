package com.eltenix.fff.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Formats a server time. A value of at most 10 digits is Unix seconds, a longer one is
     * milliseconds. Empty or non-numeric text throws NumberFormatException, a RuntimeException
     * the callers catch.
     */
    public static String millisToString(String time, String pattern) {
        if (time == null) {
            throw new NumberFormatException("time is null");
        }
        String value = time.trim();
        long millis = Long.parseLong(value);
        if (value.length() <= 10) {
            millis = millis * 1000;
        }
        return millisToString(millis, pattern);
    }

    /**
     * 毫秒值按pattern格式化
     */
    public static String millisToString(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(new Date(millis));
    }
}
