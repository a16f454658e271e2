package com.brivetor.lib_common.utils;

/** Durations of the reading report. */
public class DateUtils {
    /** A reading time in seconds as whole minutes. */
    public static int secondsToMinutes(int seconds) {
        return seconds / 60;
    }
}
