/*
 * Turns millisecond timestamps into yyyy-MM-dd or yyyy-MM-dd HH:mm text and computes day strings
 * relative to now. Every overload ends in long2Str(long, String), which builds a new formatter per
 * call and formats in the device's default time zone.
 */
package cn.syvitra.user.views.datepicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择用的日期格式化
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /** 时间戳转 yyyy-MM-dd HH:mm */
    public static String long2Str(long timestamp) {
        return long2Str(timestamp, true);
    }

    /**
     * @param isPreciseTime true: yyyy-MM-dd HH:mm; false: yyyy-MM-dd
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return long2Str(timestamp, isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD);
    }

    public static String long2Str(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    /** 七天后的日期 yyyy-MM-dd,预约时间的上限 */
    public static String getSevendate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends. For example, the 28th of a 30-day month
        // plus 7 days gives the 5th of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return long2Str(calendar.getTimeInMillis(), false);
    }

    /** months 个月前的今天 yyyy-MM-dd */
    public static String getMonthsAgo(int months) {
        Calendar calendar = Calendar.getInstance();
        // Keeps the day of month where it exists, otherwise uses the month's last day. For
        // example, the 31st moved one month back into a 30-day month gives the 30th. A negative
        // argument moves forward.
        calendar.add(Calendar.MONTH, -months);
        return long2Str(calendar.getTimeInMillis(), false);
    }

    /** 两个日期之间(含首尾)的每一天 yyyy-MM-dd */
    public static ArrayList<String> getBetweenDates(Date start, Date end) {
        ArrayList<String> dates = new ArrayList<>();
        if (start == null || end == null) {
            return dates;
        }
        // Both ends are cut to midnight so times of day are ignored. For example, 23:00 on one day
        // to 01:00 two days later yields three strings. An end before the start yields an empty
        // list.
        Calendar day = startOfDay(start);
        Calendar last = startOfDay(end);
        while (!day.after(last)) {
            dates.add(long2Str(day.getTimeInMillis(), false));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
