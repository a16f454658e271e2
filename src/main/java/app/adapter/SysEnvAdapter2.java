/*
 * Gathers the device's identity values (serial, second serial, MAC, model, terminal type, firmware
 * and OS versions) once, when the instance is built, and serves them through plain getters. The
 * constructor takes the config directory from ConfigRouter's provider, and loadSysProperties reads
 * sys.properties there. Most resolve methods try BSPSystem first when DefaultConfig reports normal
 * mode, then a JVM system property when SdkManager.enabled is set, then the file value or a
 * computed fallback. Each BSPSystem call sits inside a Throwable catch, so a failing layer only
 * falls through to the next source.
 */
package app.adapter;

import android.os.Build;
import android.text.TextUtils;

import com.lanvezo.ott.hal.BSPSystem;
import com.brivetor.utils.LogUtils2;

import java.util.Properties;

import app.auth.SdkManager;
import app.config.DefaultConfig;
import app.device.OttContext;
import app.util.NetworkUtils;
import app.util.PropertiesUtils;
import app.util.StringUtils;

/**
 * 系统环境属性读取
 */
public class SysEnvAdapter2 implements EnvProvider {
    public static final String LOG_TAG = "SysEnvAdapter";

    /**
     * Created on the first getInstance call. Building it runs the whole resolution, so the values
     * are read once and then cached.
     */
    public static SysEnvAdapter2 instance;

    /**
     * Set in the constructor before loadSysProperties builds the sys.properties path from it.
     * readBuildId builds the build.properties path from it too.
     */
    public String sysConfigDir = "";

    /**
     * These start as empty strings and are replaced by loadSysProperties. A field can end up null
     * when every source for it is missing.
     */
    public String sn = "";
    public String model = "";
    public String gdSn = "";
    public String terminalType = "";
    public String mac = "";
    public String firmwareVersion = "";
    public String dataField = "";
    public String osVersion = "";
    public String vendorName = "";

    public static final String SYS_PROPERTIES_FILE = "sys.properties";
    public static final String KEY_OEM_SN = "BESTV_OEM_SN";
    public static final String KEY_OEM_SN_PREFIX = "BESTV_OEM_SN_PREFIX";
    public static final String KEY_TERMINAL_TYPE = "BESTV_TERMINAL_TYPE";
    public static final String KEY_FIRMWARE_VERSION = "BESTV_FIRMWARE_VERSION";
    public static final String KEY_MAC = "BESTV_MAC";
    public static final String KEY_GD_SN = "BESTV_GD_SN";
    public static final String KEY_OEM_NAME = "BESTV_OEM_NAME";
    public final String DEFAULT_SN_PREFIX = "AC01FF";
    public final String DEFAULT_INSIDE_SN_PREFIX = DEFAULT_SN_PREFIX + "_BESTVINSIDE";
    /**
     * Replaced by the file's prefix key. The default is restored when the file gives an empty
     * value.
     */
    public String defInsideSNPrefix = DEFAULT_SN_PREFIX;

    public static final String BUILD_PROPERTIES_FILE = "build.properties";
    public static final String BUILD_ID_KEY = "id";
    /**
     * Overwritten by the file's terminal type value, which is null when the key is absent. The
     * initial value then no longer applies.
     */
    public String defConfTerminalType = DEFAULT_INSIDE_SN_PREFIX;


    /**
     * Gates the BSPSystem reads in every resolve method. getBipAddress calls BSPSystem without
     * this check.
     */
    public boolean isBspReady() {
        return DefaultConfig.getInstance().isOttModeNormal();
    }

    public boolean isBspOnline() {
        return DefaultConfig.getInstance().isOttMode10();
    }

    @Override
    public String getSn() {
        return sn;
    }

    @Override
    public String getGdSn() {
        return gdSn;
    }

    @Override
    public String getBipAddress() {
        // Read live on each call rather than cached. Returns an empty string when BSPSystem gives
        // null or throws.
        String bipAddress = "";
        try {
            bipAddress = StringUtils.nullToEmpty(BSPSystem.getInstance(null, null).getIpAddress(OttContext.getInstance().getContext()));
        } catch (Throwable ex) {
            LogUtils2.debug(LOG_TAG, "fail to getBIPAddress for BSPSystem, because of " + ex.toString());
        }
        return bipAddress;
    }

    @Override
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    @Override
    public String getDataField() {
        return dataField;
    }

    @Override
    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public String getApiLevel() {
        return "1";
    }

    @Override
    public String getMac() {
        return mac;
    }

    @Override
    public String getExtra() {
        return null;
    }

    @Override
    public String getModel() {
        return model;
    }


    @Override
    public String getTerminalType() {
        return terminalType;
    }

    @Override
    public String getVendorName() {
        return vendorName;
    }

    @Override
    public String getEmptyValue() {
        return "";
    }

