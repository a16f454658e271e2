/*
 * Collects app and device facts for the rest of the program: package label and version, a
 * persistent device identifier, hardware model, CPU, GPU, memory, MAC address and WebView version.
 * Every method is static except formatTotalMemory, and many of them catch errors and return a
 * fallback such as "Unknown", "", 0 or -1 instead of throwing. getDeviceId is the only caller of
 * cacheDeviceId, which stores the chosen identifier under DEVICE_ID_KEY in KeyValueStore so that
 * later calls skip the Android ID and UUID steps. The GPU and CPU readers probe sysfs or procfs
 * files in a fixed order. The MAC lookup checks the Wi-Fi permission first, then tries
 * WifiManager, then the network interfaces.
 */
package com.prisazo.core.utils;

import com.brivetor.utils.LogUtils2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

import app.AppContextHolder;

public class DeviceInfo {

    private static final String TAG = "DeviceManager";
    private static final String DEVICE_ID_KEY = "device_id";
    /*获取app的名称*/
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo.loadLabel(packageManager).toString();
    }

    /*获取appVersionCode*/
    public static long getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long versionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                //兼容长版本的versionCode(超过int范围)（自Android 9.0适用）
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode; // 自Android 9.0之前，仍然可以使用int版本
            }
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // -1 is returned only when the app's own package name cannot be resolved by the
        // PackageManager.
        return -1;
    }

    /*获取版本名*/
    public static String getVersionName(Context context) {
        // Starts as "" so that a failed lookup yields an empty string instead of null.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * 获取设备唯一标识（DeviceId）
     * 逻辑：
     * 1. 优先从MMKV获取缓存的DeviceId
     * 2. 缓存为空时，尝试获取Android ID（过滤无效值）
     * 3. Android ID无效时，生成UUID并持久化到MMKV
     *
     * @param context 上下文，用于获取Android ID
     * @return 设备唯一标识字符串
     */
    public static String getDeviceId(Context context) {
        // 1. 优先从MMKV获取缓存的DeviceId
        String deviceId = getCachedDeviceId();
        // A stored id wins over everything else, so the value stays the same across calls even if
        // Android ID later changes.
        if (!deviceId.isEmpty()) {
            LogUtils2.info(TAG, "从MMKV获取缓存设备ID：" + deviceId);
            return deviceId;
        }

        // 2. 尝试获取Android ID并验证有效性
        String androidId = getAndroidId(context);
        // Only an Android ID that passes isValidDeviceId is cached; a null, empty or rejected one
        // falls through to a random UUID.
        if (isValidDeviceId(androidId)) {
            // 缓存Android ID到MMKV
            cacheDeviceId(androidId);
            LogUtils2.info(TAG, "获取有效Android ID：" + androidId);
            return androidId;
        }

        // 3. Android ID无效，生成UUID作为替代
        String uuid = generateUuid();
        // UUID.toString always produces a 36-character string, so this branch returns. Because the
        // random id is persisted here, later calls read it back at step 1 instead of generating a
        // new one.
        if (!uuid.isEmpty()) {
            // 缓存UUID到MMKV
            cacheDeviceId(uuid);
            LogUtils2.info(TAG, "从MMKV获取缓存UUID：" + uuid);
            return uuid;
        }

        // 所有方案失败时返回Android ID
        return androidId;
    }

    /**
     * 获取设备型号
     *
     */
    public static String getModel() {
        String model = Build.MODEL;
        // Falls back to "Unknown" when Build.MODEL is null.
        return model != null ? model : "Unknown";
    }
    /**
     * 获取设备厂商和型号
     *
     * @return 包含设备制造商和型号的字符串
     */
    public static String getManufacturerAndModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
    /**
     * 获取设备制造商
     *
     */
    public static String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer != null ? manufacturer : "Unknown";
    }

    /**
     * 获取 GPU（GL查询）
     *
     */
    public static String getGlInfo() {
        try {
            String vendor = System.getProperty("gl.vendor");
            String renderer = System.getProperty("gl.renderer");
            // Both Java system properties must be set; if either one is missing, the file probe in
            // readGpuModel decides the answer.
            if (vendor != null && renderer != null) {
                return vendor + " " + renderer;
            }
            // 尝试从系统文件读取GPU型号
            return readGpuModel();
        } catch (Exception e) {
            e.printStackTrace();
            return "Unknown";
        }
    }
    public static String getGlInfoSafe() {
        // Maps an empty getGlInfo result to "Unknown"; getGlInfo already turns exceptions and
        // unreadable files into "Unknown" by itself.
        return getGlInfo().isEmpty() ? "Unknown" : getGlInfo();
    }
    // 通过读取系统文件获取GPU型号（常见于高通、联发科等SoC）
    private static String readGpuModel() {
        // 部分设备通过读取系统属性或文件获取GPU信息
        // 需根据实际设备调整文件路径
        try {
            // 常见高通GPU信息文件路径
            String[] pathsQcom = {
                "/sys/class/kgsl/kgsl-3d0/gpu_model",
                "/sys/class/misc/mali0/device/model", // 联发科
                "/sys/kernel/debug/kgsl/kgsl/page_alloc"
            };

            // Paths are tried in array order, and the first file whose first line is non-empty
            // wins, trimmed. A missing or unreadable file only moves the loop on to the next path.
            for (String path : pathsQcom) {
                try {
                    BufferedReader br = new BufferedReader(new FileReader(path));
                    String model = br.readLine();
                    br.close();
                    if (model != null && !model.isEmpty()) {
                        return model.trim();
                    }
                } catch (IOException e) {
                    continue; // 尝试下一个路径
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no path yields a non-empty first line.
        return "Unknown";
    }

    public static long getStorageSizeGB() {
        return 0;
    }

    /**
     * 获取设备MAC地址：优先通过WifiManager获取，失败时读取 wlan0/eth0 网络接口
     *
     * @param context 上下文
     * @return MAC地址，无法获取时返回空字符串
     */
    public static String getMacAddress(Context context) {
        // Returns "" without touching any system service when there is no context or
        // ACCESS_WIFI_STATE is not held.
        if (context == null) return "";

        if (!hasWifiStatePermission(context)) return "";

        String mac = getWifiMacAddress(context);
        // An empty WifiManager result, including the placeholder that getWifiMacAddress filters
        // out, triggers the interface scan.
        if (!mac.isEmpty()) return mac;

        // 回退到网络接口读取
        return getMacFromInterfaces();
    }

    /**
     * 获取接口地址
     */
    private static String getMacFromInterfaces() {
        try {
            for (NetworkInterface iface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = iface.getName();
                // 常见的Wi-Fi或以太网接口命名
                if (!"wlan0".equals(name) && !"eth0".equals(name)) continue;

                byte[] macBytes = iface.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) continue;

                StringBuilder sb = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X formats a Byte as unsigned two-digit uppercase hex, so a byte of -1
                    // becomes "FF". Six bytes give six pairs plus a trailing colon, which the next
                    // line removes, leaving the 17-character colon-separated form.
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                String mac = sb.toString();

                // An address that is not exactly six bytes fails the format check, and the loop
                // moves on to the next interface.
                if (isValidMacAddress(mac)) return mac;
            }
        } catch (Exception ignored) {}
        return "";
    }

    /**
     * 获取Mac地址
     *
     * @param context 上下文
     */
    @SuppressLint("HardwareIds")
    private static String getWifiMacAddress(Context context) {
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm == null) return "";
            WifiInfo info = wm.getConnectionInfo();
            String mac = info.getMacAddress();
            if (mac == null || mac.isEmpty()) return "";
            // 排除系统返回的占位地址
            if ("02:00:00:00:00:00".equals(mac)) return "";
            return mac;
        } catch (Exception ignored) {}
        return "";
    }

    /**
     * 校验Mac地址
     *
     * @param mac Mac地址
     */
    private static boolean isValidMacAddress(String mac) {
        if (mac == null || mac.isEmpty()) return false;
        // 排除常见无效地址
        if ("02:00:00:00:00:00".equals(mac)) return false;
        // 标准格式校验（如 00:1A:2B:3C:4D:5E）
        return mac.matches("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$");
    }
    /**
     * 校验设备ID是否有效（非空、非全零）
     *
     * @param deviceId 待校验的设备ID
     * @return 有效返回true，无效返回false
     */
    private static boolean isValidDeviceId(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) return false;
        // 排除Android ID可能返回的全零值
        return !deviceId.equals("00000000-0000-0000-0000-000000000000")
                && !deviceId.replace("-", "").matches("^0+$");
    }
    /**
     * 从MMKV获取缓存的DeviceId
     */
    private static String getCachedDeviceId() {
        // getDeviceId calls isEmpty on this result, so it relies on a non-null value when no id
        // has been stored yet.
        return KeyValueStore.getString(DEVICE_ID_KEY);
    }

    /**
     * 缓存DeviceId到MMKV
     */
    private static void cacheDeviceId(String deviceId) {
        // Overwrites any id previously stored under the same key.
        KeyValueStore.putString(DEVICE_ID_KEY, deviceId);
    }
    /**
     * 获取当前设备的最大 CPU 频率（以 MHz 为单位）。
     * 如果无法读取，则回退计算当前频率；若依然失败返回 -1。
     *
     * @return CPU 最大频率（MHz），或 -1 表示未知
     * @throws IOException 未使用
     */
    public static long getCpuMaxFreqMhz() throws IOException {
        try {
            // 读取 cpu0 的最大频率文件
            FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
            // One read of up to 1024 chars is enough for the single number in this file. The value
            // is in kHz, so 2400000 becomes 2400 MHz by integer division.
            char[] buffer = new char[1024];
            int len = fr.read(buffer);
            fr.close();
            // For an empty file, read returns -1 and this constructor throws. Like a parse
            // failure, that falls through to scaling_cur_freq.
            String content = new String(buffer, 0, len).trim();
            // 文件中单位是 kHz，转换为 MHz
            return Long.parseLong(content) / 1000;
        } catch (Exception e) {
            // 如果读取最大频率失败，尝试读取当前调度频率
            try {
                // scaling_cur_freq reports the current frequency, so this fallback can be lower
                // than the true maximum.
                FileReader fr2 = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
                char[] buf2 = new char[1024];
                int len2 = fr2.read(buf2);
                fr2.close();
                String curFreq = new String(buf2, 0, len2).trim();
                return Long.parseLong(curFreq) / 1000;
            } catch (Exception ex) {
                // -1 means neither file could be read and parsed; nothing outside these catches
                // can throw the declared IOException.
                return -1;
            }
        }
    }

    /**
     * 获取当前设备的 CPU 核心数
     *
     * @return 核心数量
     */
    public static int getCpuCoreCount() {
        // Reports the processors the runtime sees as available at the moment of the call.
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * 安全版本：若获取最大频率抛异常则返回 -1
     *
     * @return CPU 最大频率（MHz），或 -1
     */
    public static long getCpuMaxFreqSafe() {
        try {
            // Lets callers avoid the checked IOException; getCpuMaxFreqMhz already returns -1 on
            // failure.
            return getCpuMaxFreqMhz();
        } catch (Exception e) {
            return -1;
        }
    }
    /**
     * 从 /proc/cpuinfo 中读取 Hardware 字段，说明详解：
     * 1. 首先打印找到的 Hardware 行，方便排查；
     * 2. 按照“:”分割后取第二个字段；
     * 3. 返回去除首尾空格的名称，若未找到则返回“Unknown”。
     */
    @SuppressLint("HardwareIds")
    public static String getCpuHardware() {
        try {
            // 创建 BufferedReader 读取 /proc/cpuinfo
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                // The scan stops at the first Hardware line that contains a colon; a Hardware line
                // without one is skipped and reading continues.
                if (line.startsWith("Hardware")) {
                    // 打印调试，输出格式示例：“Hardware : MT6785”
                    LogUtils2.debug(TAG, "Hardware: " + line);
                    // split(":") keeps only the text between the first and second colon, so
                    // "Hardware : XYZ" yields "XYZ" after trimming.
                    String[] parts = line.split(":");
                    if (parts.length > 1) {
                        reader.close();
                        return parts[1].trim();
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned when no usable Hardware line exists or reading the file fails.
        return "Unknown";
    }
    /**
     * 获取 Android ID
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        // Settings.Secure.getString returns null when the value is absent; getDeviceId rejects
        // that through isValidDeviceId.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    /**
     * 获取设备总内存（返回值单位为 MB，可根据需要调整）
     */
    public static long getTotalMemory(Context context) {
        long totalMemory = 0;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
            // memoryInfo.totalMem 默认单位为字节，这里转换为 MB 方便查看
            totalMemory = memoryInfo.totalMem / (1024 * 1024);
        }
        // Stays 0 when the ActivityManager service is unavailable.
        return totalMemory;
    }

    public String formatTotalMemory(Context context) {
        // Converts the truncated MB count back to bytes, so any remainder below 1 MB is already
        // lost before formatting.
        long totalBytes = getTotalMemory(context) * 1024 * 1024;
        return Formatter.formatFileSize(context, totalBytes);
    }

    /** 生成 UUID */
    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 获取 WebView 内核版本号
     * Android 8.0 以前通过 User-Agent 解析，8.0 及以上读取 WebView 包信息
     */
    public static String getWebViewVersion() {
        try {
            // Splits on API level 26: older releases take the Chrome version from the default user
            // agent, while newer ones ask WebView for its provider package.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // 8.0 以前: 只能通过 User-Agent 中的 Chrome 版本猜测
                String ua = WebSettings.getDefaultUserAgent(AppContextHolder.getContext());
                return parseChromeVersion(ua);
            } else {
                // 8.0 以上: 直接取 WebView 包信息
                PackageInfo info = WebView.getCurrentWebViewPackage();
                // A null provider package falls through to "Unknown".
                if (info != null) {
                    return "Version: " + info.versionName +
                            ", Package: " + info.packageName;
                }
            }
        } catch (Exception e) {
            LogUtils2.error(TAG, "获取WebView版本信息失败： " + e);
        }
        return "Unknown";
    }

    /**
     * 从 Chrome UA 中解析版本号
     */
    private static String parseChromeVersion(String ua) {
        if (ua != null && ua.contains("Chrome/")) {
            // start points just past "Chrome/", and the version ends at the next space. "x
            // Chrome/99.0.1 Mobile" gives "99.0.1"; when no space follows, the rest of the string
            // is returned.
            int start = ua.indexOf("Chrome/") + "Chrome/".length();
            int end = ua.indexOf(" ", start);
            return end > 0 ? ua.substring(start, end) : ua.substring(start);
        }
        return "Unknown";
    }

    /**
     * 校验 ACCESS_WIFI_STATE 权限（仅用于读取 Wi-Fi MAC；6.0 以下无动态权限）
     */
    private static boolean hasWifiStatePermission(Context context) {
        try {
            int granted = PackageManager.PERMISSION_GRANTED;
            // Below API 23, permissions are granted at install, so granted keeps its initial
            // PERMISSION_GRANTED value and the check passes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                granted = context.checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE);
            }
            return granted == PackageManager.PERMISSION_GRANTED;
        } catch (Exception ignored) {}
        // An exception from checkSelfPermission is treated as not granted.
        return false;
    }
}
