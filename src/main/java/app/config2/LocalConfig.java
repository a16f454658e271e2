/*
 * Holds terminal configuration decoded from a JSON object stored in one cursor column, and exposes
 * typed getters over mostly string fields. The constructor fills defaults; load then replaces the
 * fields and the whole contentMap from the parsed JSON. Timing and count getters convert their
 * strings to numbers on every call. getConfigValue gives raw access to any JSON key. targetOemFlag
 * is parsed as hexadecimal and tested bit by bit by the hasFlag methods.
 */
package app.config2;

import android.database.Cursor;

import com.brivetor.utils.LogUtils2;

import java.util.HashMap;
import java.util.Map;

import app.util.CursorHelper;
import app.util.JsonUtils;
import app.util.StringUtils;

public class LocalConfig {
    public static final String TAG = "LocalConfig";
    public String targetOem;             // 目标主体
    /**
     * Bit mask read as hexadecimal in load and tested by the hasFlag methods below.
     */
    public long targetOemFlag;          // 目标主体属性标志
    public String mode;                   // 工作模式
    public int ottMode;                   // OTT模式

    public String insideUpgradeDelay;      // 内部升级首次启动重试间隔（毫秒）
    public String insideUpgradePeriod;     // 内部升级周期重试间隔（毫秒）
    public String weatherPeriod;    // 天气周期重试间隔（毫秒）
    public String weatherDelay;     // 天气首次启动重试间隔（毫秒）
    public String messagePeriod;    // 消息周期重试间隔（毫秒）
    public String messageDelay;     // 消息首次启动重试间隔（毫秒）
    public String msgMaxCount;     // 消息最大个数
    public String bookmarkMaxCount;  // 用户书签上限数量
    public String favoriteMaxCount;  // 用户收藏上限数量
    public String apkActionBeforeLauncher; // 默认桌面启动之前的Action指令
    public String offlineVideoSuffix;      // 本地视频后缀
    public String errCodePrefix;           // 错误码前缀
    public int mediaProxySwitch;           // 媒体代理切换开关
    public String rnpluginUpgradeDelay;      // RN插件升级首次启动重试间隔（毫秒）
    public String rnpluginUpgradePeriod;     // RN插件升级周期重试间隔（毫秒）

    public static final int DEFAULT_STATE = 0;

    /**
     * load replaces this map with a new parsed object rather than merging into it.
     */
    public Map<String, String> contentMap = new HashMap<String, String>();

    /**
     * Default intervals are milliseconds held as strings: 60000 is one minute, 21600000 is six
     * hours, 7200000 is two hours and 1800000 is thirty minutes. An RN plugin delay of "0" means
     * no first-run wait.
     */
    public LocalConfig() {
        targetOem = "B2C";
        targetOemFlag = 0;
        mode = "1";
        ottMode = 0;

        insideUpgradeDelay = "60000";
        insideUpgradePeriod = "21600000";
        weatherPeriod = "7200000";
        weatherDelay = "7200000";
        messagePeriod = "1800000";
        messageDelay = "1800000";

        msgMaxCount = "99";
        bookmarkMaxCount = "50";
        favoriteMaxCount = "50";

        apkActionBeforeLauncher = "";
        offlineVideoSuffix = ".mp4";
        errCodePrefix = "";
        mediaProxySwitch = 0;

        // RN插件升级默认配置
        rnpluginUpgradeDelay = "0";
        rnpluginUpgradePeriod = "7200000";

    }

