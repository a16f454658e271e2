package com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils;

import android.util.Log;

/**
 * Writes each level to the Android log.
 */
public final class DrLogBase {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
