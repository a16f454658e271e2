/*
 * Keeps process-wide static state for statistics reporting: the context, identifiers, a debug
 * switch and a sorted map of common parameters. init fills that map with app and device details,
 * and BlogApi.putParam adds entries to the same map. Fields read before init hold their declared
 * defaults.
 */
package app.stats;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

import android.os.Build;

import com.brivetor.utils.LogUtils2;
import com.prisazo.core.utils.DeviceInfo;

public class BlogSdk {

    public static boolean enabled = true;
    public static Context context;

    /**
     * 初始化时填入的公共参数
     */
    public static Map<String, String> params = new TreeMap<String, String>();


    public static String channelId = "";
    public static String appId = "";
    public static String sdkVersion = AppConfig.SDK_VERSION;
    public static boolean debug = false;
    public static long startTime;


    /**
     * 获取公共参数
     */
    public static Map<String, String> getParams() {
        return params;
    }

    /**
     * Names for the local report database and its key/data table. VERSION is not final, so it can
     * be changed at run time.
     */
    public static class DbConstants {
        public static int VERSION = 1;
        public static final String DB_NAME = "_" + "bestv.db";
        public static final String TABLE_DATA = "bLogdata";
        public static final String KEY_COLUMN = "logkey";
        public static final String DATA_COLUMN = "data";
    }

    public final static String TAG = "BLogSDk";

    /**
     * 初始化，常用信息
     */
    public static void init(Context context, String channelId, String appId, String macAd,boolean isDebug) {
        enabled = true;
        BlogSdk.context = context;
        BlogSdk.appId = appId;
        // One timestamp feeds two parameters: 12345678 ms gives app_start_time "12345" in whole
        // seconds and app_session_id "12345678" in milliseconds.
        startTime = System.currentTimeMillis();
        debug = isDebug;
        // A blank MAC argument falls back to the device MAC with punctuation removed, so
        // "00:11:22" becomes "001122". If that is also empty, Build.SERIAL is used.
        if(TextUtils.isEmpty(macAd)) {
            String macAdrees = DeviceInfo.getMacAddress(context);
            if(!TextUtils.isEmpty(macAdrees)) {
                macAd = macAdrees.replaceAll("\\p{Punct}", "");
            } else {
                macAd = "";
            }
            if(TextUtils.isEmpty(macAd)) {
                macAd = Build.SERIAL;
            }
        }

        LogUtils2.log("sss init macAd=" + macAd);
        // Each put replaces any earlier value, so calling init again refreshes every parameter.
        // devices_id and mac always get the same value.
        params.put("app_id", appId);
        params.put("channel_id", channelId);
        params.put("devices_id", macAd);
        params.put("mac", macAd);
        params.put("sdk_ver", sdkVersion);
        params.put("app_name", DeviceInfo.getAppName(context));
        params.put("app_package_name", context.getPackageName());
        params.put("app_ver", DeviceInfo.getVersionCode(context) + "");
        params.put("phone_os", Build.VERSION.RELEASE);
        params.put("phone_brand", Build.BRAND);
        params.put("phone_model", DeviceInfo.getModel());
        // Integer division drops the milliseconds, as in the example above.
        params.put("app_start_time", (startTime / 1000) + "");
        params.put("app_session_id", startTime + "");
    }

}
