/*
 * Classifies the device as TV, PAD or PHONE from the UI mode, the leanback feature and the screen
 * size. The TV check runs first, so a large-screen television is still reported as TV.
 */
package com.prisazo.core.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class DeviceUtils {

    private DeviceUtils() {}

    public static DeviceType getDeviceType(Context context) {
        if (isTvDevice(context)) return DeviceType.TV;
        else if (hasLargeScreenLayout(context) || (isLargeScreen(context))) return DeviceType.PAD;
        else return DeviceType.PHONE;
    }

    private static boolean isLargeScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts pixels to dp; the smaller side must reach 600, e.g. 1200x1920 px at density 2.0
        // gives 600x960 dp and passes.
        float widthDp = metrics.widthPixels / metrics.density;
        float heightDp = metrics.heightPixels / metrics.density;
        return Math.min(widthDp, heightDp) >= 600;
    }

    private static boolean hasLargeScreenLayout(Context context) {
        // Keeps only the size bits of screenLayout, and only LARGE and XLARGE count.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size == Configuration.SCREENLAYOUT_SIZE_LARGE || size == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    private static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        return context.getPackageManager().hasSystemFeature("android.software.leanback");
    }

    public enum DeviceType {
        PHONE,
        PAD,
        TV,
        /**
         * getDeviceType never returns TABLET or UNKNOWN.
         */
        TABLET,
        UNKNOWN,
    }

}
