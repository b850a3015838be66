/*
 * Converts between dates and strings with a SimpleDateFormat made per call in the default locale,
 * and counts calendar days between two instants.
 */
package cn.syvitra.user.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析与格式化
 */
public class DateUtils {
    /** 按格式解析日期,为空或解析失败时返回 null */
    public static Date getDateByFormat(String dateStr, String pattern) {
        // An empty or malformed string fails in parse and also returns null.
        if (dateStr == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 按格式输出日期,date 为 null 时返回 null */
    public static String getStringByFormat(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 目标时间与当前时间相隔的自然日数: 0 今天, 1 明天, 2 后天, 负数为之前。
     */
    public static int isIntervalCurrent(long currentTime, long targetTime) {
        // Both times are cut to local midnight first, so only the date counts: 23:00 today to
        // 01:00 the day after tomorrow gives 2, although they are only 26 hours apart.
        Calendar current = startOfDay(currentTime);
        Calendar target = startOfDay(targetTime);
        int days = 0;
        // Steps day by day, so daylight-saving days still count as one.
        if (target.before(current)) {
            while (target.before(current)) {
                target.add(Calendar.DAY_OF_MONTH, 1);
                days--;
            }
        } else {
            while (current.before(target)) {
                current.add(Calendar.DAY_OF_MONTH, 1);
                days++;
            }
        }
        return days;
    }

    /**
     * Uses the default time zone, so results follow the device's zone.
     */
    private static Calendar startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
