/*
 * Static helpers that turn the device clock and calendar into formatted date strings, date ranges
 * and epoch timestamps. Most methods build a fresh Calendar and SimpleDateFormat on each call in
 * the device's default zone, so calls share no mutable state beyond the constant patterns and
 * millisecond spans. Range builders return two-element lists of start and end strings, which
 * getDate can join with "~". The week-number helpers form a chain: formatWeek and
 * formatWeekRequest adjust the week index, then call getStartDayOfWeekNo and an end-day helper,
 * and both of those start from getCalendarFormYear. Two video helpers append a seek offset in
 * seconds to a URL, and one of them also reads the logged-in user from preferences.
 */
package com.belriria.retail.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.bean.video.ShopDate;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateUtil {
    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_MONTH = "yyyy-MM";
    public static final String FORMAT_TIME = "HH:mm";
    public static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    /**
     * One day in milliseconds, 86,400,000; this fits in an int, and getDayEnd adds it to a local
     * midnight.
     */
    private static final long DAYTIME = 24 * 60 * 60 * 1000;
    /**
     * Thirty days in milliseconds, 2,592,000,000, which is larger than the int maximum of
     * 2,147,483,647, so the 30L literal keeps the product in long arithmetic; isValidDate divides
     * elapsed time by it.
     */
    private static final long MONDAY = 30L * 24 * 60 * 60 * 1000;
    // 设置秒时间
    public static final String FORMAT_DATE_TIME_SECOND = "yyyy-MM-dd HH:mm:ss";

    public static final String FORMAT_MONTH_DAY_TIME = "MM-dd HH:mm";
    public static final String FORMAT_MONTH_DAY_TIME_PATTERN = "MM-dd";

    /**
     * Dot-separated month and day, used for the labels built by getShopMonDayList.
     */
    public static final String FORMAT_MONTH_DAY = "MM.dd";

    /**
     * Returns the start of the previous hour as HH:mm, with minutes and seconds cleared: at 14:37
     * it gives "13:00".
     */
    public static String beforeOneHourToNowDate() {
        Calendar calendar = Calendar.getInstance();
        // The calendar is lenient, so hour -1 just after midnight rolls back to 23 on the previous
        // day; at 00:15 the result is "23:00".
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - 1);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date date = calendar.getTime();
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(date);
    }

    /**
     * A new formatter is built per call, so no SimpleDateFormat instance is shared between
     * threads; formatType may be any SimpleDateFormat pattern, such as the FORMAT_ constants.
     */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    /**
     * 将年月日分别转换时间戳
     */
    @SuppressLint("NewApi")
    public static long convertToTimestamp(int year, int month, int day) {
        // 创建一个LocalDate对象，代表一个日期
        LocalDate localDate = LocalDate.of(year, month, day);

        // 将LocalDate转换为Instant
        long millTime = localDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();

        // The result is midnight in UTC, not in the device zone, so on a device east or west of
        // UTC it differs from getDayStart for the same day; month is 1 to 12, and an impossible
        // day such as 30 in month 2 makes LocalDate.of throw.
        return millTime;
    }

    /**
     * 获取两个日期之间间隔多少天
     * * @param startDate 开始日期
     * * @param endDate 结束日期
     * * @return 间隔天数
     */
    public static int diffDay(String startDate, String endDate) {
        // -1 is returned when either string fails to parse as yyyy-MM-dd.
        int difDay = -1;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateStart = sdf.parse(startDate);
            Date dateEnd = sdf.parse(endDate);
            // The end date is passed first, so differentDays returns start minus end: a start on
            // day 10 and an end on day 15 of one year give 10 - 15 = -5.
            difDay = differentDays(dateEnd,dateStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return difDay;
    }

    /**
     * 获取两个日期之间间隔多少天 * @param date1 * @param date2
     *  * @return 返回间隔的天数
     */
    public static int differentDays(Date date1, Date date2) {
        // Counts calendar days and ignores the time of day, working from the day of the year and
        // the year of each date in the default zone; the result is date2's day minus date1's.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        // When the years differ, the full lengths of year1 up to year2 - 1 are summed and the
        // day-of-year difference is added: day 365 of a 365-day year to day 1 of the next year
        // gives 365 + (1 - 365) = 1.
        if (year1 != year2) {
            //不同一年
            int timeDistance = 0;
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400, so a
                // century year counts 366 days only when it divides by 400.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            return timeDistance + (day2 - day1);
        } else {
            int temp = day2 - day1;
            // Every same-year comparison is logged at error level under the tag "TAG".
            Log.e("TAG","判断day2 - day1 : " + temp);
            return temp;
        }
    }

    /**
     * 获取今天日期，如：2018-08-04
     *
     * @return
     */
    public static String getToday() {
        // Today's date in the device zone as yyyy-MM-dd; getToDayData returns the same string.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    // 获取当前日期
    public static String getToDayData() {
        // Same output as getToday.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date); //获取时间、
    }

    // 获取当前日期,带时间
    public static String getToTimeData() {
        // The current local date and time, to the second.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date); //获取时间、
    }

    /**
     * Returns two strings, [Monday of the current week, today]; the calendar is set to GMT+8,
     * while the formatter keeps the device zone.
     */
    public static List<String> getWeek() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        List<String> week7Date = new ArrayList<>();
        Calendar cal = null;
        try {
            cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            // DAY_OF_WEEK 1 is Sunday; stepping back to Saturday (7) first makes Sunday count as
            // the end of the week that began on the previous Monday, since 7 - 2 = 5 days back
            // reaches it.
            if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
                cal.add(Calendar.DAY_OF_YEAR, -1);
            }
            int week_of_month = cal.get(Calendar.DAY_OF_WEEK);
            // 控制日历上移天数
            cal.add(Calendar.DAY_OF_WEEK, -(week_of_month - 2));
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            // 第一周
            String monday = df.format(cal.getTime());
            week7Date.add(monday);
            String today = df.format(new Date());
            week7Date.add(today);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return week7Date;
    }

    /**
     * Returns [first day, last day] of the current month as yyyy-MM-dd.
     */
    public static List<String> getLastMonthDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        List<String> week7Date = new ArrayList<>();
        Calendar cale = null;
        cale = Calendar.getInstance();
        // Adding zero months leaves the month unchanged, so the first day belongs to the current
        // month.
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String firstday = df.format(cale.getTime());
        week7Date.add(firstday);

        Calendar cale1 = Calendar.getInstance();
        // getActualMaximum gives 28 to 31 for the current month and includes the leap-year case.
        cale1.set(Calendar.DAY_OF_MONTH, cale1.getActualMaximum(Calendar.DAY_OF_MONTH));
        String lastDate = df.format(cale1.getTime());
        week7Date.add(lastDate);
        return week7Date;
    }

    /**
     * Yesterday as yyyy-MM-dd.
     */
    public static String getYesterday() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar calendar = Calendar.getInstance();
        // The calendar is lenient, so on the 1st the day of month 0 resolves to the last day of
        // the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        Date date = calendar.getTime();
        return df.format(date);
    }
    public static String getDayBeforeYesterday() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar calendar = Calendar.getInstance();
        // Two days back, with the same lenient roll-over across the start of a month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 2);
        Date date = calendar.getTime();
        return df.format(date);
    }

    /**
     * Returns [first day of the current month, today].
     */
    public static List<String> getMonthFirstDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        List<String> week7Date = new ArrayList<>();
        Calendar cale = null;
        cale = Calendar.getInstance();
        cale.add(Calendar.MONTH, 0);
        cale.set(Calendar.DAY_OF_MONTH, 1);
        String firstday = df.format(cale.getTime());
        week7Date.add(firstday);

        String lastDate = df.format(new Date());
        week7Date.add(lastDate);
        return week7Date;
    }

    public static String getBeforeYearDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar calendar = Calendar.getInstance();
        // On a leap day the year before has no such day, so the lenient calendar resolves it to
        // the next day, the 1st of March.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
        Date date = calendar.getTime();
        return df.format(date);
    }

    public static String getWeek8Day() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar calendar = Calendar.getInstance();
        // Eight days before today as yyyy-MM-dd.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 8);
        Date date = calendar.getTime();
        return df.format(date);
    }

    public static String getBeforeWeekDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar calendar = Calendar.getInstance();
        // Seven days before today as yyyy-MM-dd.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7);
        Date date = calendar.getTime();
        return df.format(date);
    }

    /**
     * Starts 8 days back and adds one day seven times, so the list holds the 7 days from 7 days
     * ago up to yesterday, oldest first, without today.
     */
    public static List<String> getBefore7Day() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        List<String> week7Date = new ArrayList<>();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 8);
        try {
            // Formatting and parsing again drops the time of day, so the loop steps from local
            // midnight.
            Date data1 = df.parse(df.format(calendar.getTime()));//日期
            calendar.setTime(data1);
            for (int j = 0; j < 7; j++) {
                // Raising DAY_OF_MONTH past the month's end rolls into the next month, because the
                // calendar is lenient.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);//日期加1（包含闰年的计算）
                week7Date.add(df.format(calendar.getTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week7Date;
    }


    /**
     * Seven dates, Monday to Sunday, of the previous week, built by getWeek(-1).
     */
    public static List<String> getBeforeWeek() {
        return getWeek(-1);
    }

    /**
     * Same walk as getBefore7Day, moved back one year: the 7 days that run from 7 days before
     * today up to yesterday's date in the previous year.
     */
    public static List<String> getBeforeYearWeek() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        List<String> week7Date = new ArrayList<>();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 1);
        try {
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 8);
            Date data1 = df.parse(df.format(calendar.getTime()));//日期
            calendar.setTime(data1);
            for (int j = 0; j < 7; j++) {
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);//日期加1（包含闰年的计算）
                week7Date.add(df.format(calendar.getTime()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week7Date;
    }

    /**
     * Returns the week-of-year number of today, not a weekday.
     */
    public static int getDayOfWeek() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // With 7 minimal days, week 1 is the first full week under the locale's first day of week,
        // so days before it count as the last week of the previous year.
        c.setMinimalDaysInFirstWeek(7);
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 获取今天0点的时间戳
     */
    public static long getDayStart() {
        // Milliseconds are cleared as well, so the result is exactly midnight.
        Calendar calendar = Calendar.getInstance();
        // Local midnight in the device zone as epoch milliseconds; getDayEnd builds on this value.
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    /**
     * 获取今天23:59:59的时间戳
     */
    public static long getDayEnd() {
        // Adds 86,400,000 - 1,000 ms to midnight, giving 23:59:59.000 on a 24-hour day: T becomes
        // T + 86,399,000.
        return getDayStart() + DAYTIME - 1000;
    }

    /**
     * Takes epoch seconds and returns only the local HH:mm.
     */
    private static String formatTime(Integer time) {
        // Appending "000" to the text multiplies by 1000: 1700 seconds becomes 1,700,000 ms; a
        // null value yields "null000", and parseLong throws on it.
        Date date = new Date(Long.parseLong(time + "000"));
        java.text.DateFormat format1 = new java.text.SimpleDateFormat("HH:mm");
        return format1.format(date);
    }

    /**
     * Epoch milliseconds to local yyyy-MM-dd HH:mm:ss.
     */
    public static String formatTime(long datestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(datestamp));
    }

    /**
     * 获取当前整点的前一小时，格式HH:mm；零点时返回00:00
     *
     * @return
     */
    public static String getHour() {
        // Truncates now to the top of the hour and formats it as HH:mm; in the midnight hour it
        // returns "00:00", and otherwise it returns the previous hour from beforeOneHourToNowDate.
        Calendar cal = Calendar.getInstance();// 当前日期
        cal.set(Calendar.MINUTE, 0); // 设置分钟，这里取整点所以设置为0
        cal.set(Calendar.SECOND, 0); // 同上
        // Converts to epoch seconds in an int, because formatTime(Integer) expects seconds.
        Integer startTime = (int) (cal.getTimeInMillis() / 1000);
        String startTimeHour = formatTime(startTime);
        String endTimeHour = "";
        // At 00:20 the truncated hour is "00:00" and is returned as is; at 14:37 it is "14:00", so
        // the method returns "13:00".
        if (startTimeHour.equals("00:00")) {
            endTimeHour = startTimeHour;
        } else {
            endTimeHour = beforeOneHourToNowDate();
        }

        return (endTimeHour);
    }

    /**
     * java.time needs API level 26; returns the month's dates from the 1st up to today inclusive,
     * as yyyy-MM-dd.
     */
    @RequiresApi(api = 26)
    public static List<String> getAllDatesUntilToday() {
        List<String> datesList = new ArrayList<>();
        LocalDate firstDayOfMonth = LocalDate.now();

        // 获取月份的长度
        int monthLength = firstDayOfMonth.lengthOfMonth();

        // Builds every day from 1 to the month length, which is 28 to 31 days.
        for (int i = 1; i <= monthLength; i++) {
            LocalDate date = LocalDate.of(firstDayOfMonth.getYear(), firstDayOfMonth.getMonth(), i);
            String formattedDate = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
            datesList.add(formattedDate);
        }

        // 提取从第一天到今天为止的日期
        List<String> datesUntilTodayList = datesList.subList(0, firstDayOfMonth.getDayOfMonth());

        // subList(0, day of month) keeps the entries from the 1st through today, so on the 5th it
        // holds 5 entries; the list is a view backed by datesList.
        return datesUntilTodayList;
    }

    /**
     * 获取下一个整点时间
     *
     * @return 格式HH:mm
     */
    @SuppressLint("NewApi")
    public static String getNextHourFormatted() {
        // Returns the next top of the hour as HH:mm.
        LocalDateTime currentDateTime = LocalDateTime.now();
        // Adds one hour and then clears minutes, seconds and nanos: 14:37 gives 15:00, and 23:37
        // gives 00:00 on the following day.
        LocalDateTime nextHour = currentDateTime.plus(1, ChronoUnit.HOURS).withMinute(0).withSecond(0).withNano(0);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // The LocalDateTime is placed in the system zone to get a Date that SimpleDateFormat can
        // format.
        Date nextHourDate = Date.from(nextHour.atZone(ZoneId.systemDefault()).toInstant());
        return sdf.format(nextHourDate);
    }

    /**
     * 获取下一个整点时间
     *
     * @return 格式yyyy-MM-dd HH:mm (the date rolls over after 23:xx)
     */
    @SuppressLint("NewApi")
    public static String getNextHourForNYRHMFormatted() {
        // Same rounding as getNextHourFormatted, with the date kept, so 23:37 gives the next day's
        // date with 00:00.
        LocalDateTime nextHour = LocalDateTime.now().plus(1, ChronoUnit.HOURS).withMinute(0).withSecond(0).withNano(0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(Date.from(nextHour.atZone(ZoneId.systemDefault()).toInstant()));
    }


    /**
     * Places an HH:mm string on today's date, with seconds cleared: "09:05" becomes today's date
     * followed by 09:05:00; input that does not match HH:mm exactly, such as "9:05", throws
     * DateTimeParseException.
     */
    @SuppressLint("NewApi")
    public static String convertTimeFormat(String originalTime) {
        // 获取当前日期
        LocalDateTime currentDateTime = LocalDateTime.now();

        // 设置时间为原始时间
        LocalTime originalLocalTime = LocalTime.parse(originalTime, DateTimeFormatter.ofPattern("HH:mm"));
        // Only the hour and minute are taken from the parsed time; the date parts come from now.
        LocalDateTime newDateTime = currentDateTime.withHour(originalLocalTime.getHour())
                .withMinute(originalLocalTime.getMinute())
                .withSecond(0) // 设置秒为0
                .withNano(0); // 设置毫秒为0

        // 格式化为新的格式
        return newDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Compares a month number from 1 to 12 with the current month and ignores the year: 7 is after
     * the current month whenever the current month is 6 or less.
     */
    @SuppressLint("NewApi")
    public static boolean isMonthAfterCurrent(int month) {
        return month > LocalDate.now().getMonthValue();
    }

    /**
     * 获取最近29天的日期列表
     *
     * @return 日期格式：yyyy-MM-dd
     */
    public static List<String> getMonDayList() {
        // Steps back i * 24 hours for i from 0 to 28, giving 29 dates that end with today.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 29; i++) {
            String date = dateToString(subDateTime(i * 24), FORMAT_DATE);
            list.add(date);
        }
        // Reversing puts the oldest date first and today last.
        Collections.reverse(list);
        return list;
    }

    /**
     * 获取最近7天 MM.dd
     *
     * @return 今天为选中状态
     */
    public static List<ShopDate> getShopMonDayList() {
        // Seven MM.dd labels that end with today; only index 0, which is today, is marked
        // selected.
        List<ShopDate> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String date = dateToString(subDateTime(i * 24), FORMAT_MONTH_DAY);
            // After the reverse that follows, the selected item is the last element.
            if (i == 0)
                list.add(new ShopDate(date, true));
            else
                list.add(new ShopDate(date, false));
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * 获取最近30天的日期列表
     *
     * @return 日期格式：yyyy-MM-dd
     */
    public static List<String> getAfter29DayList() {
        // Thirty dates: i = 0 is 29 days ago and i = 29 is today.
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 29; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -(29 - i));
            String date = dateToString(calendar.getTime(), FORMAT_DATE);
            list.add(date);
        }
        // Reversing puts today first and the date 29 days ago last, the opposite order to
        // getMonDayList.
        Collections.reverse(list);
        return list;
    }

    /**
     * Parses yyyy-MM-dd to local midnight and returns null when parsing fails; the parse reads
     * only the leading part, so trailing text such as a time is ignored.
     */
    public static Date getDateByStr2(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Same parsing as getDateByStr2, with null on failure.
     */
    public static Date stringToDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns now minus the given number of hours.
     */
    public static Date subDateTime(int hours) {
        // 60L moves the product to long arithmetic: 672 hours is 2,419,200,000 ms, which would
        // overflow an int.
        return new Date(System.currentTimeMillis() - hours * 60L * 60 * 1000);
    }

    /**
     * Formats as yyyy-MM; a null date falls back to the current month.
     */
    public static String getMonth(Date date) {
        Date monthDate = date == null ? new Date() : date;
        return new SimpleDateFormat("yyyy-MM").format(monthDate);
    }


    /**
     * 将日期转为“yyyy-MM-dd”格式
     */
    public static String formatDateNYR(long datestamp) {
        // Epoch milliseconds to local yyyy-MM-dd.
        java.text.DateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(datestamp));
    }

    /**
     * 将时间戳转行为0:00的形式
     *
     * @param datestamp
     * @return
     */
    public static String formatDateHM(long datestamp) {
        // Epoch milliseconds to local HH:mm on a 24-hour clock.
        SimpleDateFormat minuteFormat = new SimpleDateFormat("HH:mm");
        return minuteFormat.format(new Date(datestamp));
    }

    /**
     * 将日期转换成“HH:mm:ss”格式
     *
     * @param datestamp
     * @return
     */
    public static String formatDateHMS(long datestamp) {
        // Epoch milliseconds to local HH:mm:ss.
        java.text.DateFormat format = new java.text.SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(datestamp));
    }

    /**
     * 将时间戳转换成“yyyy-MM-dd HH:mm”格式
     */
    public static String formatOfflineTime(long datestamp) {
        // Epoch milliseconds to local yyyy-MM-dd HH:mm.
        java.text.DateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(datestamp));
    }

    /**
     * 校验 传入时间戳 减去当前时间后，大于1 个月
     *
     * @param dateLong
     * @return
     */
    public static boolean isValidDate(long dateLong) {
        // True when at least 30 whole days have passed since dateLong; each result is also printed
        // to standard output.
        Calendar calendar = Calendar.getInstance();
        long to = new Date().getTime();
        calendar.setTime(new Date(dateLong));
        long from = calendar.getTime().getTime();
        System.out.println(to - from);
        System.out.println(MONDAY);

        // Integer division by the 30-day span: 45 days ago gives 1, which returns true; 29 days
        // ago gives 0, which returns false; a future time gives 0 or less, which also returns
        // false.
        long h = (to - from) / MONDAY;
        long m = 1;
        if (h < m) {
            System.out.println(false);
            return false;
        }
        System.out.println(true);

        return true;
    }


    /**
     * 校验是否是未来时间
     *
     * @param time
     * @return
     */
    public static boolean isFutureTime(long time) {
        // True only when time is strictly after the current epoch millisecond.
        Date nowTime = new Date();
        long newTime = nowTime.getTime();
        return time > newTime;
    }


    /**
     * Local time of day as HH:mm:ss.
     */
    public static String getVideoSeekDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        return df.format(date);
    }


    /**
     * Appends seek, token, cid and a constant pid to url; parameters are joined with "&", so
     * nothing adds a "?".
     */
    public static String getVideoMillUrl(String url, long time) {

        long currentTimeMillis = System.currentTimeMillis();
        long s = currentTimeMillis - time;
        s = s / 1000;
        // Elapsed seconds from 0 to 120 are raised to 120; 30 seconds ago gives seek=120, 300
        // seconds ago gives seek=300, and a future time gives a negative value, which is left
        // unchanged.
        if (s >= 0 && s <= 120) {
            s = 120;
        }
        // The token and the selected cid come from the login user stored in preferences.
        UserResponse loginUser = PreferenceHelperImpl.getPreferenceHelperImpl().getLoginUser();
        String token = loginUser.getToken();
        String cid = String.valueOf(loginUser.getSelCid().getCid());
        String pid = "206";

        return url + "&seek=" + s + "&token=" + token + "&cid=" + cid + "&pid=" + pid;
    }

    /**
     * Same seek rule as getVideoMillUrl, without the user parameters.
     */
    public static String getVideoMillBoxUrl(String url, long time) {

        long currentTimeMillis = System.currentTimeMillis();
        long s = currentTimeMillis - time;
        s = s / 1000;
        if (s >= 0 && s <= 120) {
            s = 120;
        }

        return url + "&seek=" + s;
    }


    /**
     * Empty or null input returns "-".
     */
    public static String getFormatDate(Context context, String day) {
        if (TextUtils.isEmpty(day)) {
            return "-";
        } else {
            // Splits on "-" and uses the first two parts, so the input needs at least a year and a
            // month, such as a yyyy-MM value; the year and month labels come from string
            // resources.
            String[] dayArray = day.split("-");
            return dayArray[0] + context.getString(R.string.pickerview_year) + dayArray[1] + context.getString(R.string.pickerview_month);
        }
    }

    /**
     * Returns a range the same length as the current week so far, ending on the day before this
     * week's Monday.
     */
    public static List<String> getLastIntervalWeek() {
        List<String> dataList = new ArrayList<>();
        // 获取本周的起始时间。
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        // Remaps Sunday (1) to 8, so that after the -1 below Monday is 1 and Sunday is 7.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            dayOfWeek = 8;
        }
        dayOfWeek = dayOfWeek - 1;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar lastWeekcale = Calendar.getInstance();
        int day = lastWeekcale.get(Calendar.DAY_OF_MONTH);
        // Start = today - 2d + 1 and end = start + d - 1: on a Wednesday (d = 3) the start is
        // today - 5 (Friday) and the end is today - 3 (Sunday), three days in all.
        lastWeekcale.set(Calendar.DAY_OF_MONTH, day - (2 * dayOfWeek) + 1);
        dataList.add(df.format(lastWeekcale.getTime()));
        lastWeekcale.add(Calendar.DAY_OF_MONTH, dayOfWeek - 1);
        dataList.add(df.format(lastWeekcale.getTime()));

        return dataList;
    }

    /**
     * Sets DAY_OF_WEEK to Monday before YEAR, so when WEEK_OF_YEAR is set later the calendar
     * resolves year, week and Monday together.
     */
    private static Calendar getCalendarFormYear(int year) {
        Calendar instance = Calendar.getInstance();
        // 2 is Calendar.MONDAY.
        instance.set(Calendar.DAY_OF_WEEK, 2);//设置为星期一
        instance.set(Calendar.YEAR, year);
        return instance;
    }

    /**
     * Monday of the given week as "y-M-d" without zero padding, so month 3 and day 4 print as
     * "-3-4", unlike the yyyy-MM-dd strings elsewhere.
     */
    public static String getStartDayOfWeekNo(int year, int weekNo) {
        Calendar instance = getCalendarFormYear(year);
        instance.setFirstDayOfWeek(Calendar.MONDAY);
        instance.set(Calendar.WEEK_OF_YEAR, weekNo);//设置周数
        // The week number is interpreted with Monday as the first day; the minimal days in the
        // first week stay at the locale's default.
        return instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1) + "-" + instance.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Like getStartDayOfWeekNo, this method sets the first day of the week to Monday before
     * setting WEEK_OF_YEAR. The end date is the resolved day plus 6 days.
     */
    public static String getEndDayOfWeekNo(int year, int weekNo) {
        // Resolves the Monday of weekNo the same way as getStartDayOfWeekNo.
        Calendar instance = getCalendarFormYear(year);
        instance.setFirstDayOfWeek(Calendar.MONDAY);
        instance.set(Calendar.WEEK_OF_YEAR, weekNo);//设置周数
        instance.add(Calendar.DAY_OF_WEEK, 6);//加6天得到周日
        // Adding days can cross into the next month or year, and the output is unpadded "y-M-d".
        return instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1) + "-" + instance.get(Calendar.DAY_OF_MONTH);
    }

    // 对应的周数
    public static List<String> formatWeek(int year, int week) {

        // weekNumber stays 0, so the week passed on is just wtd.
        int weekNumber = 0;// 第几周
        int wtd = week;// 周数

        Calendar calendar = Calendar.getInstance();

        int y = calendar.get(Calendar.YEAR);
        // The index is adjusted only for the current year: it goes up by one when the 1st of
        // January is not a Monday.
        if (y == year) {// 只有今年的情况
            try {
                // "year-1-1" parses under yyyy-MM-dd because fields separated by "-" accept single
                // digits; the calendar is used only for this weekday check.
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(year + "-1-1"));// 获取0点00
            } catch (Exception e) {
                e.printStackTrace();
            }
            // getDayOfWeek(Date) returns 0 for Sunday through 6 for Saturday, so 1 means Monday.
            if (getDayOfWeek(calendar.getTime()) == 1) {// 查看1月1号是否是周一
                ;
            } else {
                wtd++;
            }
        }

        String startDayOfWeekNo = DateUtil.getStartDayOfWeekNo(year, wtd + weekNumber);
        String endDayOfWeekNo = DateUtil.getEndDayOfWeekNo(year, wtd + weekNumber);
        List<String> weeks = new ArrayList<>();

        weeks.add(startDayOfWeekNo);
        weeks.add(endDayOfWeekNo);



        return weeks;
    }

    // 对应的周数，结束日期为所选天数之后的日期
    public static List<String> formatWeek(int year, int week, int dayOffset) {
        // Same week-index adjustment as formatWeek; the end is the start plus dayOffset days.
        int wtd = week;// 周数

        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (y == year) {// 只有今年的情况
            try {
                calendar.setTime(sdf.parse(year + "-1-1"));// 获取0点00
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same rule as in formatWeek: a current-year week index is shifted when the 1st of
            // January is not a Monday.
            if (getDayOfWeek(calendar.getTime()) != 1) {// 1月1号不是周一
                wtd++;
            }
        }

        String startDayOfWeekNo = DateUtil.getStartDayOfWeekNo(year, wtd);
        List<String> weeks = new ArrayList<>();
        weeks.add(startDayOfWeekNo);
        // An offset of 0 repeats the unpadded start as the end.
        if (dayOffset == 0) {
            weeks.add(startDayOfWeekNo);
        } else {
            try {
                // Parses the unpadded start string back: with an offset of 6 the end is that
                // week's Sunday, padded as yyyy-MM-dd, while the start stays unpadded.
                calendar.setTime(sdf.parse(startDayOfWeekNo));
                calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            weeks.add(sdf.format(calendar.getTime()));
        }
        return weeks;
    }


    /**
     * Same as formatWeek, except that the end date comes from getEndDayOfWeekNoByRequest, which
     * can cut the week at today.
     */
    public static List<String> formatWeekRequest(int year, int week) {

        int weekNumber = 0;// 第几周
        int wtd = week;// 周数

        Calendar calendar = Calendar.getInstance();

        int y = calendar.get(Calendar.YEAR);
        if (y == year) {// 只有今年的情况
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(year + "-1-1"));// 获取0点00
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (getDayOfWeek(calendar.getTime()) == 1) {// 查看1月1号是否是周一
                ;
            } else {
                wtd++;
            }
        }

        String startDayOfWeekNo = DateUtil.getStartDayOfWeekNo(year, wtd + weekNumber);
        // For the current year, this end can be today instead of the week's Sunday.
        String endDayOfWeekNo = getEndDayOfWeekNoByRequest(year, wtd + weekNumber);
        List<String> weeks = new ArrayList<>();

        weeks.add(startDayOfWeekNo);
        weeks.add(endDayOfWeekNo);



        return weeks;
    }
    /**
     * Returns the Sunday of weekNo, or today as yyyy-MM-dd when that Sunday is still ahead in the
     * current year.
     */
    public static String getEndDayOfWeekNoByRequest(int year, int weekNo) {
        Calendar instance = getCalendarFormYear(year);
        instance.setFirstDayOfWeek(Calendar.MONDAY);
        instance.set(Calendar.WEEK_OF_YEAR, weekNo);//设置周数
        instance.add(Calendar.DAY_OF_WEEK, 6);
        // Only weeks in the current calendar year are cut at today.
        int yearT = Calendar.getInstance().get(Calendar.YEAR);
        if (yearT == year) {
            Date d2 = instance.getTime();
            Date d1 = new Date();
            // differentDays(sunday, today) is today's day minus Sunday's day: with Sunday on day
            // 100 and today on day 97 it is -3, so today is returned.
            if (differentDays(d2, d1) < 0){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                return sdf.format(d1);
            }
        }
        return instance.get(Calendar.YEAR) + "-" + (instance.get(Calendar.MONTH) + 1) + "-" + instance.get(Calendar.DAY_OF_MONTH);
    }
    /**
     * Returns the weekday as 0 for Sunday through 6 for Saturday.
     */
    public static int getDayOfWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The table maps DAY_OF_WEEK 1 to 7 onto 0 to 6, the same as subtracting one.
        int[] weeks = {0, 1, 2, 3, 4, 5, 6};
        return weeks[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Pattern comes first here; the (String, String) overload below takes the date string first.
     */
    public static String formatDate(String pattern, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm" string into formatDate; input that does not parse comes back
     * unchanged.
     */
    public static String formatDate(String date, String formatDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf = new SimpleDateFormat(formatDate);
        Date formatedDate = null;
        try {
            formatedDate = formatter.parse(date);
        } catch (ParseException e) {
            return date;
        }
        return sdf.format(formatedDate);
    }

    /**
     * Cuts "yyyy-MM-dd HH:mm:ss" down to yyyy-MM-dd; input that does not parse is returned as is.
     */
    public static String formatNYRSFMDateToNYR(String date) {
        String time = date;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date formatedDate = null;
        try {
            formatedDate = formatter.parse(date);
        } catch (ParseException e) {
            return time;
        }
        return sdf.format(formatedDate);
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the device zone and returns null on failure.
     */
    public static Date parseDateNYRHMS(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Yesterday as yyyy-MM-dd, the same result as getYesterday.
     */
    public static String getUpdateData() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        Date date = calendar.getTime();
        return df.format(date);
    }

    /**
     * Returns the current year, "-", the week-of-year number and then the argument appended at the
     * end: week 12 with "X" gives the year followed by "-12X".
     */
    public static String getWeekOfYear(String year) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String mYear = sdf.format(calendar.getTime());
        calendar.setMinimalDaysInFirstWeek(7);
        // Week numbering uses 7 minimal days, as in getDayOfWeek().
        return mYear + "-" + calendar.get(Calendar.WEEK_OF_YEAR) + year;

    }

    // [本周一，今天]
    public static List<String> getThisWeek() {
        // Returns [Monday of this week, today]; any exception is rethrown as a RuntimeException.
        List<String> week7Date = new ArrayList<>();
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();  // 当前日期
            cal.setTime(new Date());

            // On a Sunday the calendar first steps back to Saturday, so Sunday closes the
            // Monday-based week that began six days earlier.
            if (1 == cal.get(Calendar.DAY_OF_WEEK)) {
                cal.add(Calendar.DAY_OF_MONTH, -1);
            }

            cal.setFirstDayOfWeek(Calendar.MONDAY);// 设置每周的第一天为Monday
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);//一周的第几天
            // Calendar.MONDAY (2) minus DAY_OF_WEEK gives the offset to Monday: a Friday (6) moves
            // back 4 days.
            cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - dayOfWeek);
            week7Date.add(df.format(cal.getTime()));
            week7Date.add(df.format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return week7Date;
    }

    /**
     * Returns [Monday, Sunday] of the week num weeks away from the current one: 0 is this week and
     * -1 is the previous week.
     */
    public static List<String> getweek(int num) {
        List<String> week7Date = new ArrayList<>();
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();  // 当前日期
            cal.setTime(new Date());

            if (1 == cal.get(Calendar.DAY_OF_WEEK)) {
                cal.add(Calendar.DAY_OF_MONTH, -1);
            }

            cal.setFirstDayOfWeek(Calendar.MONDAY);// 设置每周的第一天为Monday
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);//一周的第几天
            // controll days to shift.
            cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - dayOfWeek + num * 7);
            // 第一周
            String monday = df.format(cal.getTime());
            week7Date.add(monday);
            // Sunday is the Monday plus 6 days.
            cal.add(Calendar.DAY_OF_MONTH, 6);
            String sunday = df.format(cal.getTime());
            week7Date.add(sunday);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return week7Date;
    }

    /**
     * Seven dates, Monday to Sunday, of the week num weeks away from the current one, with the
     * same Sunday handling as getThisWeek.
     */
    public static List<String> getWeek(int num) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        List<String> week7Date = new ArrayList<>();
        Calendar cal;
        try {
            cal = Calendar.getInstance();
            if (1 == cal.get(Calendar.DAY_OF_WEEK)) {
                cal.add(Calendar.DAY_OF_MONTH, -1);
            }
            cal.setFirstDayOfWeek(Calendar.MONDAY);// 设置每周的第一天为Monday
            // The offset to Monday is Calendar.MONDAY - dayOfWeek + 7 * num: on a Thursday (5)
            // with num -1 it is 2 - 5 - 7 = -10 days, the previous week's Monday.
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);// 一周的第几天

            // controll days to shift.
            cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - dayOfWeek + num * 7);
            // 第一周
            String monday = df.format(cal.getTime());
            week7Date.add(monday);
            // Adds six more days after the Monday; the lenient calendar carries them across month
            // and year ends.
            for (int i = 1; i < 7; i++) {
                cal.add(Calendar.DAY_OF_MONTH, 1);
                String sunday = df.format(cal.getTime());
                week7Date.add(sunday);
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return week7Date;
    }

    /**
     * 比较两个时间戳是否是同一天
     *
     * @param time
     * @param localTime
     * @return
     */
    public static boolean isSameDay(long time, long localTime) {
        // Converts both epoch-millisecond values to Dates and compares them by local calendar day.
        return isSameDay(new Date(time), new Date(localTime));
    }


    /**
     * 比较两个日期是不是同一天
     *
     * @param day1 比较对象yyyy-MM
     * @param day2 比较对象
     * @return 是同一天返回true、反之返回false
     */
    public static boolean isSameDay(Date day1, Date day2) {
        // A null on either side gives false; otherwise the year, month and day of month are
        // compared in the device zone.
        boolean flag = false;
        if (day1 != null && day2 != null) {
            Calendar ca1 = Calendar.getInstance();
            ca1.setTime(day1);
            Calendar ca2 = Calendar.getInstance();
            ca2.setTime(day2);
            if (ca1.get(Calendar.YEAR) == ca2.get(Calendar.YEAR) &&
                    ca1.get(Calendar.MONTH) == ca2.get(Calendar.MONTH) &&
                    ca1.get(Calendar.DAY_OF_MONTH) == ca2.get(Calendar.DAY_OF_MONTH)) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Parses yyyy-MM-dd into a Calendar at local midnight.
     */
    public static Calendar strToCalendar(String strDate) {
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        try {
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    //[开始日期，结束日期]
    public static List<String> getThisMonth(String strYear, String strMoth) {
        // Returns [1st of the requested month, end], where the end is today if the month is the
        // current one and the month's last day otherwise.
        List<String> date = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(strYear));
        calendar.set(Calendar.MONTH, Integer.parseInt(strMoth) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String strStrtData = simpleDateFormat.format(calendar.getTime());
        date.add(strStrtData);

        strStrtData = simpleDateFormat.format(new Date());
        String[] strStrtDateSplit =  strStrtData.split("-");

        // This is a string comparison, so strMoth must be zero-padded to match today's split: "5"
        // never equals "05", so it takes the last-day branch.
        if (strStrtDateSplit[0].equals(strYear) && strStrtDateSplit[1].equals(strMoth)){
            date.add(strStrtData);
        }else{
            // The calendar is still on the 1st of the requested month, so getActualMaximum gives
            // that month's length, from 28 to 31.
            calendar.set(Calendar.DAY_OF_MONTH,
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            strStrtData = simpleDateFormat.format(calendar.getTime());

            date.add(strStrtData);
        }


        return date;
    }

    //[开始日期，结束日期]
    public static List<String> getThisMonth(String strYear, String strMoth, String strMothNow) {
        // Adds a third case: when strMothNow is the current month of the same year, the end is the
        // requested month's day matching today's day, capped at that month's length.
        List<String> date = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(strYear));
        calendar.set(Calendar.MONTH, Integer.parseInt(strMoth) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String strStrtData = simpleDateFormat.format(calendar.getTime());
        date.add(strStrtData);

        strStrtData = simpleDateFormat.format(new Date());
        String[] strStrtDateSplit =  strStrtData.split("-");

        if (strStrtDateSplit[0].equals(strYear) && strStrtDateSplit[1].equals(strMoth)){
            date.add(strStrtData);
        }else if (strStrtDateSplit[0].equals(strYear) && strMothNow.equals(strStrtDateSplit[1])){
            Calendar calendarNow = Calendar.getInstance();
            int dayNow = calendarNow.get(Calendar.DAY_OF_MONTH);
            // Setting the 1st before changing year and month keeps today's day from rolling the
            // calendar into the next month before getActualMaximum reads the requested month's
            // length.
            calendarNow.set(Calendar.DAY_OF_MONTH, 1);
            calendarNow.set(Calendar.YEAR, Integer.parseInt(strYear));
            calendarNow.set(Calendar.MONTH, Integer.parseInt(strMoth) - 1);
            calendarNow.set(Calendar.DAY_OF_MONTH, Math.min(dayNow, calendarNow.getActualMaximum(Calendar.DAY_OF_MONTH)));
            strStrtData = simpleDateFormat.format(calendarNow.getTime());
            date.add(strStrtData);
        }else{

            calendar.set(Calendar.DAY_OF_MONTH,
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            strStrtData = simpleDateFormat.format(calendar.getTime());

            date.add(strStrtData);
        }


        return date;
    }

    /**
     * Returns [1st of the requested month, end]; the end depends on whether strYearNow and today's
     * year both equal strYear and whether today's month equals strMothNow.
     */
    public static List<String> getLastYearMonth(String strYearNow, String strMothNow, String strYear, String strMoth) {
        List<String> date = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(strYear));
        calendar.set(Calendar.MONTH, Integer.parseInt(strMoth) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String strStrtData = simpleDateFormat.format(calendar.getTime());
        date.add(strStrtData);

        strStrtData = simpleDateFormat.format(new Date());
        String[] strStrtDateSplit =  strStrtData.split("-");

        // Same year on both sides: if today's month equals strMothNow, the end is today's day
        // capped at the requested month's length; otherwise it is the month's last day.
        if (strYearNow.equals(strYear) && strStrtDateSplit[0].equals(strYear)){
            if (strStrtDateSplit[1].equals(strMothNow)){
                Calendar calendarNow = Calendar.getInstance();
                int dayNow = calendarNow.get(Calendar.DAY_OF_MONTH);
                calendarNow.set(Calendar.DAY_OF_MONTH, 1);
                calendarNow.set(Calendar.YEAR, Integer.parseInt(strYear));
                calendarNow.set(Calendar.MONTH, Integer.parseInt(strMoth) - 1);
                calendarNow.set(Calendar.DAY_OF_MONTH, Math.min(dayNow, calendarNow.getActualMaximum(Calendar.DAY_OF_MONTH)));
                strStrtData = simpleDateFormat.format(calendarNow.getTime());
                date.add(strStrtData);
            }else{
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                strStrtData = simpleDateFormat.format(calendar.getTime());
                date.add(strStrtData);
            }
        }else if(strStrtDateSplit[1].equals(strMothNow)){
            Calendar calendarNow = Calendar.getInstance();
            int dayNow = calendarNow.get(Calendar.DAY_OF_MONTH);
            calendarNow.set(Calendar.DAY_OF_MONTH, 1);
            calendarNow.set(Calendar.YEAR, Integer.parseInt(strYear));
            calendarNow.set(Calendar.MONTH, Integer.parseInt(strMoth) - 1);
            calendarNow.set(Calendar.DAY_OF_MONTH, Math.min(dayNow, calendarNow.getActualMaximum(Calendar.DAY_OF_MONTH)));
            strStrtData = simpleDateFormat.format(calendarNow.getTime());
            date.add(strStrtData);
        }else {
            // Year and month are set again on a calendar that already holds them, and then the
            // last day is taken.
            calendar.set(Calendar.YEAR, Integer.parseInt(strYear));
            calendar.set(Calendar.MONTH, Integer.parseInt(strMoth) - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            strStrtData = simpleDateFormat.format(calendar.getTime());
            date.add(strStrtData);
        }


        return date;
    }


    //时间转换成 MM-dd
    public static String formatDate(String strDate) {
        // Converts yyyy-MM-dd to MM-dd; input that does not parse is returned unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Date formatedDate = null;
        try {
            formatedDate = formatter.parse(strDate);
        } catch (ParseException e) {
            return strDate;
        }
        return sdf.format(formatedDate);
    }

    /**
     * Joins the entries with "~": [a, b] gives "a~b", a single entry has no separator, and an
     * empty list gives "".
     */
    public static String getDate(List<String> dateList) {
        StringBuilder date = new StringBuilder();
        for (int i = 0;i<dateList.size();i++){
            date.append(dateList.get(i));
            if (i != dateList.size()-1)
                date.append("~");

        }
        return date.toString();
    }


    /**
     * 时长（秒）转为“x天x小时x分钟”，不足一分钟为“0分钟”
     */
    public static String getDayHourMinute(int seconds, Context context) {
        // 90,061 seconds split into 1 day (86,400), 1 hour (3,600) and 1 minute (60), with the
        // last 1 second dropped.
        int day = seconds / 86400;
        int hour = seconds % 86400 / 3600;
        int minute = seconds % 3600 / 60;
        StringBuilder text = new StringBuilder();
        if (day > 0) {
            text.append(day).append(context.getString(R.string.day_text));
        }
        // Hours are shown whenever days are shown, even when they are 0, so 86,700 seconds gives 1
        // day, 0 hours, 5 minutes.
        if (day > 0 || hour > 0) {
            text.append(hour).append(context.getString(R.string.hour_text));
        }
        text.append(minute).append(context.getString(R.string.mine_text));
        return text.toString();
    }

    /**
     * Six days back, so a 7-day range that includes today starts here.
     */
    public static String before7Day() {
        return beforeDay(6);
    }

    public static String before14Day() {
        return beforeDay(13);
    }

    public static String before30Day() {
        return beforeDay(29);
    }

    /** 今天之前第 days 天（yyyy-MM-dd）：7 天范围含今天，故为 6 天前 */
    private static String beforeDay(int days) {
        // add() moves across month and year ends correctly; the result is yyyy-MM-dd in the device
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return dateToString(calendar.getTime(), FORMAT_DATE);
    }
}