    /**
     * Supplies vendorName, so the vendor name is always empty.
     */
    public String getDefaultValue() {
        return "";
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getInsideSnPrefix() {
        return defInsideSNPrefix;
    }

    public static SysEnvAdapter2 getInstance() {
        if (null == instance) {
            instance = new SysEnvAdapter2();
        }
        return instance;
    }

    public String readBuildId() {
        // Returns null when the file has no id key or the key is absent.
        String path = sysConfigDir + "/" + BUILD_PROPERTIES_FILE;
        Properties prop = PropertiesUtils.loadProperties(path);
        return prop.getProperty(BUILD_ID_KEY);
    }

    /**
     * Precedence is: BSPSystem user data, then the OEM serial system property, then the file's
     * serial passed in as sn, then the inside prefix plus the MAC. For example, with no serial
     * from any source and mac "AABBCCDDEEFF", the result is the prefix followed by "AABBCCDDEEFF".
     */
    public String resolveSn(String sn, String mac) {
        String bspSN = "";
        try {
            if (isBspReady()) {
                bspSN = StringUtils.nullToEmpty(BSPSystem.getInstance(null, null).getUserData());
            }
        } catch (Throwable ex) {
            LogUtils2.debug(LOG_TAG, "fail to getSN from BSPSystem, because of " + ex.toString());
        } finally {
            // The fallbacks run in finally, so they still apply after BSPSystem throws.
            if (TextUtils.isEmpty(bspSN)) {
                if (SdkManager.enabled) {
                    bspSN = System.getProperty(KEY_OEM_SN);
                }
            }
            if (!TextUtils.isEmpty(bspSN)) {
                sn = bspSN;
            }
            // 无可用 SN 时以前缀加 MAC 生成
            if (TextUtils.isEmpty(sn)) {
                sn = getInsideSnPrefix() + StringUtils.nullToEmpty(mac);
            }
        }
        LogUtils2.debug(LOG_TAG, "sn is " + sn);
        return sn;
    }

    /**
     * Any BSPSystem value wins over the others. Otherwise the system property replaces the file
     * value passed in as gdSn. If all of them are empty, the result is an empty string.
     */
    private String resolveGdSn(String gdSn) {
        String defGdSN = "";
        try {
            if (isBspReady()) {
                defGdSN = StringUtils.nullToEmpty(BSPSystem.getInstance(null, null).getGdSerialNumber());
            }
        } catch (Throwable ex) {
            LogUtils2.debug(LOG_TAG, "fail to getSN from BSPSystem, because of " + ex.toString());
        } finally {
            String xGdSN = "";

            if (TextUtils.isEmpty(defGdSN)) {
                if (SdkManager.enabled) {
                    xGdSN = System.getProperty(KEY_GD_SN);
                }
                if (!TextUtils.isEmpty(xGdSN)) {
                    gdSn = xGdSN;
                }

                if (TextUtils.isEmpty(gdSn)) {
                    gdSn = defGdSN;
                }

            } else {
                gdSn = defGdSN;
            }
        }
        LogUtils2.debug(LOG_TAG, "gd_sn is " + gdSn);
        return gdSn;
    }

    /**
     * The file's MAC passed in as mac has the lowest priority. It is used only when BSPSystem, the
     * system property, and both network lookups all give blank values.
     */
    public String resolveMac(String mac) {
        String defMac = "";
        try {
            if (isBspReady()) {
                defMac = StringUtils.nullToEmpty(BSPSystem.getInstance(null, null).getMacAddress());
            }
        } catch (Throwable ex) {
            LogUtils2.debug(LOG_TAG, "fail to getMac for BSPSystem, because of " + ex.toString());
        } finally {
            String xMac = defMac;
            // 依次回退: 系统属性、有线网卡、无线网卡
            if (TextUtils.isEmpty(xMac) && SdkManager.enabled) {
                xMac = System.getProperty(KEY_MAC);
            }
            if (StringUtils.isBlank(xMac)) {
                xMac = NetworkUtils.getEthernetMac();
            }

            if (StringUtils.isBlank(xMac)) {
                xMac = NetworkUtils.getWifiMacAddress(OttContext.getInstance().getContext());
            }

            if (!StringUtils.isBlank(xMac)) {
                mac = xMac;
            }
            LogUtils2.debug(LOG_TAG, "before format : mac is " + mac);
            // Normalises the MAC whatever its source. For example, "aa:bb:cc:dd:ee:ff" becomes
            // "AABBCCDDEEFF".
            if (StringUtils.isNotBlank(mac)) {
                mac = mac.replaceAll(":", "").toUpperCase();
            }
        }
        LogUtils2.debug(LOG_TAG, "mac is " + mac);
        return mac;
    }

    public String resolveFirmwareVersion(String firmwareVersion) {
        // An empty or missing firmware value from the file falls back to the app's version name.
        if (TextUtils.isEmpty(firmwareVersion)) {
            firmwareVersion = OttContext.getInstance().getAppVersionName();
        }
        LogUtils2.debug(LOG_TAG, "firmware_version is " + firmwareVersion);
        return firmwareVersion;
    }

    /**
     * Ignores the file entirely. It uses the BSPSystem firmware version, then the system property,
     * then Build.ID, so the result is non-empty whenever Build.ID is.
     */
    public String resolveOsVersion() {
        String defOsVersion = "";
        try {
            if (isBspReady()) {
                defOsVersion = StringUtils.nullToEmpty(BSPSystem.getInstance(null, null).getFirmwareVersion());
            }
        } catch (Throwable ex) {
            LogUtils2.debug(LOG_TAG, "fail to getFirmwareVersion from BSPSystem, because of " + ex.toString());
        } finally {
            if (TextUtils.isEmpty(defOsVersion)) {
                if (SdkManager.enabled) {
                    defOsVersion = System.getProperty(KEY_FIRMWARE_VERSION);
                }

                if (TextUtils.isEmpty(defOsVersion)) {
                    defOsVersion = Build.ID;
                }
            }
        }
        LogUtils2.debug(LOG_TAG, "os_version is " + defOsVersion);
        return defOsVersion;
    }

    public String pickSn(String sn, String mac) {
        // Returns sn unchanged and ignores mac, so dataField always equals the resolved serial.
        return sn;
    }

    /**
     * A BSPSystem or system-property value overrides the file value passed in as terminalType.
     * Only when both that and the file value are empty is a type derived from the serial.
     */
    public String resolveTerminalType(String sn, String terminalType) {
        String defTerminalType = "";
        try {
            if (isBspReady()) {
                defTerminalType = StringUtils.nullToEmpty(BSPSystem.getInstance(null, null).getDeviceType());
            }
        } catch (Throwable ex) {
            LogUtils2.debug(LOG_TAG, "fail to getTerminalType from BSPSystem, because of " + ex.toString());
        } finally {
            String xTerminalType = "";
            if (TextUtils.isEmpty(defTerminalType)) {
                if (SdkManager.enabled) {
                    xTerminalType = System.getProperty(KEY_TERMINAL_TYPE);
                }
                defTerminalType = xTerminalType;
            }
            // 未配置终端类型时由 SN 前四位生成
            if (TextUtils.isEmpty(defTerminalType)) {
                if (TextUtils.isEmpty(terminalType)) {
                    if (!TextUtils.isEmpty(sn)) {
                        // Needs more than four characters. For example, "ABCDE123" gives "ABCD"
                        // plus the fixed suffix. A serial of exactly four characters derives
                        // nothing, and the file value is returned as-is.
                        if (sn.length() > 4) {
                            defTerminalType = sn.substring(0, 4) + "_BESTVINSIDE";
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(defTerminalType)) {
                terminalType = defTerminalType;
            }
        }
        LogUtils2.debug(LOG_TAG, "terminal_type is " + terminalType);
        return terminalType;
    }

    public void loadSysProperties() {
        String sysFilePath = sysConfigDir + "/" + SYS_PROPERTIES_FILE;
        String defConfSN = null;
        String defConfMac = null;
        String defConfGdSN = null;
        String xOsVersion = null;
        try {
            Properties props = PropertiesUtils.loadProperties(sysFilePath);
            defConfSN = props.getProperty(KEY_OEM_SN);
            defConfGdSN = props.getProperty(KEY_GD_SN);
            xOsVersion = props.getProperty(KEY_FIRMWARE_VERSION);
            defConfMac = props.getProperty(KEY_MAC);
            // When the prefix key is absent, the default is used.
            defInsideSNPrefix = props.getProperty(KEY_OEM_SN_PREFIX, DEFAULT_SN_PREFIX);
            defConfTerminalType = props.getProperty(KEY_TERMINAL_TYPE);
            LogUtils2.debug(LOG_TAG, "defConfSN is " + defConfSN + ", defConfTerType is " + defConfTerminalType + ", defInsideSNPrefix is " + defInsideSNPrefix);
        } catch (Throwable ex) {
            // On a load failure the file values stay null, and each resolver falls back to its
            // other sources.
            LogUtils2.debug(LOG_TAG, "fail to read sys.properties, because of " + ex.toString());
        }
        try {
            if (TextUtils.isEmpty(defInsideSNPrefix)) {
                defInsideSNPrefix = DEFAULT_SN_PREFIX;
            }
            // The MAC is resolved first because resolveSn uses it as its last fallback. The serial
            // comes before terminalType because the type can be derived from it.
            mac = resolveMac(defConfMac);
            sn = resolveSn(defConfSN, mac);
            gdSn = resolveGdSn(defConfGdSN);
            model = getDeviceModel();
            terminalType = resolveTerminalType(sn, defConfTerminalType);
            firmwareVersion = resolveFirmwareVersion(xOsVersion);
            vendorName = getDefaultValue();
            dataField = pickSn(sn, mac);
            osVersion = resolveOsVersion();
        } catch (Throwable e) {
            // An exception here leaves every later field at its previous value.
            e.printStackTrace();
        }
    }

    public SysEnvAdapter2() {
        // The constructor reads the config path first, because loadSysProperties and readBuildId
        // build their paths from sysConfigDir.
        sysConfigDir = ConfigRouter.getProvider().getConfigPath();
        loadSysProperties();
    }

}
