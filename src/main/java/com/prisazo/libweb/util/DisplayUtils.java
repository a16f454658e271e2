package com.prisazo.libweb.util;

import android.content.Context;

/** Screen size, and page coordinates (laid out for 1280x720) scaled to the screen. */
public class DisplayUtils {
    private static final int PAGE_WIDTH = 1280;
    private static final int PAGE_HEIGHT = 720;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int scaleHorizontal(int value, Context context) {
        return value * getScreenWidth(context) / PAGE_WIDTH;
    }

    public static int scaleVertical(int value, Context context) {
        return value * getScreenHeight(context) / PAGE_HEIGHT;
    }
}
