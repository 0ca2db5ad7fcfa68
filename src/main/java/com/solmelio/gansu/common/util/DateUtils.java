package com.solmelio.gansu.common.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and display.
 */
public class DateUtils {

    /**
     * Milliseconds of a date written in the pattern; 0 when it cannot be parsed.
     */
    public static long parseTime(String time, String pattern) {
        Date date = parseDate(time, pattern);
        return date == null ? 0L : date.getTime();
    }

    /**
     * The date written in the pattern; null when it cannot be parsed.
     */
    public static Date parseDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm" of a time in milliseconds.
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * A publish time for display: "刚刚" under a minute ago, "N分钟前" under an hour, "N小时前"
     * under a day, else "MM-dd HH:mm" this year or "yyyy-MM-dd" before. Text that does not fit
     * the pattern is shown as it is.
     */
    public static String convertDate(String time, String pattern) {
        Date date = parseDate(time, pattern);
        if (date == null) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        String year = new SimpleDateFormat("yyyy", Locale.CHINA).format(date);
        String nowYear = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
        String outPattern = year.equals(nowYear) ? "MM-dd HH:mm" : "yyyy-MM-dd";
        return new SimpleDateFormat(outPattern, Locale.CHINA).format(date);
    }
}
