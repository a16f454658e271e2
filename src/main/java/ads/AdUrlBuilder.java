/*
 * Assembles the device and app description sent with ad monitoring requests as URL query fragments
 * of the form key=value, and extracts tracking URLs from an AdMplus ad. Each build*Param method
 * returns one fragment, and buildQueryString joins a fixed set of them with "&". The static mac
 * and imei fields are caches shared by all calls. loadCount, moved by the synchronized increment
 * and decrement methods, limits when a location fetch is started. Location is read from
 * PlayerPrefs, where saveLocation writes it, and collectTrackingUrls gathers one list per event
 * code from the ad's base URL and its matching Tracking entries.
 */
package ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.lanvezo.app.adsdk.api.AdMplus;
import com.lanvezo.app.adsdk.api.Tracking;

import app.net.DeviceInfo;
import app.net.LocationFetcher;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告监测http请求协议字段构造器
 */
public class AdUrlBuilder {

    public static final String TAG = "ADTOOL";

    /**
     * Changed through the synchronized methods at the end of the class, which clamp it at zero;
     * buildLctParam starts a location fetch only while it is below MAX_ATTEMPTS.
     */
    public static int loadCount = 0;//重新加载次数
    public static final int MAX_ATTEMPTS = 3;//最大加载次数

    public static final int MAX_RETRY = 5;
    /**
     * Cached without colons after the first non-empty read; buildMacParam reuses it, while
     * buildUtParam replaces it on every call.
     */
    public static String mac = "";//mac地址
    /**
     * Filled lazily by buildImeiParam and kept for later calls.
     */
    public static String imei = "";//设备id
    public static final int MAX_TRACKINGS = 10;
    /**
     * Also the default for the stored location, so with nothing saved buildLctParam yields lct=, .
     */
    public static String separator = ",";


    public AdUrlBuilder() {
    }

    /**
     * 构建MAC参数.
     * 去除分隔符":"
     *
     * @param context 执行环境
     */
    public static String buildMacParam(Context context) {
        // The device is queried only while the cache is empty, so later calls return the stored
        // value, e.g. a read of AA:BB:CC:DD:EE:FF is cached and sent as mac=AABBCCDDEEFF. If the
        // lookup yields null the cache stays null and string concatenation produces mac=null.
        if (mac == null || mac.length() == 0) {
            mac = DeviceInfo.getMacAddress(context);
            //去除分隔符":"
            if (mac != null && mac.length() > 0) {
                mac = mac.replace(":", "");
            }
        }
        // Unlike anm, net or ua, the value is appended without URL encoding.
        return "mac=" + mac;
    }

    /**
     * 构建手机IMEI参数
     *
     * @param context 执行环境
     */
    public static String buildImeiParam(Context context) {
        // Same caching as the MAC: the device is read only while the cached value is null or
        // empty.
        if (imei == null || imei.length() == 0) {
            imei = DeviceInfo.getImei(context);
        }
        return "imei=" + imei;
    }

    public static String buildAnmParam(Context context) {
        // encode turns any exception, including one from a null name, into an empty value, giving
        // anm= .
        String anm = encode(DeviceInfo.getAppName(context));
        return "anm=" + anm;
    }

    public static String buildNetParam(Context context) {
        ConnectivityManager mger = null;
        String tpn = "";
        try {
            mger = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = mger.getActiveNetworkInfo();
            tpn = ni.getTypeName();
        } catch (Exception e) {
        }
        // Any failure above, including no active network (getActiveNetworkInfo returns null and
        // the next call throws), arrives here as an empty name, so an offline device reports
        // net=WIFI.
        if (tpn == null || tpn.equals("")) {
            tpn = "WIFI";
        }
        String net = encode(tpn);
        return "net=" + net;
    }

    public static String buildUaParam(Context context) {
        String ua = encode(DeviceInfo.getUserAgent());
        return "ua=" + ua;
    }


