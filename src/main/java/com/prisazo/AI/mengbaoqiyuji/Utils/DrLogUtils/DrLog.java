/*
 * Static facade that forwards each of the five levels (e, v, w, i, d), with its tag and message
 * unchanged, to the matching DrLogBase method.
 */
package com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils;

public final class DrLog {
    public static void e(String tag, String msg) {
        DrLogBase.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        DrLogBase.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        DrLogBase.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        DrLogBase.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        DrLogBase.d(tag, msg);
    }
}
