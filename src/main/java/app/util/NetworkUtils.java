/*
 * Reports connectivity, picks a connection type, and reads IP addresses, MAC addresses and Wi-Fi
 * details from Android system services and java.net.NetworkInterface. getNetworkType first asks
 * isNetworkConnected and then probes fixed types in order through getNetworkInfo and
 * isNetworkUsable; getWifiSsid builds on its result. MAC lookups go through getMacAddress, which
 * enumerates interfaces via getHardwareAddress and stores results in the shared static macCache.
 * Before API 23, the Wi-Fi MAC is read from WifiManager instead. Most methods log or print
 * failures and return an empty string, null or a default rather than throwing.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.brivetor.utils.LogUtils2;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import app.AppContextHolder;

public class NetworkUtils {
    public static final String TAG = "NetworkUtils";

    /**
     * Returns UNKNOWN_NETWORK_TYPE when disconnected or when context is null. Otherwise it probes
     * Ethernet, then SECONDARY_NETWORK_TYPE, then Wi-Fi, then WiMAX, and the first connected and
     * available one wins. If none match, the result is TYPE_ETHERNET, so the returned value alone
     * does not show that an Ethernet link is up.
     */
    public static int getNetworkType(Context context){

        if(!isNetworkConnected(context)){
            LogUtils2.debug(TAG, "net is disconnect");
            return UNKNOWN_NETWORK_TYPE;
        }

        if (isNetworkUsable(getNetworkInfo(context, ConnectivityManager.TYPE_ETHERNET))) {
            return ConnectivityManager.TYPE_ETHERNET;
        } else if (isNetworkUsable(getNetworkInfo(context, SECONDARY_NETWORK_TYPE))) {
            return SECONDARY_NETWORK_TYPE;
        } else if (isNetworkUsable(getNetworkInfo(context, ConnectivityManager.TYPE_WIFI))) {
            return ConnectivityManager.TYPE_WIFI;
        } else if (isNetworkUsable(getNetworkInfo(context, ConnectivityManager.TYPE_WIMAX))) {
            return ConnectivityManager.TYPE_WIMAX;
        }

        return ConnectivityManager.TYPE_ETHERNET;
    }

    /**
     * Null info, which the platform returns for a type the device does not support, counts as
     * unusable.
     */
    public static boolean isNetworkUsable(NetworkInfo networkInfo) {
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnected() && networkInfo.isAvailable();
    }

    public static NetworkInfo getNetworkInfo(Context context, int type) {
        // context must be non-null; getNetworkType only calls this after isNetworkConnected has
        // rejected a null context.
        ConnectivityManager cm = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (cm != null) {
            networkInfo = cm.getNetworkInfo(type);
        }
        return networkInfo;
    }

    public static final int UNKNOWN_NETWORK_TYPE = 0;
    public static final int SECONDARY_NETWORK_TYPE = 14;

    /**
     * Keyed by interface name. It stores found MACs and also empty or null results, but only
     * non-empty values are served from it, so failed lookups are retried on the next call. It is a
     * plain HashMap shared by all callers and is not synchronized.
     */
    public static Map<String, String> macCache = new HashMap<String, String>();

    /**
     * 获得以太网Mac地址
     */
    public static String getEthernetMac() {
        // The lookup goes through getMacAddress, so the result is cached per interface name.
        return getMacAddress("eth0");
    }

    /**
     * 获取第一个有可用地址的网卡的IP地址，网卡名为空时不限定网卡
     */
    public static String getIpAddress(String ifName) {
        // A null or empty ifName takes the first non-loopback, non-link-local address of any
        // interface in enumeration order, which may be IPv4 or IPv6. A given name restricts the
        // search to that interface. Returns an empty string when nothing matches or on error.
        String sIpAddress = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en == null) {
                return "";
            }

            while (en.hasMoreElements()) {
                sIpAddress = getIpAddressOf(en.nextElement(), ifName);
                if (!TextUtils.isEmpty(sIpAddress)) {
                    return sIpAddress;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return sIpAddress;
    }

    public static String getIpAddressOf(NetworkInterface ni, String nName) {
        String sIpAddress = "";

        if (nName == null) {
            nName = "";
        }

        // An empty name matches every interface; otherwise names compare case-insensitively, e.g.
        // "ETH0" matches eth0.
        if (ni != null && (nName.isEmpty() || ni.getName().equalsIgnoreCase(nName))) {
                Enumeration addresses = ni.getInetAddresses();
                if (addresses == null) {
                    return sIpAddress;
                }

                while (addresses.hasMoreElements()) {
                    InetAddress address = (InetAddress) addresses.nextElement();
                    if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        sIpAddress = address.getHostAddress();
                        break;
                    }
                }
        }

        return sIpAddress;
    }

    /**
     * 获取网卡Mac地址
     * @param sNetworkInterface 网卡名
     */
    public static String getMacAddress(String sNetworkInterface) {

        // A cache hit counts only if non-empty; a cached empty string or null falls through to a
        // fresh lookup.
        String sNetworkMac = macCache.get(sNetworkInterface);
        if (!TextUtils.isEmpty(sNetworkMac) ) {
            return sNetworkMac;
        }

        try {
            Enumeration<NetworkInterface> eni = NetworkInterface.getNetworkInterfaces();
            if(eni == null) {
                // With no interfaces, the value read from the cache (null or empty) is returned
                // without caching anything.
                return sNetworkMac;
            }

            // Only the first interface that matches is used; if it reports no hardware address,
            // the MAC keeps the value read from the cache.
            byte[] hardwareAddress = getHardwareAddress(eni, sNetworkInterface);
            if (hardwareAddress != null) {
                sNetworkMac = StringUtils.toHexString(hardwareAddress, 0, hardwareAddress.length);
            }
        } catch (Throwable e) {
            LogUtils2.logError(TAG, e);
        }

        LogUtils2.debug(TAG, "getMacAddress : " + sNetworkMac);
        // Empty or null results are cached too, but the check at the top ignores them on later
        // calls.
        macCache.put(sNetworkInterface, sNetworkMac);
        return sNetworkMac;
    }

    /**
     * 获得以太网mac(byte)
     */
    public static byte[] getEthernetHardwareAddress() {
        byte[] hardWareAddress = null;
        try {

            Enumeration<NetworkInterface> eni = NetworkInterface.getNetworkInterfaces();
            if(eni == null) {
                return hardWareAddress;
            }

            // Unlike getEthernetMac, this returns raw bytes and bypasses macCache, so each call
            // enumerates the interfaces again.
            hardWareAddress = getHardwareAddress(eni, "eth0");

        } catch (Throwable e) {
            LogUtils2.logError(TAG, e);
        }

        return hardWareAddress;
    }


    public static byte[] getHardwareAddress(Enumeration<NetworkInterface> eni, String sNetworkInterface) {
        try {
            byte[] hardWareAddress = null;
            NetworkInterface ni;
            // A null or blank name matches any interface, so the first non-null interface in
            // enumeration order supplies the address.
            boolean isInterface = null != sNetworkInterface && sNetworkInterface.trim().length() > 0;

            while (eni.hasMoreElements()) {
                ni = eni.nextElement();

                if (ni != null) {
                    // The loop stops at the first name match even when that interface's hardware
                    // address is null; later interfaces are not tried.
                    if (!isInterface || ni.getName().equalsIgnoreCase(sNetworkInterface)) {
                        hardWareAddress = ni.getHardwareAddress();
                        break;
                    }
                }
            }

            return hardWareAddress;
        } catch (Throwable e) {
            // A SocketException from the enumeration propagates unchecked; the callers shown here
            // catch Throwable.
            throw sneakyThrow(e);
        }
    }

    /**
     * 校验网络状态
     */
    public static boolean isNetworkConnected(Context context) {

        // A null context counts as disconnected instead of throwing.
        if (context == null) {
            return false;
        }

        try {

            ConnectivityManager conManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);


            // getActiveNetworkInfo returns null when there is no default network, which counts as
            // disconnected.
            NetworkInfo netInfo = conManager.getActiveNetworkInfo();

            if (netInfo == null) {
                return false;
            }

            LogUtils2.debug(TAG, "isNetworkConnected isAvailable = " + netInfo.isAvailable() + ", isConnected = " + netInfo.isConnected() + ", getType = " + netInfo.getType() + ", getTypeName = " + netInfo.getTypeName());

            // 网络可用且已连接才认为网络正常
            return netInfo.isAvailable() && netInfo.isConnected();

        } catch (Exception e) {
            // Any failure, such as a missing service, is logged and reported as disconnected.
            LogUtils2.logError(TAG, e);
        }
        return false;


    }

    public static String getWifiMacAddress(Context context) {

        String sWifiMac = "";
        // From API 23, WifiInfo.getMacAddress returns a fixed placeholder, so the MAC is read from
        // the wlan0 interface instead. That path does not strip colons the way the older path
        // does.
        if (Build.VERSION.SDK_INT >= 23) {
            sWifiMac = getMacAddress("wlan0");
        } else {
            try {
                Context appContext = context.getApplicationContext();
                WifiManager wm = (WifiManager)appContext.getSystemService(context.WIFI_SERVICE);
                WifiInfo wifiInfo = wm.getConnectionInfo();
                sWifiMac = wifiInfo.getMacAddress();
                // Only when the reported MAC is empty or all zeros and Wi-Fi is off is the radio
                // switched on to learn the address.
                if ((TextUtils.isEmpty(sWifiMac) || sWifiMac.equals("00:00:00:00:00:00")) && !wm.isWifiEnabled()) {
                    wm.setWifiEnabled(true);

                    try {
                        // Polls up to 10 times at one-second intervals, so the call can block its
                        // thread for about 10 seconds and should stay off the main thread.
                        for (int i=0;i<10;++i) {
                            LogUtils2.debug(TAG, "try to get wifi mac " + i);
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            sWifiMac = wm.getConnectionInfo().getMacAddress();
                            if (sWifiMac != null && !sWifiMac.equals("00:00:00:00:00:00")) {
                                break;
                            }
                        }
                    } finally {
                        // The finally block turns Wi-Fi back off even if polling throws, restoring
                        // the off state this branch started from.
                        wm.setWifiEnabled(false);
                    }
                }

                // Colons are removed and null becomes empty, e.g. "aa:bb:cc:dd:ee:ff" becomes
                // "aabbccddeeff".
                sWifiMac = StringUtils.nullToEmpty(sWifiMac).replaceAll(":", "");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        LogUtils2.debug(TAG, "getWifiMacAddress : " + sWifiMac);
        return sWifiMac;
    }

    /**
     * Like getWifiMacAddress, but it never toggles Wi-Fi or waits, so an empty or all-zero value
     * from WifiInfo is returned as is, minus colons.
     */
    public static String getWifiMacAddressNoTry(Context context) {
        String sWifiMac = "";
        if (Build.VERSION.SDK_INT >= 23) {
            sWifiMac = getMacAddress("wlan0");
        } else {
            try {
                WifiManager wm = (WifiManager)context.getApplicationContext().getSystemService(context.WIFI_SERVICE);
                WifiInfo wifiInfo = wm.getConnectionInfo();
                if (null != wifiInfo) {
                    sWifiMac = wifiInfo.getMacAddress();
                    sWifiMac = StringUtils.nullToEmpty(sWifiMac).replaceAll(":", "");
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        LogUtils2.debug(TAG, "getWifiMacAddressNoTry : " + sWifiMac);
        return sWifiMac;
    }
    public static int getWifiSignalLevel() {

        // 100 is returned when no BSSID is reported, which lies outside the 0-4 range of real
        // levels.
        int wifiLevel = 100;
        // The application-wide context comes from AppContextHolder, so callers need no Context;
        // the manager and WifiInfo are used without null checks.
        WifiManager wifiManager = (WifiManager)AppContextHolder.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo winfo = wifiManager.getConnectionInfo();
        String bssid = winfo.getBSSID();

        if(bssid != null){
            // With 5 levels, RSSI maps to 0-4, e.g. a strong signal near -50 dBm gives 4.
            wifiLevel = WifiManager.calculateSignalLevel(winfo.getRssi(), 5);
        }
        return wifiLevel;
    }

    public static String getWifiSsid() {
        String wifiInfo = "";
        Context context = AppContextHolder.getContext();
        int networkType = NetworkUtils.getNetworkType(context);
        // The SSID is read only when getNetworkType picked Wi-Fi; if Ethernet or the secondary
        // type is also usable, that type wins and this returns an empty string.
        if(networkType != ConnectivityManager.TYPE_WIFI){
            return wifiInfo;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null && info.isConnected()) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo winfo = wifiManager.getConnectionInfo();
            if (winfo != null) {
                // getSSID returns the name wrapped in double quotes when it decodes as UTF-8, so
                // callers may need to strip them.
                wifiInfo = winfo.getSSID();
            }
        }

        return wifiInfo;
    }

    /** 不声明受检异常地重新抛出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged, so getHardwareAddress can
        // pass checked exceptions on without declaring them.
        throw (T) thrown;
    }

}
