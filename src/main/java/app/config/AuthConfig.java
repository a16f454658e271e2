/*
 * Reads and writes URL and upgrade settings kept in one properties file whose path comes from
 * PathConfig, loaded once when the lazily created singleton is first built. URL getters and
 * setters build the property key from a base name plus the config version whenever that version is
 * above 1, so each version keeps its own entries in the same file. The operator and OSS getters
 * fall back to a separate default key for version 1 only. Every setter changes the in-memory
 * Properties and then saves the whole file to the same path, so later reads in this process see
 * the new value without reloading.
 */
package app.config;

import android.text.TextUtils;

import com.brivetor.utils.LogUtils2;

import java.util.Properties;

import app.util.PropertiesUtils;
import app.util.StringUtils;

public class AuthConfig {
  /**
   * Built on the first getInstance call, which is the only time the file is loaded; no method here
   * reloads it.
   */
  private static AuthConfig instance = null;
  private Properties properties = null;
  private String configPath = null;

  public final static String KEY_LOGIN_URL = "login_url";
  public final static String KEY_OPEN_URL = "open_url";
  public final static String KEY_OPERATOR_BASE_URL = "operator_base_url";
  public final static String KEY_OPERATOR_OPEN_URL = "operator_open_url";
  public final static String KEY_OPERATOR_LOGIN_URL  = "operator_login_url";
  public final static String KEY_OSS_BASE_URL = "oss_base_url";
  /**
   * Default keys are read only by the version-1 getters as a fallback; the setters never write
   * them.
   */
  public final static String KEY_DEFAULT_OSS_BASE_URL = "default_oss_base_url";
  public final static String KEY_DEFAULT_OPERATOR_BASE_URL = "default_operator_base_url";
  public final static String KEY_DEFAULT_OPERATOR_OPEN_URL = "default_operator_open_url";
  public final static String KEY_DEFAULT_OPERATOR_LOGIN_URL = "default_operator_login_url";

  /**
   * Last-resort value for getOssBaseUrl when both the version-1 key and the default OSS key are
   * absent.
   */
  public final static String DEFAULT_OSS_URL =
    "http://oss.example/aaa";

  public final static String KEY_NEED_INIT_UPGRADE = "need_init_upgrade";
  public final static String KEY_INIT_UPGRADE_MODE_TYPE = "init_upgrade_mode_type";

  public final static int MODE_1 = 1;
  public final static int MODE_2 = 2;

  private final static String TAG = "BesTVAuthConfig";

  private AuthConfig() {
    loadConfig();
  }

  public static AuthConfig getInstance() {
    if (null == instance) {
      instance = new AuthConfig();
    }

    return instance;
  }

  private void loadConfig() {
    configPath = PathConfig.getInstance().getBestvAuthPath();

    properties = PropertiesUtils.loadProperties(configPath);
    LogUtils2.debug(TAG, "loadConfig : " + configPath);
  }

  public String getInitUpgradeModeType() {
    return PropertiesUtils.getProperty(properties, KEY_INIT_UPGRADE_MODE_TYPE, "1");
  }

  /**
   * Version 1, 0 or any negative number reads the bare key, while version 3 reads "login_url3"; a
   * missing key yields an empty string.
   */
  public String getLoginUrl(int configVersion) {
    String key = KEY_LOGIN_URL;
    if (configVersion > 1) {
      key += configVersion;
    }

    return PropertiesUtils.getProperty(properties, key, "");
  }

  public String getOpenUrl(int configVersion) {
    String key = KEY_OPEN_URL;
    if (configVersion > 1) {
      key += configVersion;
    }

    return PropertiesUtils.getProperty(properties, key, "");
  }

  public String getOperatorBaseUrl(int configVersion) {
    String key = KEY_OPERATOR_BASE_URL;
    if (configVersion > 1) {
      key += configVersion;
    }

    String returnValue = PropertiesUtils.getProperty(properties, key, "");

    // The fallback applies only when the version is exactly 1, so version 0 reads the same bare
    // key but gets an empty string instead of the default key's value.
    if(1 == configVersion && TextUtils.isEmpty(returnValue)){
      returnValue = PropertiesUtils.getProperty(properties, KEY_DEFAULT_OPERATOR_BASE_URL, "");
    }

    return returnValue;
  }

  public String getOperatorLoginUrl(int configVersion) {
    String key = KEY_OPERATOR_LOGIN_URL;
    if (configVersion > 1) {
      key += configVersion;
    }

    String returnValue = PropertiesUtils.getProperty(properties, key, "");

    if(1 == configVersion && TextUtils.isEmpty(returnValue)){
      returnValue = PropertiesUtils.getProperty(properties, KEY_DEFAULT_OPERATOR_LOGIN_URL, "");
    }

    return returnValue;
  }

