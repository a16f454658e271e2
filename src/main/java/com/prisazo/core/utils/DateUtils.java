/*
 * Tells whether a millisecond timestamp falls on today's calendar day in the default time zone.
 */
package com.prisazo.core.utils;

import java.util.Calendar;

public class DateUtils {

    private DateUtils() {
    }

    public static boolean isSameDay(long time) {
        Calendar nowDate = Calendar.getInstance();
        Calendar beginDate = Calendar.getInstance();
        beginDate.setTimeInMillis(time);
        boolean isSameYear = nowDate.get(Calendar.YEAR) == beginDate.get(Calendar.YEAR);
        boolean isSameDay = nowDate.get(Calendar.DAY_OF_YEAR) == beginDate.get(Calendar.DAY_OF_YEAR);
        // Both parts must match: day 5 of last year fails on the year check.
        return isSameYear && isSameDay;
    }
}
