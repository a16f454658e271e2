/*
 * Gathers device identity for the running terminal: serial number, several adapter-provided
 * fields, firmware and OS versions, vendor, and identifier strings derived from them. The lazily
 * created singleton loads the sys properties file located through PathConfig, then copies values
 * from the SysEnvAdapter2 instance, and consults DefaultConfig for an OEM flag bit and a fallback
 * vendor name. Most getters return these cached values. The IP address, MAC address and type-code
 * getters query the adapter on each call, and a few getters repeat adapter lookups for one vendor
 * when a cached value is empty.
 */
package app.config;

import android.text.TextUtils;

import com.brivetor.utils.LogUtils2;

import java.util.Properties;

import app.adapter.SysEnvAdapter2;
import app.util.PropertiesUtils;
import app.util.StringUtils;

public class SysConfig {
    private final static String TAG = "SysConfig";

    private static SysConfig instance = null;
    private Properties properties = null;
    private String configPath = null;

    private SysEnvAdapter2 deviceInfo;
    private String serialNumber = "";
    private String chipId = "";
    private String brand = "";
    private String softwareKey = "";
    private String terminalType = "";
    private String firmwareVersion = "";
    private String tvId = "";
    private String tvProfile = "";
    private int configSwitch = 2;
    private String vendor = "";
    private String platform = "";
    private String osVersion = "";
    private String osProfile = "";
    private String configSwitchValue = "";

    private SysConfig() {
      init();
    }
    
    public static SysConfig getInstance() {
        if (null == instance) {
            instance = new SysConfig();
        }
        return instance;
    }

    private void loadDeviceInfo() {
        LogUtils2.debug(TAG, "enter SysConfig");
        deviceInfo = SysEnvAdapter2.getInstance();

        platform = deviceInfo.getDataField();
        serialNumber = deviceInfo.getSn();
        chipId = deviceInfo.getExtra();
        brand = deviceInfo.getGdSn();
        softwareKey = deviceInfo.getModel();
        terminalType = deviceInfo.getTerminalType();
        
        // When bit 0x4 of the OEM flag is set, the switch value is forced to "1"; otherwise it
        // comes from the adapter's API level.
        if (DefaultConfig.getInstance().isFlag4Set()) {
            configSwitchValue = "1";
        } else {
            configSwitchValue = deviceInfo.getApiLevel();
        }

        firmwareVersion = deviceInfo.getFirmwareVersion();

        vendor = deviceInfo.getVendorName();
        // An empty or null vendor from the adapter falls back to the OEM name in the default
        // config, and that value then also feeds tvId.
        if(TextUtils.isEmpty(vendor)) {
            vendor = DefaultConfig.getInstance().getOemName();
        }
        // Joins three parts with "$" and turns null parts into empty ones; vendor "V", a null type
        // and serial "S" give "V$$S".
        tvId = StringUtils.nullToEmpty(vendor) + "$" +
                StringUtils.nullToEmpty(terminalType) + "$" +
                StringUtils.nullToEmpty(serialNumber);

        tvProfile = "FirmwareVersion/" + StringUtils.nullToEmpty(firmwareVersion);
        osVersion = StringUtils.nullToEmpty(deviceInfo.getOsVersion());

        osProfile = "OSVersion/" + osVersion;

        LogUtils2.debug(TAG, "leave SysConfig, TVID : " + tvId + ", TVProfile : " + tvProfile + ", OSProfile : " + osProfile + ", ConfigSwitch : " + configSwitchValue);
    }

    private void init() {
        configPath = PathConfig.getInstance().getSysPropertiesPath();
        properties = PropertiesUtils.loadProperties(configPath);

        loadDeviceInfo();
    }

    public String getIpAddress() {
        return deviceInfo.getBipAddress();
    }

    public String getConfigSwitch() {
        return configSwitchValue;
    }

    public String getHardwareVersion() {
        return chipId;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getBrand() {
        return brand;
    }

    public String getTvTypeCode() {
        return deviceInfo.getEmptyValue();
    }

    public String getMacAddress() {
        return deviceInfo.getMac();
    }

    public String getOsProfile() {
        return osProfile;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSoftwareKey() {
        return softwareKey;
    }

    /**
     * configSwitch is never assigned in this class, so this returns its initial 2 and does not
     * reflect configSwitchValue.
     */
    public int getConfigVersion() {
        return configSwitch;
    }

    /**
     * For one hard-coded vendor name, compared ignoring case, an empty cached serial triggers a
     * fresh adapter lookup whose result is then cached; for other vendors the empty value is
     * returned as it is.
     */
    public String getSerialNumber() {
        if (TextUtils.isEmpty(serialNumber)) {
            if ("KONKA".equalsIgnoreCase(vendor)) {
                LogUtils2.debug(TAG, "mSN is null, go to mSysEnvAdapter.getSN()");
                serialNumber = deviceInfo.getSn();
            }
        }
        return serialNumber;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTvId() {
        // For that vendor the id is rebuilt on every call after empty parts are refilled, so a
        // serial that becomes available later shows up; other vendors get the value built once in
        // loadDeviceInfo.
        if ("KONKA".equalsIgnoreCase(vendor)) {
            if (TextUtils.isEmpty(terminalType)) {
                terminalType = deviceInfo.getTerminalType();
            }

            if (TextUtils.isEmpty(serialNumber)) {
                serialNumber = deviceInfo.getSn();
            }

            tvId = StringUtils.nullToEmpty(vendor) + "$" +
                    StringUtils.nullToEmpty(terminalType) + "$" +
                    StringUtils.nullToEmpty(serialNumber);
        }
        return tvId;
    }

    public String getTvProfile() {
        return tvProfile;
    }

    public String getTerminalType() {
        if (TextUtils.isEmpty(terminalType)) {
            if ("KONKA".equalsIgnoreCase(vendor)) {
                LogUtils2.debug(TAG, "mTerminalType is null, go to mSysEnvAdapter.getTerminalType()");
                terminalType = deviceInfo.getTerminalType();
            }
        }

        return terminalType;
    }
}
