/*
 * Holds device-wide defaults read once from the default properties file located through
 * PathConfig: an OEM name and hex bit mask, mode values, delay and period strings, counts and
 * other strings. The lazily created singleton loads the file in its constructor and copies values
 * into fields in readConfigValues. Getters return those fields and convert numeric strings to int
 * or long on every call. The flag-test methods mask single bits of the parsed OEM flag, and
 * nothing here writes the file back.
 */
package app.config;

import com.brivetor.utils.LogUtils2;

import java.util.Properties;

import app.util.PropertiesUtils;
import app.util.StringUtils;

public class DefaultConfig {
    private static final String TAG = "DefaultConfig";
    private static final int ZERO = 0;

    private static DefaultConfig instance = null;
    private Properties properties = null;
    private String configPath = null;

    /**
     * These initial values hold only until readConfigValues runs in the constructor; most are then
     * replaced by the raw property value.
     */
    private String targetOem = "B2C";
    /**
     * Parsed from TARGET_OEM_FLAG as hex, with the current 0 handed to the parser alongside the
     * raw string; the flag-test methods below mask bits of the result.
     */
    private long targetOemFlag = 0L;
    private String mode = "1";
    private int ottMode = 0;

    private String insideUpgradeDelay = "60000";
    private String insideUpgradePeriod = "21600000";

    private String weatherPeriod = "7200000";
    private String weatherPeriodCache = "7200000";

    private String messagePeriod = "1800000";
    private String messagePeriodCache = "1800000";
    private String msgMaxCount = "99";
    private String bookmarkCount = "50";
    private String favoriteCount = "50";

    private String apkActionBeforeLauncher = "";

    private String offlineVideoSuffix = ".mp4";

    private String errCodePrefix = "";

    private int mediaProxySwitch = 0;

    private String oemName = "BESTVOEM";

    private String rnPluginUpgradeDelay = "0";
    private String rnPluginUpgradePeriod = "7200000";//rn package upgrade period

    /**
     * @return the ottMode
     */
    public int getOttMode() {
        return ottMode;
    }    

    /**
     * PathConfig must resolve first because the file path comes from it, and readConfigValues
     * needs the properties loaded, so these calls must stay in this order.
     */
    private DefaultConfig() {
      System.out.println("Test Start loadConfig 1");
        configPath = PathConfig.getInstance().getDefaultConfigPath();
      System.out.println("Test Start loadConfig 2");
        properties = PropertiesUtils.loadProperties(configPath);
      System.out.println("Test Start loadConfig 3");
        readConfigValues();
      System.out.println("Test Start loadConfig 4");
    }

    public static DefaultConfig getInstance() {
        if (null == instance) {
            instance = new DefaultConfig();
        }

        return instance;
    }

    /**
     * Most fields take getProperty results directly, so a key missing from the file leaves that
     * field null. The two rn-plugin values are null-checked and keep their initial strings in that
     * case, and the int and long fields are parsed with the previous value passed to the parser.
     */
    private void readConfigValues() {
        targetOem = properties.getProperty("TARGET_OEM");
        targetOemFlag = StringUtils.parseHexLongSafe(
                properties.getProperty("TARGET_OEM_FLAG"), targetOemFlag);
        
        mode = properties.getProperty("MODE");
        ottMode = StringUtils.parseIntSafe(properties.getProperty("OTT_MODE"), ottMode);

        insideUpgradeDelay = properties.getProperty("TM_INSIDE_UPGRADE_DELAY");
        insideUpgradePeriod = properties.getProperty("TM_INSIDE_UPGRADE_PERIOD");

        String rnPluginUpgradeDelay_ = properties.getProperty("TM_RNPLUGIN_UPGRADE_DELAY");
        LogUtils2.info(TAG, "getConfigValue,configName=TM_RNPLUGIN_UPGRADE_DELAY,value=" + rnPluginUpgradeDelay_);
        if (rnPluginUpgradeDelay_ != null) this.rnPluginUpgradeDelay = rnPluginUpgradeDelay_;
        String rnPluginUpgradePeriod_ = properties.getProperty("TM_RNPLUGIN_UPGRADE_PERIOD");
        LogUtils2.info(TAG, "getConfigValue,configName=TM_RNPLUGIN_UPGRADE_PERIOD,value=" + rnPluginUpgradePeriod_);
        if (rnPluginUpgradePeriod_ != null) this.rnPluginUpgradePeriod = rnPluginUpgradePeriod_;

        // The chained assignment gives the cache copy the same file value as the live period.
        // Nothing in this class changes either one afterward, so their getters return equal
        // results.
        weatherPeriodCache = weatherPeriod = properties.getProperty("TM_WEATHER_PERIOD");
        messagePeriodCache = messagePeriod = properties.getProperty("TM_MESSAGE_PERIOD");
        msgMaxCount = properties.getProperty("TM_MSG_MAX_COUNT");
        bookmarkCount = properties.getProperty("TM_USER_BOOKMARK_COUNT");
        favoriteCount = properties.getProperty("TM_USER_FAVORITE_COUNT");
        apkActionBeforeLauncher = properties.getProperty("TM_APK_ACTION_BEFORE_LAUNCHER");
        offlineVideoSuffix = properties.getProperty("TM_OFFLINE_VIDEO_SUFFIX");
        errCodePrefix = properties.getProperty("TM_ERR_CODE_PREFIX");
        mediaProxySwitch = StringUtils.parseIntSafe(properties.getProperty("TM_MEDIAPROXY_SWITCH"), mediaProxySwitch);
        oemName = properties.getProperty("OEM_NAME");
    }

