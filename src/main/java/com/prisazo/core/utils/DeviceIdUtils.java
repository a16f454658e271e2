/*
 * Static helpers that read device and app identity through the context from AppContextHolder:
 * hardware and settings identifiers, the app label, manifest meta-data, a stored OAID, the process
 * name and the cached device type. getBestDeviceId chains the identifier getters and keeps the
 * first non-empty result. isMainProcess compares getProcessName with the package name. Failures
 * mostly fall back to null, a default or the input rather than throwing.
 */
package com.prisazo.core.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.AppContextHolder;

public class DeviceIdUtils {

    /**
     * The key under which saveOaid writes and getOaid reads the OAID in KeyValueStore.
     */
    private static final String KEY_OAID = "key_oaid";

    private DeviceIdUtils() {
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Settings.Secure.getString(AppContextHolder.getContext().getContentResolver(),Settings.Secure.ANDROID_ID);
    }

    public static String getAppName() {
        Context context = AppContextHolder.getContext();
        // Returned when the package lookup fails or yields no ApplicationInfo.
        String name = "Unknown";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            if (applicationInfo != null){
                name = (String) packageManager.getApplicationLabel(applicationInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    @SuppressLint("HardwareIds")
    public static String getImei() {
        String deviceId = null;
        TelephonyManager tm = (TelephonyManager) AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the telephony call is skipped and null is returned.
        if (ContextCompat.checkSelfPermission(AppContextHolder.getContext(),Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            try {
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
                // newer Android versions refuse the device id to ordinary apps
            }
        }
        return deviceId;
    }

    public static String getUniqueId() {
        return DeviceInfo.getDeviceId(AppContextHolder.getContext());
    }

    public static String getMetaData(String key,String defaultValue) {
        try {
            ApplicationInfo info = AppContextHolder.getContext().getPackageManager().getApplicationInfo(AppContextHolder.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // Any failure, including a missing meta-data bundle, is caught and yields
            // defaultValue.
            return info.metaData.getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static String getOaid() {
        // Passes an empty string as the default for when nothing has been saved.
        return KeyValueStore.get(KEY_OAID, "");
    }

    public static void saveOaid(String oaid) {
        KeyValueStore.put(KEY_OAID, oaid);
    }

    public static String stripNonAlnum(String input) {
        // Null and empty input are returned unchanged.
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // Removes everything outside ASCII letters and digits, e.g. "ab-12:CD" becomes "ab12CD".
        return input.replaceAll("[^0-9a-zA-Z]", "");
    }

    public static String getProcessName() {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        // Scans the running processes for this pid and returns null if the manager, the list or a
        // match is missing.
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningApps) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    // Falls back from the stored unique id to IMEI, Android id and serial
    public static String getBestDeviceId() {
        String id = getUniqueId();
        if (TextUtils.isEmpty(id)) {
            id = getImei();
            if (TextUtils.isEmpty(id)) {
                id = getAndroidId();
                if (TextUtils.isEmpty(id)) {
                    id = Build.SERIAL;
                }
            }
        }
        return id;
    }

    public static boolean isMainProcess() {
        String processName = getProcessName();
        // The package name is not null, so a null process name gives false.
        return TextUtils.equals(processName, AppContextHolder.getContext().getPackageName());
    }

    public static boolean isPadOrTablet() {
        // Accepts TABLET as well as PAD, although DeviceUtils.getDeviceType itself only yields TV,
        // PAD or PHONE.
        return DeviceUtils.DeviceType.PAD.equals(AppContextHolder.getDeviceType()) || DeviceUtils.DeviceType.TABLET.equals(AppContextHolder.getDeviceType());
    }

    public static boolean isPhone() {
        return DeviceUtils.DeviceType.PHONE.equals(AppContextHolder.getDeviceType());
    }

    public static boolean isTv() {
        return DeviceUtils.DeviceType.TV.equals(AppContextHolder.getDeviceType());
    }

}
