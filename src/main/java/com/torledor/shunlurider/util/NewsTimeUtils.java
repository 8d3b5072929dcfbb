/*
 * format turns the time string into a stamp and hands times less than a day old to
 * TimeUtil.getCalculateTime. For older times it counts whole calendar days between the two
 * midnights.
 */
package com.torledor.shunlurider.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Feed-style time of a "yyyy-MM-dd HH:mm:ss" time: 刚刚, x分钟前, x小时前 within a day, then 昨天,
 * x天前 within a week, and the date after that.
 */
public class NewsTimeUtils {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * Text that is not a time comes back as it is.
     */
    public static String format(String time) {
        long stamp = TimeUtil.timeStamp(time, null);
        if (stamp <= 0) {
            return time;
        }
        if (System.currentTimeMillis() - stamp < DAY) {
            return TimeUtil.getCalculateTime(time);
        }
        Date date = new Date(stamp);
        // Days are counted by calendar date from here on.
        Calendar today = Calendar.getInstance();
        clearTime(today);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        clearTime(day);
        // For example, at 10:00 a time of 08:00 two calendar days back is 50 hours old, past DAY;
        // the midnights are 2 days apart, giving "2天前". 08:00 yesterday is 26 hours old and gives
        // 1, so 昨天.
        long days = (today.getTimeInMillis() - day.getTimeInMillis()) / DAY;
        if (days <= 1) {
            return "昨天";
        } else if (days < 7) {
            return days + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