    /**
     * 运营商.
     * 标识手机卡所属运营商。使用参考： - 移动: 46000、46002 - 联通: 46001 - 电信: 46003 -
     * 其他未知运营商取值：46001
     *
     * @param context 执行环境
     */
    public static String buildMncParam(Context context) {
        String mnc = "";
        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(Context.TELEPHONY_SERVICE);
            mnc = tm.getNetworkOperator();
        } catch (Exception e) {
        }
        // Empty when the operator is unknown or the lookup threw; then the fixed 46001 is sent. A
        // normal value joins country and network codes, e.g. 460 and 00 give 46000.
        if (mnc == null || mnc.equals("")) {
            mnc = "46001";
        }
        mnc = encode(mnc);
        return "mnc=" + mnc;
    }

    /**
     * 构建地理位置信息参数
     *
     * @param context 执行环境
     */
    public static String buildLctParam(Context context) {
        // A new fetcher is started on every call while loadCount is under 3; after that only the
        // stored value is used.
        if (loadCount < MAX_ATTEMPTS) {
            LocationFetcher locFetcher = new LocationFetcher(context);
            locFetcher.start();
        }
        // Returns whatever is stored under "location" at this moment, not necessarily the result
        // of the fetch just started.
        String loc = PlayerPrefs.getString(context, "location", separator);
        return "lct=" + loc;
    }

    /**
     * 保存地理位置
     *
     * @param context   context
     * @param locAddrs 地理位置
     */
    public static void saveLocation(Context context, String locAddrs) {
        // Must match the key read in buildLctParam, or the stored location is never sent.
        String key = "location";
        PlayerPrefs.putString(context, key, locAddrs);
    }

    /**
     * 构建终端类型参数
     */
    public static String buildUtParam(Context context) {
        //设置MAC相关参数
        mac = DeviceInfo.getMacAddress(context);
        //去除分隔符":"
        if (mac != null && mac.length() > 0) {
            mac = mac.replace(":", "");
        }
        // The twelve-zero fallback leaves the cache non-empty, so buildMacParam, called next in
        // buildQueryString, returns it without querying the device again. The fragment itself is
        // always ut=mac.
        if (mac == null || mac.length() == 0) {
          mac = "000000000000";
        }
        return "ut=mac";
    }

    /**
     * 构建操作系统版本相关参数
     */
    public static String buildOsvParam() {
        // Sent raw, not URL-encoded, unlike the os fragment built from the same release string.
        return "osv=" + android.os.Build.VERSION.RELEASE;
    }

    /**
     * 构建操作系统类别.
     * 1—表示 Android
     */
    public static String buildOstParam() {
        return "ost=1";
    }

    /**
     * 设备PPI（相对密度）
     */
    public static String buildPpiParam(Context context) {
        // ppi carries the integer density class, while dst sends the logical scale factor.
        return "ppi=" + DeviceInfo.getDensityDpi(context);
    }

    /**
     * 构建品牌参数
     */
    public static String buildBnParam() {
        return "bn=" + encode(android.os.Build.BRAND);
    }

    /**
     * 设置一个参数： 型号
     */
    public static String buildMnParam() {
        String mn = encode(android.os.Build.MODEL);
        return "mn=" + mn;
    }

    /**
     * 设置一个参数：os
     */
    public static String buildOsParam() {
        String os = encode("Android " + Build.VERSION.RELEASE);
        return "os=" + os;
    }

    /**
     * 设置一个参数：屏幕方向  1—表示竖屏   2—表示横屏
     */
    public static String buildLtParam(Context context) {
        // Configuration orientation is 1 for portrait, 2 for landscape and 0 for undefined; any
        // other value is also sent as 0.
        int lt = context.getResources().getConfiguration().orientation;
        String lts;
        if (lt == 1) {
            lts = "1";
        } else if (lt == 2) {
            lts = "2";
        } else {
            lts = "0";
        }
        return "lt=" + lts;
    }

    /**
     * 当前设备逻辑像素密度
     */
    public static String buildDstParam(Context context) {
        return "dst=" + DeviceInfo.getDensity(context);
    }

    /**
     * 设置一个参数： 设备分辨率
     */
    public static String buildRsParam(Context context) {
        // Pixel size in the current orientation, e.g. a 1080-wide, 1920-high portrait screen gives
        // rs=1080x1920.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String sResolution = width + "x" + height;
        return "rs=" + sResolution;
    }

    public static String buildPnmParam(Context context) {
        return "pnm=" + DeviceInfo.getPackageName(context);
    }

    /**
     * No leading "?" is added; the caller attaches the result to a URL. Fragments appear in the
     * order below.
     */
    public static String buildQueryString(Context context) {
        StringBuilder sb = new StringBuilder();

        sb.append(buildBnParam());
        sb.append("&").append(buildMnParam());

        sb.append("&").append(buildOsParam());
        // Must run before buildMacParam: it refreshes the MAC cache and fills the zero fallback
        // that buildMacParam then returns.
        sb.append("&").append(buildUtParam(context));
        sb.append("&").append(buildMacParam(context));
        sb.append("&").append(buildRsParam(context));
        sb.append("&").append(buildAnmParam(context));
        sb.append("&").append(buildPnmParam(context));
        sb.append("&").append(buildNetParam(context));
        sb.append("&").append(buildMncParam(context));
        sb.append("&").append(buildUaParam(context));
        sb.append("&").append(buildLtParam(context));
        sb.append("&").append(buildOsvParam());
        sb.append("&").append(buildOstParam());

        sb.append("&").append(buildPpiParam(context));
        sb.append("&").append(buildDstParam(context));

        return sb.toString();
    }

    /**
     * 构建跟踪URL
     */
    public static List<String> getTrackingUrls(AdMplus mBean, boolean isClick) {
        List<String> tkuList = null;
        if (mBean != null && mBean.getType() != null) {
            // isClick selects event code 310, otherwise 309; a null bean or a bean with a null
            // type gives null instead of a list.
            tkuList = collectTrackingUrls(mBean, isClick ? "310" : "309");
        }
        return tkuList;
    }

    /**
     * 得到事件跟踪地址
     */
    public static List<String> getEventTrackingUrls(AdMplus mBean) {
        List<String> tkuList = null;
        if (mBean != null && mBean.getType() != null) {
            // Uses event code "2"; the same null rules as getTrackingUrls apply.
            tkuList = collectTrackingUrls(mBean, "2");
        }
        return tkuList;
    }

    /**
     * 构建跟踪URL
     */
    public static List<String> getTypeTrackingUrls(AdMplus mBean) {
        List<String> tkuList = null;
        if (mBean != null && mBean.getType() != null) {
            // Uses event code "3"; the same null rules as getTrackingUrls apply.
            tkuList = collectTrackingUrls(mBean, "3");
        }
        return tkuList;
    }

    /**
     * 构建跟踪URL帮助方法
     */
    public static List<String> collectTrackingUrls(AdMplus mBean, String type) {

        // The base URL, when present, gets the event code appended and is placed first, e.g. t?a=1
        // with type 310 becomes t?a=1&et=310.
        String btu = mBean.getBtu();
        List<String> tracking = new ArrayList<String>();

        if (!StringUtil.isEmpty(btu)) {
            btu += "&et=" + type;
            tracking.add(btu);
        }

        Tracking tk = null;
        // A null trackings list skips the loop. Only entries whose et equals type exactly
        // contribute, and all their tkus are appended in order, duplicates included.
        for (int i = 0; mBean.getTrackings() != null && i < mBean.getTrackings().size(); ++i) {
            tk = (Tracking) mBean.getTrackings().get(i);
            if (StringUtil.isEmpty(tk.getEt()) || !tk.getEt().equals(type)) {
                continue;
            }
            if (tk.getTkus() == null) {
                continue;
            }
            for (int j = 0; j < tk.getTkus().size(); ++j) {
                tracking.add((String) tk.getTkus().get(j));
            }
        }

        // An empty result becomes null, so callers must handle null both for a missing bean and
        // for an ad with no matching URLs.
        return tracking.size() > 0 ? tracking : null;
    }

    /**
     * 对字符串进行URL编码
     */
    public static String encode(String str) {
        String result = "";
        try {
            // Any exception, such as from a null input, leaves the empty string as the result.
            result = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 累加已加载次数
     */
    public synchronized static void incrementLoadCount() {
        // Synchronized on the class so concurrent increments and decrements are not lost.
        ++loadCount;
    }

    /**
     * 减少已加载次数
     */
    public synchronized static void decrementLoadCount() {
        // Clamped so that extra decrements cannot push it below zero, e.g. 0 goes to -1 and back
        // to 0.
        --loadCount;
        if (loadCount < 0) {
            loadCount = 0;
        }
    }

}
