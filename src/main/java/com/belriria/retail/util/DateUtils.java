/*
 * Formats dates for pickers and statistics queries and computes day and month boundaries, all in
 * the device's default time zone. Formatting goes through one helper that builds a fresh
 * SimpleDateFormat on each call. Boundary methods work on Calendar instances, and the
 * year-month-day arrays use months 1 to 12.
 */
package com.belriria.retail.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具（选择器结果格式化、月份范围等）
 */
public class DateUtils {

    private static String format(String pattern, Date date) {
        // No formatter instance is shared, so concurrent callers do not interfere; the default
        // locale and time zone apply.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 时分，例如 "09:30"
     */
    public static String extractTime(Date date) {
        return format("HH:mm", date);
    }

    /**
     * 年月日时分，例如 "2024-05-01 09:30"
     */
    public static String getDateForNYRHM(Date date) {
        return format("yyyy-MM-dd HH:mm", date);
    }

    /**
     * 年月日时分秒，例如 "2024-05-01 09:30:00"
     */
    public static String getTravelDateToTime(Date date) {
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String getStatisticsEndTime(long time) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(time));
    }

    public static String formatDateNYR(long time) {
        return format("yyyy-MM-dd", new Date(time));
    }

    /**
     * 早于今天（按天比较）时返回 true：已过去的日期不能选
     */
    public static boolean isBeforeToday(long time) {
        Calendar today = Calendar.getInstance();
        // Zeroing every field below the day gives local midnight; a time exactly at midnight
        // counts as today, not before it.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return time < today.getTimeInMillis();
    }

    /**
     * 今天 {年, 月(1-12), 日}
     */
    public static int[] getCurrentDate() {
        return toArray(Calendar.getInstance());
    }

    /**
     * 六个月前的今天 {年, 月(1-12), 日}
     */
    public static int[] getSixMonthsAgo() {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day when the target month is shorter, so a 31st becomes the last day
        // of that month.
        calendar.add(Calendar.MONTH, -6);
        return toArray(calendar);
    }

    private static int[] toArray(Calendar calendar) {
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 本月，例如 "2024-05"
     */
    public static String getCurrentMonthYear() {
        return format("yyyy-MM", new Date());
    }

    /**
     * month 为 1-12，返回该月第一天 00:00:00.000
     */
    public static long getMonthStartTime(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() also zeroes milliseconds, which set(...) leaves untouched.
        calendar.clear();
        // Converts the 1-12 month to Calendar's 0-11 index.
        calendar.set(year, month - 1, 1, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * month 为 1-12，返回该月最后一天 23:59:59.999
     */
    public static long getMonthEndTime(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The unchanged 1-12 month is the index of the next month; month 12 rolls into January of
        // the following year.
        calendar.set(year, month, 1, 0, 0, 0);
        // One millisecond before the next month starts is the last millisecond of this month.
        return calendar.getTimeInMillis() - 1;
    }
}