    public void load(Cursor cursor) {
        // The whole configuration arrives as one JSON string in the CONFIG_CONTENT_LIST column and
        // is decoded into a plain Map.
        String contentList = CursorHelper.getString(cursor, "CONFIG_CONTENT_LIST");
        contentMap = JsonUtils.fromJson(contentList, Map.class);
        LogUtils2.info(TAG, "init,contentMap=" + contentMap);
        targetOem = contentMap.get("TARGET_OEM");
        // The current value is passed as the second argument. A flag string of "210" is
        // hexadecimal 0x210, that is 528 = 0x200 + 0x10, so hasFlag512 returns true and hasFlag4
        // returns false.
        targetOemFlag = StringUtils.parseHexLongSafe(contentMap.get("TARGET_OEM_FLAG"), targetOemFlag);
        mode = contentMap.get("MODE");
        ottMode = StringUtils.parseIntSafe(contentMap.get("OTT_MODE"), ottMode);


        // These assignments take the map value as is, so a key absent from the JSON sets the field
        // to null instead of keeping the constructor default.
        insideUpgradeDelay = contentMap.get("TM_INSIDE_UPGRADE_DELAY");
        insideUpgradePeriod = contentMap.get("TM_INSIDE_UPGRADE_PERIOD");


        // The RN plugin values go through a temporary so that a missing key, read as null, keeps
        // the constructor default.
        String rnpluginUpgradeDelaytmp = contentMap.get("TM_RNPLUGIN_UPGRADE_DELAY");
        LogUtils2.info(TAG, "getConfigValue,configName=TM_RNPLUGIN_UPGRADE_DELAY,value=" + rnpluginUpgradeDelaytmp);
        if (rnpluginUpgradeDelaytmp != null) rnpluginUpgradeDelay = rnpluginUpgradeDelaytmp;

        String rnpluginUpgradePeriodtmp = contentMap.get("TM_RNPLUGIN_UPGRADE_PERIOD");
        LogUtils2.info(TAG, "getConfigValue,configName=TM_RNPLUGIN_UPGRADE_PERIOD,value=" + rnpluginUpgradePeriodtmp);
        if (rnpluginUpgradePeriodtmp != null) rnpluginUpgradePeriod = rnpluginUpgradePeriodtmp;


        // 天气、消息配置
        weatherPeriod = contentMap.get("TM_WEATHER_PERIOD");
        weatherDelay = contentMap.get("TM_WEATHER_PERIOD");
        messagePeriod = contentMap.get("TM_MESSAGE_PERIOD");
        messageDelay = contentMap.get("TM_MESSAGE_PERIOD");

        msgMaxCount = contentMap.get("TM_MSG_MAX_COUNT");
        bookmarkMaxCount = contentMap.get("TM_USER_BOOKMARK_COUNT");
        favoriteMaxCount = contentMap.get("TM_USER_FAVORITE_COUNT");

        apkActionBeforeLauncher = contentMap.get("TM_APK_ACTION_BEFORE_LAUNCHER");
        offlineVideoSuffix = contentMap.get("TM_OFFLINE_VIDEO_SUFFIX");
        errCodePrefix = contentMap.get("TM_ERR_CODE_PREFIX");

        // The current value is passed as the second argument of the int parse.
        mediaProxySwitch = StringUtils.parseIntSafe(contentMap.get("TM_MEDIAPROXY_SWITCH"), mediaProxySwitch);
    }


    public String getTargetOem() {
        return targetOem;
    }


    public long getTargetOemFlag() {
        return targetOemFlag;
    }


    public int getOttMode() {
        return ottMode;
    }


    /**
     * Parsing happens on each call, so a field changed by a later load is seen by the next getter
     * call.
     */
    public long getInsideUpgradeDelay() {
        return StringUtils.stringToLong(insideUpgradeDelay);
    }


    public long getInsideUpgradePeriod() {
        return StringUtils.stringToLong(insideUpgradePeriod);
    }


    public long getWeatherPeriod() {
        return StringUtils.stringToLong(weatherPeriod);
    }


    public long getWeatherDelay() {
        return StringUtils.stringToLong(weatherDelay);
    }


    public long getMessagePeriod() {
        return StringUtils.stringToLong(messagePeriod);
    }


    public int getMsgMaxCount() {
        return StringUtils.stringToInt(msgMaxCount);
    }


    public long getMessageDelay() {
        return StringUtils.stringToLong(messageDelay);
    }


    public int getBookmarkMaxCount() {
        return StringUtils.stringToInt(bookmarkMaxCount);
    }


    public int getFavoriteMaxCount() {
        return StringUtils.stringToInt(favoriteMaxCount);
    }


    public String getApkActionBeforeLauncher() {
        return apkActionBeforeLauncher;
    }


    public String getOfflineVideoSuffix() {
        return offlineVideoSuffix;
    }


    public String getErrCodePrefix() {
        return errCodePrefix;
    }


    public int getMediaProxySwitch() {
        return mediaProxySwitch;
    }


    /**
     * Keys here use the JSON spelling, such as "TM_MSG_MAX_COUNT", not the ConfigKeys constants.
     */
    public String getConfigValue(String configName) {
        LogUtils2.info(TAG, "getConfigValue,configName=" + configName + ",value=" + contentMap.get(configName));
        return contentMap.get(configName);
    }


    public long getRnpluginUpgradeDelay() {
        return StringUtils.stringToLong(rnpluginUpgradeDelay);

    }


    public long getRnpluginUpgradePeriod() {
        return StringUtils.stringToLong(rnpluginUpgradePeriod);
    }

    /**
     * 0x200 is bit 9 (512). A masked low bit is never negative, so the test is the same as
     * checking for nonzero.
     */
    public boolean hasFlag512() {
        return (targetOemFlag & 0x00000200) > 0;
    }

    /**
     * 目标主体属性标志含0x10000位
     */
    public boolean hasFlag65536() {
        return (targetOemFlag & 0x00010000) > 0;
    }

    /**
     * Comparing from the literal side returns false instead of throwing when mode is null after
     * load.
     */
    public boolean isModeTwo() {
        return "2".equals(mode);
    }

    /**
     * 0x4 is bit 2.
     */
    public boolean hasFlag4() {
        return (targetOemFlag & 0x00000004) > 0;
    }

    /**
     * This is the same bit test as hasFlag65536: 0x10000, bit 16.
     */
    public boolean hasFlag65536Alt() {
        return (targetOemFlag & 0x00010000) > 0;
    }

    /**
     * 0x8 is bit 3.
     */
    public boolean hasFlag8() {
        return (targetOemFlag & 0x00000008) > 0;
    }

}