  public String getOperatorOpenUrl(int configVersion) {
    String key = KEY_OPERATOR_OPEN_URL;
    if (configVersion > 1) {
      key += configVersion;
    }

    String returnValue = PropertiesUtils.getProperty(properties, key, "");

    if(1 == configVersion && TextUtils.isEmpty(returnValue)){
      returnValue = PropertiesUtils.getProperty(properties, KEY_DEFAULT_OPERATOR_OPEN_URL, "");
    }

    return returnValue;
  }

  public String getOssBaseUrl(int configVersion) {
    String key = KEY_OSS_BASE_URL;
    if (configVersion > 1) {
      key += configVersion;
    }

    String returnValue = PropertiesUtils.getProperty(properties, key, "");

    if(1 == configVersion && TextUtils.isEmpty(returnValue)){
      // Two-level fallback: the default OSS key, then the built-in constant, so version 1 only
      // yields empty if the default OSS key is stored as an empty string.
      returnValue = PropertiesUtils.getProperty(properties, KEY_DEFAULT_OSS_BASE_URL, DEFAULT_OSS_URL);
    }

    return returnValue;
  }

  public boolean isNeedInitUpgrade() {
    // setNeedInitUpgrade stores this as "1" or "0"; false is returned when the key is absent.
    return PropertiesUtils.getBooleanProperty(properties, KEY_NEED_INIT_UPGRADE, false);
  } 

  /**
   * A null argument is ignored, leaving memory and file unchanged; any other value, even one equal
   * to the current value, triggers a full save.
   */
  public void setInitUpgradeModeType(String initUpgradeModeType) {
    if (null != initUpgradeModeType) {
      properties.setProperty(KEY_INIT_UPGRADE_MODE_TYPE, initUpgradeModeType);
      PropertiesUtils.saveProperties(properties, configPath);
    }
  }

  public void setNeedInitUpgrade(boolean needInitUpgrade) {
    String needInitUpgrade_str = "0";

    if (needInitUpgrade) {
      needInitUpgrade_str = "1";
    }

    properties.setProperty(KEY_NEED_INIT_UPGRADE, needInitUpgrade_str);
    PropertiesUtils.saveProperties(properties, configPath);
  }

  private boolean setPropertyIfChanged(String key, String value){
    boolean flag = false;
    String old_value = properties.getProperty(key, "");
    String tmp_value = StringUtils.nullToEmpty(value);
    LogUtils2.debug(TAG, "call setProperty : key=" + key + ", old_value=" + old_value + ", value=" + tmp_value);
    if (!tmp_value.equalsIgnoreCase(old_value)) {
      properties.setProperty(key, tmp_value);
      PropertiesUtils.saveProperties(properties, configPath);
      flag = true;
    }
    return flag;
  }

  /**
   * Writes only the versioned key and never the default key that getOperatorBaseUrl falls back to,
   * so storing an empty value for version 1 makes that getter return the default again.
   */
  public void setOperatorBaseUrl(int configVersion, String value) {
    String key = KEY_OPERATOR_BASE_URL;
    if (configVersion > 1) {
      key += configVersion;
    }
    setPropertyIfChanged(key, value);
  }

  public void setOperatorLoginUrl(int configVersion, String value) {
    String key = KEY_OPERATOR_LOGIN_URL;
    if (configVersion > 1) {
      key += configVersion;
    }
    setPropertyIfChanged(key, value);
  }

  public void setOperatorOpenUrl(int configVersion, String value) {
    String key = KEY_OPERATOR_OPEN_URL;
    if (configVersion > 1) {
      key += configVersion;
    }
    setPropertyIfChanged(key, value);
  }

  public void setOssBaseUrl(int configVersion, String value) {
    String key = KEY_OSS_BASE_URL;
    if (configVersion > 1) {
      key += configVersion;
    }
    setPropertyIfChanged(key, value);
  }

  public void setLoginUrl(int configVersion, String value) {
    String key = KEY_LOGIN_URL;
    if (configVersion > 1) {
      key += configVersion;
    }
    setPropertyIfChanged(key, value);
  }

  public void setOpenUrl(int configVersion, String value) {
    String key = KEY_OPEN_URL;
    if (configVersion > 1) {
      key += configVersion;
    }
    setPropertyIfChanged(key, value);
  }
}
