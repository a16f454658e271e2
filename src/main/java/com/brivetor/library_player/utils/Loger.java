/*
 * Static wrappers around android.util.Log that forward a message only while the shared isDebug
 * flag is true. The flag starts false, so nothing is written until setIsDebug(true) is called, and
 * the setting applies to every caller at once.
 */
package com.brivetor.library_player.utils;

import android.util.Log;

/**
 * 代码描述 : Log输出工具
 * 代码思路 : 可以通过设置变量来控制Log输出与否
 */

public class Loger {

    /**
     * 日志输出控制开关
     */
    private static Boolean isDebug = false;

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void setIsDebug(Boolean isDebug) {
        Loger.isDebug = isDebug;
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            Log.w(tag, msg);
        }
    }
}
