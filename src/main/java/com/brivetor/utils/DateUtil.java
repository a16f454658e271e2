/*
 * Formats, parses and compares dates using the default time zone. The fixed patterns are held in
 * per-thread SimpleDateFormat instances, and custom patterns get a new formatter on each call.
 * Parse failures become null or 0 instead of exceptions, so callers must check for those values.
 */
package com.brivetor.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@SuppressLint("SimpleDateFormat")
public final class DateUtil {
    /**
     * Throws even when it is reached through reflection, so no instance can ever exist.
     */
    private DateUtil() {
        throw new RuntimeException("￣ 3￣");
    }

    public static final String datePattern = "yyyy-MM-dd";
    private static final String timePattern = "HH:mm:ss";
    public static final String dateTimePattern = datePattern + ' ' + timePattern;
    /**
     * 将DateFormat都包装一次，避免拿到每次都需要初始化DateFormat的资源
     */
    public static final ThreadLocal<SimpleDateFormat> dateTimeFormatHolder = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(dateTimePattern);
        }
    };

    public static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(datePattern);
        }
    };

    public static final ThreadLocal<SimpleDateFormat> timeFormatHolder = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(timePattern);
        }
    };

    // ---------------------------------------------------------------------------------------------
    // format-util

    public static String formatDate(Date date, String format) {
        return formatWith(date, new SimpleDateFormat(format));
    }

    /**
     * A null formatter falls back to the date-time pattern. A null date gives an empty string, not
     * null.
     */
    public static String formatWith(Date date, SimpleDateFormat formatWith) {
        if (formatWith == null) {
            formatWith = dateTimeFormatHolder.get();
        }

        if (date == null) {
            return "";
        }
        return formatWith == null ? null : formatWith.format(date);
    }

    public static Date parseDate(String textDate, String formatter) {
        return parseWith(textDate, new SimpleDateFormat(formatter));
    }

    /**
     * A ParseException is printed and swallowed, so text that does not match the pattern returns
     * null.
     */
    private static Date parseWith(String textDate, SimpleDateFormat formatWith) {
        if (formatWith == null) {
            formatWith = dateTimeFormatHolder.get();
        }
        Date date = null;
        if (formatWith != null) {
            try {
                date = formatWith.parse(textDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static String formatDay(Date date) {
        return formatWith(date, dateFormatHolder.get());
    }

    private static String formatDateTime(Date date) {
        return formatWith(date, dateTimeFormatHolder.get());
    }

    /**
     * The timestamp is read as epoch milliseconds and shown as yyyy-MM-dd HH:mm:ss in the default
     * zone.
     */
    public static String formatTimestamp(long timestamp) {
        return formatDateTime(new Date(timestamp));
    }

    /**
     * Both strings must be yyyy-mm-dd or valueOf throws IllegalArgumentException. The gap is
     * counted in calendar days, with the default time zone's offset (daylight saving included)
     * taken out before dividing by 86,400,000. It is negative when endDate is earlier.
     */
    public static long daysBetween(String strDate, String endDate) {
        Date date = java.sql.Date.valueOf(endDate);
        Date _date = java.sql.Date.valueOf(strDate);
        TimeZone zone = TimeZone.getDefault();
        long end = date.getTime() + zone.getOffset(date.getTime());
        long start = _date.getTime() + zone.getOffset(_date.getTime());
        return (end - start) / (24 * 60 * 60 * 1000);
    }

    /**
     * Text that cannot be parsed gives 0, which is the epoch, so callers cannot tell it apart from
     * a real epoch timestamp.
     */
    private static long parseToMillis(String dataTime) {
        Date date = parseDate(dataTime, dateTimePattern);
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }

    public static String currentDate() {
        return formatDay(Calendar.getInstance().getTime());
    }

    /**
     * Both instants are turned into calendar fields in the default zone before year, month and day
     * are compared.
     */
    public static boolean isSameDay(long txDateTime, long txDateTime2) {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(txDateTime);
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(txDateTime2);
        return current.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                current.get(Calendar.MONTH) == target.get(Calendar.MONTH) &&
                current.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 是否是今天
     *
     * @param time 指定的毫秒数时间戳
     */
    public static boolean isToday(long time) {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = new Date(time);
        cal.setTime(date);
        // Year and day of year are compared against the current moment in the default zone.
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
            if (diffDay == 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * @param time yyyy-MM-dd HH:mm:ss 时间字符串
     * @throws ParseException
     */
    public static boolean isTodayText(String time) throws ParseException {
        return isToday(parseToMillis(time));
    }
}
