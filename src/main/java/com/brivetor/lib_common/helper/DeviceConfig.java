/*
 * Holds process-wide device flags. A static initializer compares Build.MODEL against fixed model
 * strings once, when the class is first loaded, and sets the matching flag; each flag otherwise
 * stays false.
 */
package com.brivetor.lib_common.helper;

import android.os.Build;

public class DeviceConfig {
    String platform = "HiTV";
    String stbModel = "EC6108V9U";

    /**
     * 是否是tcl的电视
     */
    public static boolean isTclDevice = false;

    /**
     * 是否是乐视的电视
     */
    public static boolean isLeTvDevice = false;

    public static String brandName= "MagicBox";

    /**
     * 是否默认使用播放器模式1
     */
    public static boolean preferPlayerModelOne = false;

    static {
        String model = Build.MODEL;
        if ("tcl_m7642".equals(model)) {
            isTclDevice = true;
        }
        // Either of two model strings sets this flag, and the comparison is exact and
        // case-sensitive.
        if ("F32C".equals(model) || "LeTVX60".equals(model)) {
            isLeTvDevice = true;
        }
    }

}
