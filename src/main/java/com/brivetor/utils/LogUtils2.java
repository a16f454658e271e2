package com.brivetor.utils;

import android.util.Log;

/**
 * The app's logger. Messages go to logcat while enabled is true; tagless calls use TAG.
 */
public class LogUtils2 {

    private static final String TAG = "LogUtils2";

    public static boolean enabled = true;

    public static void infoWithTag(String tag, String msg) {
        if (enabled) Log.i(tag, String.valueOf(msg));
    }

    public static void debugWithTag(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }

    public static void errorWithTag(String tag, String msg) {
        if (enabled) Log.e(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        infoWithTag(tag, msg);
    }

    public static void log(String msg) {
        infoWithTag(TAG, msg);
    }

    public static void log(String tag, String msg) {
        infoWithTag(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (enabled) Log.v(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        infoWithTag(TAG, msg);
    }

    public static void info(String tag, String msg) {
        infoWithTag(tag, msg);
    }

    public static void i(String tag, String msg) {
        infoWithTag(tag, msg);
    }

    public static void debug(String msg) {
        debugWithTag(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        debugWithTag(tag, msg);
    }

    public static void d(String tag, String msg) {
        debugWithTag(tag, msg);
    }

    public static void error(String msg) {
        errorWithTag(TAG, msg);
    }

    public static void error(String tag, String msg) {
        errorWithTag(tag, msg);
    }

    public static void e(String msg) {
        errorWithTag(TAG, msg);
    }

    public static void e(String tag, Throwable t) {
        logException(tag, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        logError(tag, msg, t);
    }

    public static void logWarning(String tag, String msg) {
        if (enabled) Log.w(tag, String.valueOf(msg));
    }

    public static void logException(String tag, Throwable t) {
        if (enabled) Log.e(tag, String.valueOf(t), t);
    }

    public static void logError(String tag, Throwable t) {
        logException(tag, t);
    }

    public static void logError(String tag, String msg, Throwable t) {
        if (enabled) Log.e(tag, msg, t);
    }
}