    public boolean isModeTwo() {
        return "2".equals(mode);
    }

    public boolean isOttModeOff(){
        return (getOttMode() == ZERO);
    }

    public boolean isOttModeNormal(){
        return (getOttMode() == ZERO);
    }

    public boolean isOttMode10(){
        return (10 == getOttMode());
    }

    /**
     * Tests bit 0x00000004 of the target OEM flag.
     * */
    public boolean isFlag4Set() {
        // A nonzero AND means the bit is set: a flag of 0xC gives 0xC & 0x4 = 4, so true, while
        // 0x3 gives 0, so false. The > 0 test works because the mask never touches the sign bit.
        final long flag = 0x00000004L;
        return (targetOemFlag & flag) > ZERO;
    }

    /**
     * Tests bit 0x00000008 of the target OEM flag.
     * */
    public boolean isFlag8Set(){
        final long flag = 0x00000008L;
        return (targetOemFlag & flag) > ZERO;
    }

    /**
     * Tests bit 0x00000200 of the target OEM flag.
     * */
    public boolean isFlag512Set() {
        final long flag = 0x00000200L;
        return (targetOemFlag & flag) > ZERO;
    }

    /**
     * Tests bit 16 (0x00010000) of the target OEM flag.
     * */
    public boolean isFlagBit16Active() {
        final long flag = 0x00010000L;
        return (targetOemFlag & flag) > ZERO;
    }

    /**
     * Tests bit 16 (0x00010000) of the target OEM flag.
     * */
    public boolean isFlag65536Set() {
        final long flag = 0x00010000L;
        return (targetOemFlag & flag) > ZERO;
    }
    
    public String getApkActionBeforeLauncher() {
        return apkActionBeforeLauncher;
    }

    /**
     * Converted on every call rather than cached, so the result for a null or non-numeric string
     * depends entirely on StringUtils.stringToInt.
     */
    public int getBookmarkCount() {
        return StringUtils.stringToInt(bookmarkCount);
    }

    public String getErrCodePrefix() {
        return errCodePrefix;
    }

    public int getFavoriteCount() {
        return StringUtils.stringToInt(favoriteCount);
    }

    public long getInsideUpgradeDelay() {
        return StringUtils.stringToLong(insideUpgradeDelay);
    }
    
    public long getInsideUpgradePeriod() {
        return StringUtils.stringToLong(insideUpgradePeriod);
    }
        
    public int getMediaProxySwitch() {
        return mediaProxySwitch;
    }

  public long getMessagePeriod() {
    return StringUtils.stringToLong(messagePeriod);
  }

  public int getMsgMaxCount() {
    return StringUtils.stringToInt(msgMaxCount);
  }

    public long getMessagePeriodCache() {
        return StringUtils.stringToLong(messagePeriodCache);
    }

    public String getOemName() {
        return oemName;
    }

    public String getOfflineVideoSuffix() {
        return offlineVideoSuffix;
    }

    /**
     * Unlike most string-backed getters, this value keeps its initial "0" when the key is absent,
     * so that string is what gets converted in that case.
     */
    public long getRnPluginUpgradeDelay() {
        return StringUtils.stringToLong(rnPluginUpgradeDelay);
    }

    public long getRnPluginUpgradePeriod() {
        return StringUtils.stringToLong(rnPluginUpgradePeriod);
    }

  public String getTargetOem() {
    return targetOem;
  }

  public long getTargetOemFlag() {
    return targetOemFlag;
  }

  public long getWeatherPeriod() {
    return StringUtils.stringToLong(weatherPeriod);
  }

  public long getWeatherPeriodCache() {
    return StringUtils.stringToLong(weatherPeriodCache);
  }
}
