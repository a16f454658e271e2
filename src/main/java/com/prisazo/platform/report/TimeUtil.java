/*
 * Clock helpers for event timing: raw milliseconds for the repeat filter, and a text stamp for
 * each event.
 */
package com.prisazo.platform.report;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtil {
    private TimeUtil() {}
    /**
     * Formats with the device's default locale and time zone.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * 获取当前时间的毫秒值
     * @return 当前时间的毫秒值
     */
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取当前时间的字符串，格式为 yyyy-MM-dd HH:mm:ss
     * @return 当前时间的字符串
     */
    public static String formatNow() {
        return dateFormat.format(new Date());
    }
}
