/*
 * Converts between date-time strings (mostly "yyyy-MM-dd HH:mm:ss"), epoch milliseconds and
 * display text, and renders durations and countdowns. The string formatters parse with a fresh
 * SimpleDateFormat and measure the result against System.currentTimeMillis() through Calendar in
 * the device's default time zone. They then either return a relative label such as "刚刚", "N分钟前" or
 * "N小时前", or pick a pattern by whether the year or calendar day differs from today. Several hand
 * the final rendering to parseTimestamp followed by formatDateWithPattern, formatChineseDateTime
 * or formatDateOrTime. Only the static pattern constants are shared; every call builds its own
 * formatter objects, so no call order is required.
 */
package com.solmelio.gansu.common.util;

import android.text.TextUtils;

import com.luck.picture.lib.media.utils.StringUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Most formatters pass Locale.CHINA, but compareDates, parseDate, formatDateTime and
 * formatDateMinute construct SimpleDateFormat with the device default locale.
 */
public class DateUtils2 {

    public static final String monthDay = "MM-dd";
    /**
     * Holds the same pattern text as isoDate, so either name yields "yyyy-MM-dd" output.
     */
    public static final String yearMonthDay = "yyyy-MM-dd";
    public static final String chineseMonthDay = "MM月dd日";
    /**
     * Same text as dateTimeSeconds; parseTimestamp uses dateTimeSeconds while most string methods
     * here parse with this name, so both accept identical input.
     */
    public static final String dateTimeStamp = "yyyy-MM-dd HH:mm:ss";
    public static final String dateTimeMinutes = "yyyy-MM-dd HH:mm";
    public static final String dateTimeSeconds = "yyyy-MM-dd HH:mm:ss";
    public static final String monthDayTime = "MM-dd HH:mm";
    public static final String chineseMonthDayTimeShort = "MM月dd日 HH:mm";
    /**
     * Twelve digits down to the minute; buildVersionParam appends two more digits for the seconds.
     */
    public static final String compactDateTime = "yyyyMMddHHmm";
    public static final String dottedDate = "yyyy.MM.dd";
    public static final String chineseMonthDayTimeSeconds = "MM月dd日 HH:mm:ss";
    public static final String dashedDateTime = "yyyy-MM-dd-HH:mm";
    public static final String isoDate = "yyyy-MM-dd";
    public static final String chineseFullDate = "yyyy年MM月dd日";
    public static final String yearMonth = "yyyy-MM";
    public static final String chineseYearMonth = "yyyy年MM月";
    public static final String monthDayTimeSeconds = "MM-dd HH:mm:ss";
    public static final String timeOnly = "HH:mm:ss";
    public static final String hourMinute = "HH:mm";
    public static final String chineseYearMonthDayTime = "yyyy年MM月dd日 HH:mm";

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into "刚刚", "N分钟前" or "N小时前" when it is less than a day
     * old, otherwise into a calendar label; returns "" for empty input and the input itself when
     * it cannot be parsed.
     */
    public static String formatTime(String dateString, boolean includeYear) {
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            Date now = new Date(System.currentTimeMillis());
            // SimpleDateFormat.parse(String) reads from the start and ignores trailing text, and
            // it is lenient by default, so out-of-range fields roll over instead of failing; a
            // date with no time part throws ParseException and lands in the catch.
            Date targetDate = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            // diff is now minus target, so a future time gives a negative value that passes the
            // first test and reads "刚刚".
            long diff = nowCalendar.getTimeInMillis() - targetCalendar.getTimeInMillis();
            if (diff < 60 * 1000) return "刚刚";
            // Integer division truncates: 150,000 ms is 2.5 minutes and prints "2分钟前"; 90 minutes
            // (5,400,000 ms) skips this test and prints "1小时前" on the next.
            if (diff < 60 * 60 * 1000) return diff / (60 * 1000) + "分钟前";
            if (diff < 24 * 60 * 60 * 1000) return diff / (60 * 60 * 1000) + "小时前";
            // Past 24 hours the string is parsed again through parseTimestamp, which uses the same
            // pattern and so yields the same instant; true shows month, day and time through
            // formatChineseDateTime with its year flag off, false shows only "MM月dd日".
            return includeYear ?
                    formatChineseDateTime(parseTimestamp(dateString), false) :
                    formatDateWithPattern(parseTimestamp(dateString), chineseMonthDay);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateString;
        }
    }

    /**
     * Reads a "yyyy年MM月dd日" string; a date in the current year becomes "MM月dd日", one from another
     * year becomes "yyyy-MM-dd HH:mm". Empty input gives "", an unreadable string gives null.
     */
    public static String formatSmartDate(String dateString) {
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            Date now = new Date(System.currentTimeMillis());
            Date targetDate = new SimpleDateFormat(chineseFullDate, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            int year = targetCalendar.get(Calendar.YEAR);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            // The input carries no time, so the parsed Date sits at midnight in the device zone
            // and the other-year branch prints "00:00" as its time.
            String pattern = year != nowCalendar.get(Calendar.YEAR) ? dateTimeMinutes : chineseMonthDay;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Re-renders a "yyyy-MM-dd HH:mm:ss" string as "yyyy年MM月dd日" whatever its year; empty or
     * unreadable input gives "". formatDayOrDate calls it for same-year dates that are neither
     * today nor yesterday.
     */
    public static String formatChineseDate(String dateString) {
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            Date now = new Date(System.currentTimeMillis());
            Date targetDate = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            int year = targetCalendar.get(Calendar.YEAR);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            int nowYear = nowCalendar.get(Calendar.YEAR);
            String pattern = chineseFullDate;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parses the full timestamp and keeps only the date: "MM-dd" in the current year, "yyyy-MM-dd"
     * otherwise; "" when empty, null when unreadable.
     */
    public static String formatShortDate(String dateString) {
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            Date now = new Date(System.currentTimeMillis());
            Date targetDate = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            int year = targetCalendar.get(Calendar.YEAR);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            String pattern = year != nowCalendar.get(Calendar.YEAR) ? isoDate : monthDay;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same year test as formatShortDate, but the current-year branch keeps the time as "MM-dd
     * HH:mm" while the other-year branch drops it.
     */
    public static String formatDateOrMonthDayTime(String dateString) {
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            Date now = new Date(System.currentTimeMillis());
            Date targetDate = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            int year = targetCalendar.get(Calendar.YEAR);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            long nowMillis = nowCalendar.getTimeInMillis();
            long targetMillis = targetCalendar.getTimeInMillis();
            String pattern = year != nowCalendar.get(Calendar.YEAR) ? isoDate : monthDayTime;
            return new SimpleDateFormat(pattern, Locale.CHINA).format(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Relative label for a string parsed with "yyyy-MM-dd HH:mm"; past a day, includeTime picks
     * between a date-with-time and a date-only pattern, and a different year adds the "yyyy年"
     * prefix to whichever is picked.
     */
    public static String getRelativeChineseTime(String dateString, boolean includeTime) {
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            String pattern = includeTime ? chineseMonthDayTimeShort : chineseMonthDay;
            Date now = new Date(System.currentTimeMillis());
            // Parsing stops after the minutes, so a full "yyyy-MM-dd HH:mm:ss" string is accepted
            // too, but its seconds are dropped and the age is measured from the start of that
            // minute.
            Date targetDate = new SimpleDateFormat(dateTimeMinutes, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            int year = targetCalendar.get(Calendar.YEAR);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            int nowYear = nowCalendar.get(Calendar.YEAR);
            long diff = nowCalendar.getTimeInMillis() - targetCalendar.getTimeInMillis();
            if (diff < 60 * 1000) return "刚刚";
            // The lower bounds hold anyway after the previous return; the buckets are the same as
            // in formatTime: under 60,000 ms, under 3,600,000 ms and under 86,400,000 ms.
            if (diff >= 60 * 1000 && diff < 60 * 60 * 1000) return diff / (60 * 1000) + "分钟前";
            if (diff >= 60 * 60 * 1000 && diff < 24 * 60 * 60 * 1000) return diff / (60 * 60 * 1000) + "小时前";
            // The year test runs only once the target is a day or more old, so a moment 20 hours
            // back across New Year still reads "20小时前".
            String finalPattern = year != nowYear ? (includeTime ? chineseYearMonthDayTime : chineseFullDate) : pattern;
            return new SimpleDateFormat(finalPattern, Locale.CHINA).format(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Relative label under a day old, else "MM-dd HH:mm" in the current year or "yyyy-MM-dd" for
     * other years; "" for both empty and unreadable input.
     */
    public static String getRelativeMonthDayTime(String dateString) {
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            String defaultPattern = monthDayTime;
            Date now = new Date(System.currentTimeMillis());
            Date targetDate = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            int year = targetCalendar.get(Calendar.YEAR);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            int nowYear = nowCalendar.get(Calendar.YEAR);
            long diff = nowCalendar.getTimeInMillis() - targetCalendar.getTimeInMillis();
            if (diff < 60 * 1000) return "刚刚";
            if (diff >= 60 * 1000 && diff < 60 * 60 * 1000) return diff / (60 * 1000) + "分钟前";
            if (diff >= 60 * 60 * 1000 && diff < 24 * 60 * 60 * 1000) return diff / (60 * 60 * 1000) + "小时前";
            String finalPattern = year != nowYear ? isoDate : defaultPattern;
            return new SimpleDateFormat(finalPattern, Locale.CHINA).format(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Formats millis as an instant in the device's time zone; an input of 0 therefore prints the
     * zone's offset from UTC, not 00:00:00, unlike the duration helpers further down.
     */
    public static String formatClockTime(long millis) {
        return new SimpleDateFormat(timeOnly, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Compares a "yyyy-MM-dd HH:mm:ss" string with the current time: 1 if later, -1 if earlier or
     * unreadable, 0 if it names the current second.
     */
    public static int compareWithNow(String dateString) {
        return compareDatesWithFormat(dateString, "");
    }

    /**
     * Like compareWithNow but with a caller pattern; an empty pattern falls back to dateTimeStamp.
     */
    public static int compareDatesWithFormat(String dateString, String format) {
        return compareDates(dateString, "", format);
    }

    /**
     * Returns 1, -1 or 0 as the first instant is after, before or equal to the second, both parsed
     * with one pattern.
     */
    public static int compareDates(String dateString1, String dateString2, String format) {
        // No Locale is passed here, so month or weekday names in a custom pattern follow the
        // device default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(TextUtils.isEmpty(format) ? dateTimeStamp : format);

        if (TextUtils.isEmpty(dateString2)) {
            // Now is formatted with the same pattern and reparsed below, so both sides keep only
            // the pattern's precision: with "yyyy-MM-dd", a string naming today returns 0.
            dateString2 = formatCurrentTime(format);
        }
        try {
            Date dt1 = sdf.parse(dateString1);
            Date dt2 = sdf.parse(dateString2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached only after an exception, so a failed parse reports -1, the same value as a date
        // earlier than the other.
        return -1;
    }

    /**
     * True when the string's year matches the current year in the device zone; empty input gives
     * false.
     */
    public static boolean isThisYear(String dateString) {
        if (TextUtils.isEmpty(dateString)) return false;
        // parseTimestamp yields 0 for unreadable text, which lands in 1970 and so makes the result
        // false in any later year.
        long timestamp = parseTimestamp(dateString);
        Calendar nowCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(timestamp);
        return targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR);
    }

    /**
     * Same-calendar-day check using the caller's pattern; empty arguments or an unreadable date
     * give false.
     */
    public static boolean isToday(String dateString, String format) {
        if (StringUtil.isEmpty(dateString) || StringUtil.isEmpty(format)) return false;
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date(System.currentTimeMillis()));
        Calendar targetCalendar = Calendar.getInstance();
        // parseDate returns null instead of throwing, which the next check depends on.
        Date targetDate = parseDate(dateString, format);
        if (targetDate == null) return false;
        targetCalendar.setTime(targetDate);
        // Comparing YEAR as well as DAY_OF_YEAR keeps the same day number of another year from
        // matching.
        return targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) &&
                targetCalendar.get(Calendar.DAY_OF_YEAR) - nowCalendar.get(Calendar.DAY_OF_YEAR) == 0;
    }

    /**
     * True only when millis falls on an earlier calendar day than today in the device zone; any
     * time today, or any future moment, gives false.
     */
    public static boolean isPastDay(long millis) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(millis);
        if (targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            // Within one year the day-of-year difference decides: 1 for yesterday gives true, 0
            // for today or a negative value for a later day gives false.
            int dayDiff = nowCalendar.get(Calendar.DAY_OF_YEAR) - targetCalendar.get(Calendar.DAY_OF_YEAR);
            if (dayDiff <= 0) return false;
            if (dayDiff > 0) return true;
        } else if (targetCalendar.get(Calendar.YEAR) < nowCalendar.get(Calendar.YEAR)) {
            return true;
        }
        return false;
    }

    /**
     * Expects "yyyy年MM月dd日"; in the current year it returns "MM月dd日", otherwise, and on any parse
     * error, the input as given.
     */
    public static String stripYearIfCurrent(String dateString) {
        if (StringUtils2.isEmpty(dateString)) return "";
        Date now = new Date(System.currentTimeMillis());
        try {
            Date targetDate = new SimpleDateFormat(chineseFullDate, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            int year = targetCalendar.get(Calendar.YEAR);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            // parseTimeMillis reparses the same string with the same pattern to get the millis
            // that formatDateWithPattern needs.
            return nowCalendar.get(Calendar.YEAR) == year ?
                    formatDateWithPattern(parseTimeMillis(dateString, chineseFullDate), chineseMonthDay) :
                    dateString;
        } catch (Exception e) {
            e.printStackTrace();
            return dateString;
        }
    }

    /**
     * Like isToday, but matches the calendar day before today.
     */
    public static boolean isYesterday(String dateString, String format) {
        if (StringUtil.isEmpty(dateString) || StringUtil.isEmpty(format)) return false;
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTime(new Date(System.currentTimeMillis()));
        Calendar targetCalendar = Calendar.getInstance();
        Date targetDate = parseDate(dateString, format);
        if (targetDate == null) return false;
        targetCalendar.setTime(targetDate);
        // Calendar.add adjusts the larger fields, so on the first day of a year this moves to the
        // last day of the previous year and the YEAR comparison below still works.
        nowCalendar.add(Calendar.DAY_OF_YEAR, -1);
        // The target must fall on the calendar day just before today.
        return targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) &&
                targetCalendar.get(Calendar.DAY_OF_YEAR) - nowCalendar.get(Calendar.DAY_OF_YEAR) == 0;
    }

    /**
     * Two-digit month of millis in the device zone, such as "03".
     */
    public static String formatMonth(long millis) {
        return new SimpleDateFormat("MM", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Formats a millisecond duration as "mm:ss", folding whole hours into the minutes rather than
     * adding a third field.
     */
    public static String formatShortClockTime(long millis) {
        int totalSeconds = (int) (millis / 1000L);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Example: 3,725,000 ms is 3725 s, giving seconds 5, minutes 2 and hours 1, so the hours
        // branch prints "62:05".
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format("%02d:%02d", hours * 60 + minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Expects text starting with "yyyy-MM-dd"; returns "MM-dd" when the year is the current one,
     * else the first ten characters. Input shorter than ten characters makes substring throw, and
     * a non-numeric year makes Integer.parseInt throw NumberFormatException.
     */
    public static String trimDateYear(String dateString) {
        if (TextUtils.isEmpty(dateString)) return "";
        Calendar nowCalendar = Calendar.getInstance();
        return nowCalendar.get(Calendar.YEAR) == Integer.parseInt(dateString.substring(0, 4)) ?
                dateString.substring(5, 10) :
                dateString.substring(0, 10);
    }

    /**
     * Seconds become "m:ss" with unbounded minutes: 125 gives "2:05" and 3725 gives "62:05";
     * negative input gives "0:00".
     */
    public static String formatDurationText(int totalSeconds) {
        if (totalSeconds < 0) return "0:00";
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds - seconds) / 60;
        // Only the seconds are zero-padded by hand; minutes stay unpadded.
        if (seconds < 10) {
            return String.format("%d:0%d", minutes, seconds);
        } else {
            return String.format("%d:%d", minutes, seconds);
        }
    }

    /**
     * Puts two spaces between the date and the time, unlike chineseMonthDayTimeShort, which has
     * one.
     */
    public static String formatMonthDayTime(long millis) {
        return new SimpleDateFormat("MM月dd日  HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String formatMonthDay(long millis) {
        return new SimpleDateFormat(chineseMonthDay, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Returns null rather than "" for empty input; unreadable text becomes the epoch's month and
     * day through parseTimestamp's 0.
     */
    public static String formatMonthDayOrNull(String dateString) {
        if (StringUtils2.isEmpty(dateString)) return null;
        return formatMonthDay(parseTimestamp(dateString));
    }

    /**
     * Same as formatMonthDayOrNull but with the time appended and "" for empty input.
     */
    public static String formatMonthDayTimeText(String dateString) {
        if (StringUtils2.isEmpty(dateString)) return "";
        return formatMonthDayTime(parseTimestamp(dateString));
    }

    /**
     * Both patterns put two spaces before the time; includeYear adds the "yyyy年" prefix.
     */
    public static String formatChineseDateTime(long millis, boolean includeYear) {
        return (includeYear ? new SimpleDateFormat("yyyy年MM月dd日  HH:mm", Locale.CHINA)
                : new SimpleDateFormat("MM月dd日  HH:mm", Locale.CHINA))
                .format(new Date(millis));
    }

    /**
     * true yields the date alone as "yyyy年MM月dd日"; false yields "MM月dd日  HH:mm" with two spaces.
     * getRelativeTimeOrYear passes true for other-year dates.
     */
    public static String formatDateOrTime(long millis, boolean includeTime) {
        return (includeTime ? new SimpleDateFormat(chineseFullDate, Locale.CHINA)
                : new SimpleDateFormat("MM月dd日  HH:mm", Locale.CHINA))
                .format(new Date(millis));
    }

    public static String formatIsoDate(long millis) {
        return new SimpleDateFormat(isoDate, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Null when the string does not start with a "yyyy-MM-dd HH:mm:ss" timestamp.
     */
    public static Date parseDateTime(String dateString) {
        return parseDate(dateString, dateTimeStamp);
    }

    // An empty bound is treated as open; with both bounds empty the range always matches.
    public static boolean isInTimeRange(String startTime, String endTime) {
        boolean inRange = false;
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Both bounds are exclusive. An unreadable bound parses to 0, so an unreadable start
            // is treated as long past and an unreadable end makes the result false.
            inRange = parseTimestamp(startTime) < now && now < parseTimestamp(endTime);
        } else if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            inRange = now < parseTimestamp(endTime);
        } else if (TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
            inRange = now > parseTimestamp(startTime);
        } else {
            inRange = true;
        }
        return inRange;
    }

    /**
     * Uses the device default locale and reports failure as null through the ParsePosition
     * overload instead of throwing; text after a valid prefix is ignored.
     */
    public static Date parseDate(String dateString, String format) {
        ParsePosition position = new ParsePosition(0);
        return new SimpleDateFormat(format).parse(dateString, position);
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Default locale, unlike formatDateWithPattern, which passes Locale.CHINA.
     */
    public static String formatDateTime(long millis) {
        return new SimpleDateFormat(dateTimeSeconds).format(new Date(millis));
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device zone; 0 for empty or unreadable input.
     */
    public static long parseTimestamp(String dateString) {
        return parseTimeMillis(dateString, dateTimeSeconds);
    }

    /**
     * Pads only 0 through 9: 7 gives "07", while 12 gives "12" and -3 gives "-3".
     */
    public static String padZero(int value) {
        return (value >= 0 && value < 10) ? "0" + Integer.toString(value) : value + "";
    }

    /**
     * Returns 0 both for empty input and after a ParseException, so a result of 0 cannot tell
     * failure from the epoch itself; several formatters here pass that 0 on and print 1970-based
     * text.
     */
    public static long parseTimeMillis(String dateString, String format) {
        if (TextUtils.isEmpty(dateString)) return 0L;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        long millis = 0L;
        try {
            millis = sdf.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static String formatYear(long millis) {
        return new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Labels a "yyyy-MM-dd HH:mm:ss" string as "今天" or "昨天" followed by "MM月dd日" when it falls
     * today or yesterday; every other date gets "yyyy年MM月dd日".
     */
    public static String formatDayOrDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) return "";
        long targetMillis = parseTimestamp(dateString);
        Calendar nowCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(targetMillis);

        if (targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            // Computed within one year only, so the last day of the previous year is not treated
            // as yesterday and goes to the other-year branch; a later date this year gives a
            // negative difference and goes to formatChineseDate.
            int dayDiff = nowCalendar.get(Calendar.DAY_OF_YEAR) - targetCalendar.get(Calendar.DAY_OF_YEAR);
            if (dayDiff == 0) {
                // DateFormat.format accepts a Number and treats it as epoch milliseconds, so the
                // long is passed without a Date wrapper.
                return "今天" + new SimpleDateFormat(chineseMonthDay, Locale.CHINA).format(targetMillis);
            } else if (dayDiff == 1) {
                return "昨天" + new SimpleDateFormat(chineseMonthDay, Locale.CHINA).format(targetMillis);
            } else {
                // formatChineseDate reparses the original string and prints the same "yyyy年MM月dd日"
                // as the other-year branch.
                return formatChineseDate(dateString);
            }
        } else {
            return new SimpleDateFormat(chineseFullDate, Locale.CHINA).format(targetMillis);
        }
    }

    /**
     * Default locale, "yyyy-MM-dd HH:mm".
     */
    public static String formatDateMinute(long millis) {
        return new SimpleDateFormat(dateTimeMinutes).format(new Date(millis));
    }

    /**
     * A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDateWithPattern(long millis, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            pattern = dateTimeSeconds;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The null input format selects dateTimeStamp in convertDateFormat.
     */
    public static String convertDate(String dateString, String outputFormat) {
        return convertDateFormat(dateString, null, outputFormat);
    }

    /**
     * Empty formats default to dateTimeStamp; empty input, an unreadable date or an invalid
     * pattern all give "", since the catch takes every Exception.
     */
    public static String convertDateFormat(String dateString, String inputFormat, String outputFormat) {
        if (TextUtils.isEmpty(outputFormat)) {
            outputFormat = dateTimeStamp;
        }
        if (TextUtils.isEmpty(inputFormat)) {
            inputFormat = dateTimeStamp;
        }
        try {
            if (TextUtils.isEmpty(dateString)) return "";
            Date date = new SimpleDateFormat(inputFormat, Locale.CHINA).parse(dateString);
            return new SimpleDateFormat(outputFormat, Locale.CHINA).format(date);
        } catch (Exception e) {
            return "";
        }
    }

    // pattern: same day; thisYearPattern: other days of the current year; oldPattern: other years.
    public static String formatDateWithPatterns(String dateString, String pattern,
                                                String thisYearPattern, String oldPattern) {
        // Returns "" when the string is empty and null when it cannot be parsed.
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            Date now = new Date(System.currentTimeMillis());
            Date targetDate = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            int targetYear = targetCalendar.get(Calendar.YEAR);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            String finalPattern = pattern;
            // The year test comes first, so the same day number in another year uses oldPattern;
            // only a target on today's date keeps pattern. A null chosen pattern reaches the
            // SimpleDateFormat constructor, whose NullPointerException is not caught here.
            if (targetYear != nowCalendar.get(Calendar.YEAR)) {
                finalPattern = oldPattern;
            } else if (targetCalendar.get(Calendar.DAY_OF_YEAR) != nowCalendar.get(Calendar.DAY_OF_YEAR)) {
                finalPattern = thisYearPattern;
            }
            return new SimpleDateFormat(finalPattern, Locale.CHINA).format(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Milliseconds to "mm:ss", or "HH:mm:ss" from one hour on: 59,999 gives "00:59", 61,000 gives
     * "01:01" and 3,723,000 gives "01:02:03"; zero, negatives and anything under one second give
     * "00:00".
     */
    public static String formatShortDuration(int millis) {
        if (millis <= 0) return "00:00";
        int totalSeconds = millis / 1000;
        int totalMinutes = totalSeconds / 60;
        if (totalSeconds < 60) {
            return "00:" + padZero(totalSeconds);
        } else if (totalMinutes < 60) {
            int seconds = totalSeconds % 60;
            return padZero(totalMinutes) + ":" + padZero(seconds);
        } else {
            int hours = totalMinutes / 60;
            int minutes = totalMinutes % 60;
            // Equals totalSeconds % 60, reached by subtracting the whole hours and minutes.
            int seconds = totalSeconds - hours * 3600 - minutes * 60;
            return padZero(hours) + ":" + padZero(minutes) + ":" + padZero(seconds);
        }
    }

    /**
     * Same arithmetic as formatShortDuration but with three fields: 61,000 gives "00:01:01", and 0
     * or negative input gives "00:00:00".
     */
    public static String formatLongDuration(int millis) {
        if (millis <= 0) return "00:00:00";
        int totalSeconds = millis / 1000;
        int totalMinutes = totalSeconds / 60;
        if (totalSeconds < 60) {
            return "00:00:" + padZero(totalSeconds);
        } else if (totalMinutes < 60) {
            int seconds = totalSeconds % 60;
            return "00:" + padZero(totalMinutes) + ":" + padZero(seconds);
        } else {
            int hours = totalMinutes / 60;
            int minutes = totalMinutes % 60;
            int seconds = totalSeconds - hours * 3600 - minutes * 60;
            return padZero(hours) + ":" + padZero(minutes) + ":" + padZero(seconds);
        }
    }

    /**
     * Counts down to a "yyyy-MM-dd HH:mm:ss" time: "N天M小时" when at least a day is left, else
     * "N小时", else "N分钟", and "0" under one minute, once past, or when unreadable.
     */
    public static String formatTimeLeft(String dateString) {
        if (TextUtils.isEmpty(dateString)) return "";
        Date now = new Date(System.currentTimeMillis());
        Date targetDate = parseDateTime(dateString);
        if (targetDate == null) return "";
        long diff = targetDate.getTime() - now.getTime();
        // Each unit is what remains after removing the larger ones; 90,061,000 ms gives days 1,
        // hours 1 and minutes 1 and returns "1天1小时". A negative diff leaves every unit at zero or
        // below, so the result is "0".
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff - (days * 1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (diff - (days * 1000 * 60 * 60 * 24) - (hours * 1000 * 60 * 60)) / (1000 * 60 * 1);
        long seconds = (diff - (days * 1000 * 60 * 60 * 24) - (hours * 1000 * 60 * 60)
                - (minutes * 1000 * 60 * 1)) / (1000);
        if (days > 0) return days + "天" + hours + "小时";
        if (hours > 0) return hours + "小时";
        if (minutes > 0) return minutes + "分钟";
        return "0";
    }

    /**
     * Counts hours up to a "yyyy-MM-dd HH:mm:ss" time as "N天M小时" or "N小时"; "0" when the time has
     * passed or cannot be read.
     */
    public static String formatTimeRemaining(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat(dateTimeSeconds, Locale.CHINA);
        Date targetDate = null;
        try {
            targetDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (targetDate == null) return "0";
        Date now = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        long diff = targetDate.getTime() - now.getTime();
        // Partial hours are rounded up.
        int totalHours = (int) ((diff + (1000 * 60 * 60) - 1) / (1000 * 60 * 60));
        // 90 minutes (5,400,000 ms) rounds up to 2 hours, giving "2小时"; exactly 25 hours gives
        // days 1 and hours 1, so "1天1小时".
        int days = totalHours / 24;
        int hours = totalHours % 24;
        if (diff > 0) {
            if (days > 0) return days + "天" + hours + "小时";
            return hours + "小时";
        }
        return "0";
    }

    public static String getCurrentDateTime() {
        // Current time as "yyyy-MM-dd HH:mm:ss" in the device zone.
        return formatCurrentTime("");
    }

    /**
     * An empty format falls back to dateTimeStamp; the result is null only if format throws, and
     * an invalid pattern throws from the constructor, before the try.
     */
    public static String formatCurrentTime(String format) {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat(TextUtils.isEmpty(format) ? dateTimeStamp : format, Locale.CHINA);
        String timeStr = null;
        try {
            timeStr = sdf.format(now);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    /**
     * Like formatDayOrDate, but dates that are neither today nor yesterday, in any year, print as
     * "yyyy-MM-dd".
     */
    public static String formatDayOrShortDate(String dateString) {
        if (TextUtils.isEmpty(dateString)) return "";
        long targetMillis = parseTimestamp(dateString);
        Calendar nowCalendar = Calendar.getInstance();
        Calendar targetCalendar = Calendar.getInstance();
        targetCalendar.setTimeInMillis(targetMillis);
        if (targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            int dayDiff = nowCalendar.get(Calendar.DAY_OF_YEAR) - targetCalendar.get(Calendar.DAY_OF_YEAR);
            if (dayDiff == 0) {
                return "今天" + new SimpleDateFormat(chineseMonthDay, Locale.CHINA).format(targetMillis);
            } else if (dayDiff == 1) {
                return "昨天" + new SimpleDateFormat(chineseMonthDay, Locale.CHINA).format(targetMillis);
            } else {
                return new SimpleDateFormat(isoDate, Locale.CHINA).format(targetMillis);
            }
        } else {
            return new SimpleDateFormat(isoDate, Locale.CHINA).format(targetMillis);
        }
    }

    /**
     * Truncates where formatTimeRemaining rounds up: 90 minutes gives "1小时" and 30 minutes gives
     * "0小时", since only a non-positive difference returns "0"; empty or unreadable input also
     * gives "0".
     */
    public static String formatRemainingHours(String dateString) {
        if (TextUtils.isEmpty(dateString)) return "0";
        SimpleDateFormat format = new SimpleDateFormat(dateTimeSeconds, Locale.CHINA);
        Date targetDate = null;
        try {
            targetDate = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (targetDate == null) return "0";
        Date now = new Date(System.currentTimeMillis());
        int days = (int) ((targetDate.getTime() - now.getTime()) / (1000 * 60 * 60 * 24));
        int hours = (int) ((targetDate.getTime() - now.getTime()) % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
        if ((targetDate.getTime() - now.getTime()) > 0) {
            if (days > 0) return days + "天" + hours + "小时";
            return hours + "小时";
        }
        return "0";
    }

    /**
     * For "date time" text, returns the date before the first space, or the time with its last ":"
     * field removed: "12:30:45" becomes "12:30" and "12:30" becomes "12". Text without a space
     * gives "", and two spaces in a row leave parts[1] empty, which is returned as "".
     */
    public static String getDatePart(String dateTimeString, boolean datePartOnly) {
        if (dateTimeString.contains(" ")) {
            String[] parts = dateTimeString.split(" ");
            if (datePartOnly) {
                return parts[0];
            }
            if (parts[1].contains(":")) {
                return parts[1].substring(0, parts[1].lastIndexOf(":"));
            }
            return parts[1];
        }
        return "";
    }

    // Seconds are rounded down to a multiple of 5, so the value changes at most every 5 seconds.
    public static String buildVersionParam() {
        SimpleDateFormat versionFormat = new SimpleDateFormat("ss", Locale.CHINA);
        SimpleDateFormat fullFormat = new SimpleDateFormat(compactDateTime, Locale.CHINA);
        String second = versionFormat.format(new Date(System.currentTimeMillis()));
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // The seconds are floored to a multiple of five and padded by DecimalFormat: second 47
        // yields "45" and second 3 yields "00", appended after the twelve-digit minute stamp.
        return "?version=" + fullFormat.format(new Date(System.currentTimeMillis()))
                + decimalFormat.format((Integer.parseInt(second) / 5) * 5);
    }

    /**
     * "MM月dd日" for a "yyyy-MM-dd HH:mm:ss" string; unreadable text prints the epoch's month and
     * day, and empty input gives "".
     */
    public static String formatMonthDayChinese(String dateString) {
        if (StringUtils2.isEmpty(dateString)) return "";
        return new SimpleDateFormat(chineseMonthDay, Locale.CHINA).format(new Date(parseTimestamp(dateString)));
    }

    /**
     * Converts to "yyyy.MM.dd"; null for both empty and unreadable input.
     */
    public static String formatDottedDate(String dateString) {
        try {
            if (StringUtils2.isEmpty(dateString)) return null;
            Date targetDate = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(dateString);
            return new SimpleDateFormat(dottedDate, Locale.CHINA).format(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Relative label that adds "N天前" for ages of one to seven whole days before falling back to
     * calendar text; "" for empty or unreadable input.
     */
    public static String getRelativeTimeWithDays(String dateString, boolean includeYear) {
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            Date now = new Date(System.currentTimeMillis());
            Date targetDate = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            long diff = nowCalendar.getTimeInMillis() - targetCalendar.getTimeInMillis();
            if (diff < 60 * 1000) return "刚刚";
            if (diff < 60 * 60 * 1000) return diff / (60 * 1000) + "分钟前";
            if (diff < 24 * 60 * 60 * 1000) return diff / (60 * 60 * 1000) + "小时前";
            // Days are truncated: 3.5 days gives "3天前"; 8 days (691,200,000 ms) or more moves on
            // to the calendar branches.
            if (diff / (24 * 60 * 60 * 1000) < 8) return diff / (24 * 60 * 60 * 1000) + "天前";

            // With includeYear false both branches print only "MM月dd日", so another year is not
            // shown; with true the year appears only for other years.
            if (targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
                return includeYear ?
                        formatChineseDateTime(parseTimestamp(dateString), false) :
                        formatDateWithPattern(parseTimestamp(dateString), chineseMonthDay);
            } else {
                return includeYear ?
                        formatChineseDateTime(parseTimestamp(dateString), true) :
                        formatDateWithPattern(parseTimestamp(dateString), chineseMonthDay);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Relative label, then "MM月dd日 HH:mm" in the current year or "yyyy年MM月dd日 HH:mm" for other
     * years; "" when empty or unreadable.
     */
    public static String getRelativeChineseMonthDayTime(String dateString) {
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            String defaultPattern = chineseMonthDayTimeShort;
            Date now = new Date(System.currentTimeMillis());
            Date targetDate = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            int year = targetCalendar.get(Calendar.YEAR);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            int nowYear = nowCalendar.get(Calendar.YEAR);
            long diff = nowCalendar.getTimeInMillis() - targetCalendar.getTimeInMillis();
            if (diff < 60 * 1000) return "刚刚";
            if (diff >= 60 * 1000 && diff < 60 * 60 * 1000) return diff / (60 * 1000) + "分钟前";
            if (diff >= 60 * 60 * 1000 && diff < 24 * 60 * 60 * 1000) return diff / (60 * 60 * 1000) + "小时前";
            String finalPattern = year != nowYear ? chineseYearMonthDayTime : defaultPattern;
            return new SimpleDateFormat(finalPattern, Locale.CHINA).format(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Relative label, then "MM-dd" in the current year or "yyyy-MM-dd" otherwise; "" when empty,
     * null when unreadable.
     */
    public static String getRelativeShortDate(String dateString) {
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            String defaultPattern = monthDay;
            Date now = new Date(System.currentTimeMillis());
            Date targetDate = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            int year = targetCalendar.get(Calendar.YEAR);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            int nowYear = nowCalendar.get(Calendar.YEAR);
            long diff = nowCalendar.getTimeInMillis() - targetCalendar.getTimeInMillis();
            if (diff < 60 * 1000) return "刚刚";
            if (diff >= 60 * 1000 && diff < 60 * 60 * 1000) return diff / (60 * 1000) + "分钟前";
            if (diff >= 60 * 60 * 1000 && diff < 24 * 60 * 60 * 1000) return diff / (60 * 60 * 1000) + "小时前";
            String finalPattern = year != nowYear ? isoDate : defaultPattern;
            return new SimpleDateFormat(finalPattern, Locale.CHINA).format(targetDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like getRelativeTimeWithDays without the day-count step; for another year, includeYear false
     * still shows the year through formatDateOrTime(..., true) but drops the time. Unreadable
     * input is returned unchanged.
     */
    public static String getRelativeTimeOrYear(String dateString, boolean includeYear) {
        try {
            if (StringUtils2.isEmpty(dateString)) return "";
            Date now = new Date(System.currentTimeMillis());
            Date targetDate = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(dateString);
            Calendar targetCalendar = Calendar.getInstance();
            targetCalendar.setTime(targetDate);
            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTime(now);
            long diff = nowCalendar.getTimeInMillis() - targetCalendar.getTimeInMillis();
            if (diff < 60 * 1000) return "刚刚";
            if (diff < 60 * 60 * 1000) return diff / (60 * 1000) + "分钟前";
            if (diff < 24 * 60 * 60 * 1000) return diff / (60 * 60 * 1000) + "小时前";

            if (targetCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
                return includeYear ?
                        formatChineseDateTime(parseTimestamp(dateString), false) :
                        formatDateWithPattern(parseTimestamp(dateString), chineseMonthDay);
            } else {
                return includeYear ?
                        formatChineseDateTime(parseTimestamp(dateString), true) :
                        formatDateOrTime(parseTimestamp(dateString), true);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return dateString;
        }
    }

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on; 0 gives "00:00".
     */
    public static String formatDuration(int totalSeconds) {
        // Negative input is clamped so the output carries no minus sign. Example: 3725 gives hours
        // 1, minutes 2 and seconds 5, printed "01:02:05"; 125 gives "02:05".
        if (totalSeconds < 0) totalSeconds = 0;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * A playback position in milliseconds as "mm:ss" (or "HH:mm:ss").
     */
    public static String formatTime(int millis) {
        // Integer division drops the sub-second part: 1,999 ms shows "00:01".
        return formatDuration(millis / 1000);
    }

    /**
     * Time left until an end time ("yyyy-MM-dd HH:mm:ss"): "N天", "N小时" or "N分钟"; "0" when it
     * has passed or cannot be read.
     */
    public static String getRemainingTime(String endTime) {
        if (TextUtils.isEmpty(endTime)) return "0";
        try {
            // Any exception from parsing, including unreadable text, lands in the catch and gives
            // "0".
            long left = new SimpleDateFormat(dateTimeStamp, Locale.CHINA).parse(endTime).getTime() - System.currentTimeMillis();
            if (left <= 0) return "0";
            long minutes = left / (60 * 1000);
            // Whole units only, largest first: 1,500 minutes left gives "1天", 90 minutes gives
            // "1小时", and a positive remainder under one minute shows "1分钟" through Math.max.
            if (minutes >= 24 * 60) return minutes / (24 * 60) + "天";
            if (minutes >= 60) return minutes / 60 + "小时";
            return Math.max(1, minutes) + "分钟";
        } catch (Exception e) {
            return "0";
        }
    }
}
