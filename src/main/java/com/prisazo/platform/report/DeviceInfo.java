/*
 * Gathers device, app and network facts from the Android Context, the Build constants and system
 * services. Values passed in by the caller (appId, channel, and optionally appVersion and userId)
 * are kept in fields. Everything else is read on each call, except ANDROID_ID, which is cached
 * once a non-empty value is seen. getConnectionType picks the transport through
 * ConnectivityManager and, for cellular links, calls getMobileNetworkType, which maps the
 * telephony network type to a generation label such as "4g". Several lookups return fixed fallback
 * strings when the data cannot be read.
 */
package com.prisazo.platform.report;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

public class DeviceInfo {
    private final Context context;
    private final String channel;
    /**
     * Stays null until getAndroidId reads a non-empty value.
     */
    private String androidId; // 缓存ANDROID_ID
    private String appVersion;
    private String userId;
    private final String appId;


    /**
     * Needs READ_PHONE_STATE; without it the method returns before reading the network type and
     * gives the same "流量" fallback that getConnectionType uses when nothing can be determined.
     */
    private String getMobileNetworkType() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "流量";
        }

        // getDataNetworkType is used from API 24; older releases use getNetworkType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            switch (telephonyManager.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                // Only this branch maps NR to "5g"; the older switch has no NR case, so NR would
                // reach its default "mobile".
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5g";
                default:
                    // 如果无法获取具体类型，返回通用类型
                    return "mobile";
            }
        } else {
            // 兼容旧版本
            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                default:
                    // 如果无法获取具体类型，返回通用类型
                    return "mobile";
            }
        }
    }




    /**
     * With this constructor appVersion and userId stay null, so their getters return null.
     */
    public DeviceInfo(Context context,String appId,String chanel) {
        this.context = context;
        this.appId = appId;
        this.channel = chanel;
    }

    public DeviceInfo(Context context,String appId,String chanel,String appVersion,String userId) {
        this.context = context;
        this.appId = appId;
        this.channel = chanel;
        this.appVersion=appVersion;
        this.userId=userId;
    }

    // app版本号
    String getAppVersion(){
        return this.appVersion;
    }
    // app名称
    String getAppName(){
       // Reads the application label through PackageManager on every call; the result is not
       // cached.
       return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
    // 用户id
    String getUserId(){
        return this.userId;
    }
    // 渠道号
    String getChannel(){
        return this.channel;
    }
    // 当前包的版本名称 versionName
    String getVersionName() {
        try {
            // Flag 0 asks for no extra package data; only versionName is read from the result.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // On NameNotFoundException the stack trace is printed and "Unknown" is returned
            // instead of a version.
            return "Unknown";
        }
    }
    // 运营商名称
    public String getCarrier() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = telephonyManager.getSimOperatorName();

        // Each check is a substring match against local names, English names and numeric codes,
        // and the first branch that matches wins; e.g. a name containing 移动 returns 移动.
        if (carrierName.contains("移动") || carrierName.contains("China Mobile") || carrierName.contains("46000") || carrierName.contains("46002") || carrierName.contains("46007")) {
            return "移动";
        } else if (carrierName.contains("联通") || carrierName.contains("China Unicom") || carrierName.contains("46001") || carrierName.contains("46006") || carrierName.contains("46009")) {
            return "联通";
        } else if (carrierName.contains("电信") || carrierName.contains("China Telecom") || carrierName.contains("46003") || carrierName.contains("46005") || carrierName.contains("46011")) {
            return "电信";
        } else {
            // A name that matches no branch is returned unchanged; only an empty name becomes
            // "unknown".
            return carrierName.isEmpty() ? "unknown" : carrierName; // 如果无法识别，返回原名称，为空时返回 unknown
        }
    }
    // 业务线Id
    String getAppId(){
        return this.appId;
    }
    // 唯一设备号 ANDROID_ID (多缓存)
    String getAndroidId() {

        // A cached non-empty value skips the Settings lookup.
        if (!TextUtils.isEmpty(androidId)) {
            return androidId; // 直接返回缓存值
        }

        androidId = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );

        // An empty or null result is not cached, so the next call queries Settings again; callers
        // get "unknown_device_id" instead of null.
        return TextUtils.isEmpty(androidId) ? "unknown_device_id" : androidId;
    }

    // 设备制造商
    String getManufacturer(){
        return Build.MANUFACTURER;
    }
    // 设备型号
    String getModel(){
        return Build.MODEL;
    }

    // 操作系统
    String getOsName(){
       return  "Android";
    }

    public String getConnectionType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 23 the active network's capabilities are checked; earlier releases use the
        // NetworkInfo type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0 及以上
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            // Having no active network, or no capabilities for it, is reported as "disconnected"
            // here, whereas the older branch reports "流量" in the same situation.
            if (capabilities == null) {
                return "disconnected";
            }

            // Transports are tested in this order, so a network that has both Wi-Fi and cellular
            // reports "wifi".
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return "wifi";
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return getMobileNetworkType();
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return "ethernet";
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                return "bluetooth";
            }
        } else { // Android 6.0 以下
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork == null) {
                return "流量";
            }

            switch (activeNetwork.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return "wifi";
                case ConnectivityManager.TYPE_MOBILE:
                   return getMobileNetworkType();
                case ConnectivityManager.TYPE_ETHERNET:
                    return "ethernet";
                case ConnectivityManager.TYPE_BLUETOOTH:
                    return "bluetooth";
            }
        }

        // Reached when a network exists but none of the listed transports or types match, e.g. a
        // network whose only transport is TRANSPORT_VPN.
        return "流量"; // 获取不到
    }


    }
