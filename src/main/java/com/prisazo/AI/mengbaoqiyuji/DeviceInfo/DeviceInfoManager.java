/*
 * Static helpers that report channel values and the device's brand and model. isHuaweihjh compares
 * the literal "347" with six other literals, so it returns false. getChannel therefore
 * short-circuits and returns "347" without reading the brand. overrideBuildConfig writes a named
 * static BuildConfig field by reflection and only prints a failure.
 */
package com.prisazo.AI.mengbaoqiyuji.DeviceInfo;

import android.os.Build;
import android.text.TextUtils;

import com.prisazo.AI.mengbaoqiyuji.BuildConfig;

import java.lang.reflect.Field;

public class DeviceInfoManager {

    private DeviceInfoManager() {
        // Prevent instantiation
    }

    public static String getChannel() {
        return isHuaweihjh() && !getDeviceBrand().toLowerCase().contains("huawei") ? "138" : "347";
    }

    public static String getChannelName() {
        return "jiuxuewang_pad";
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static boolean isHuaweihjh() {
        return TextUtils.equals("347", "151") ||
                TextUtils.equals("347", "155") ||
                TextUtils.equals("347", "156") ||
                TextUtils.equals("347", "157") ||
                TextUtils.equals("347", "158") ||
                TextUtils.equals("347", "159");
    }

    private static void overrideBuildConfig(String fieldName, Object value) {
        try {
            Field field = BuildConfig.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
