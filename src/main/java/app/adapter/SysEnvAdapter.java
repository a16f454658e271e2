/*
 * Works out one base directory and derives fixed subpaths from it for config, data, upgrade,
 * image, boot animation and power-on content, which the PathProvider getters return. The
 * constructor works in order: it resolves the base path, reads and deletes the "LastVersion"
 * preference, creates the config directory and copies bundled asset files into it, then fills the
 * remaining paths. defaultConfig.properties is copied on each construction, outside the try that
 * guards the other copies. getInstance builds the object lazily and caches it.
 */
package app.adapter;

import android.text.TextUtils;

import com.brivetor.utils.LogUtils2;

import java.io.File;

import app.device.OttContext;
import app.util.ContextPrefs;
import app.util.StorageUtils;
import app.util.UiHelper;

public class SysEnvAdapter implements PathProvider {

    public static final String TAG = "SysEnvAdapter";
    /**
     * Set by getInstance; if it is null, the next call constructs a new object and runs the
     * copying again.
     */
    public static SysEnvAdapter instance;

    /**
     * Each path starts empty and the constructor sets it to basePath plus a fixed suffix. For
     * example, base "/data/x/files" gives configPath "/data/x/files/cus_config" and dataPath
     * "/data/x/files/rs_data/bestv".
     */
    public String basePath = "";
    public String configPath = "";
    public String upgradePath = "";
    public String imagePath = "";
    public String dataPath = "";
    public String bootAnimationPath = "";
    public String powerOnPath = "";

    public static final String UPGRADE_DIR_NAME = "/upgrade";
    public static final String IMAGE_DIR_NAME = "/image";

    public static final String BOOT_ANIMATION_DIR_NAME = "/rs_data/bootanimation";
    public static final String POWER_ON_DIR_NAME = "/rs_data/poweron";

    public static final String ROOT_PATH_ENV_NAME = "BESTV_DEF_ROOT_PATH";

    public static final String IMAGE_PATH_KEY = "BESTV_IMAGE_PATH";
    public static final String CONF_PATH_KEY = "BESTV_CONF_PATH";
    public static final String DATA_PATH_KEY = "BESTV_DATA_PATH";
    public static final String UPGRADE_PATH_KEY = "BESTV_UPGRADE_PATH";
    public static final String POWER_ON_PATH_KEY = "BESTV_POWE_ON_PATH";
    public static final String LOADING_PATH_KEY = "BESTV_LOADING_PATH";

    public static final String AUTH_FILE_NAME = "bestvauth.properties";
    public static final String USER_FILE_NAME = "user.properties";
    public static final String TERMINAL_DATA_FILE_NAME = "DefaultTerminalData.json";
    public static final String ERROR_CODE_FILE_NAME = "DefErrorCodeMapping.json";
    public static final String FORWARD_CONFIG_FILE_NAME = "AppForwardConfig.json";
    public static final String BESTV_CONFIG_FILE_NAME = "bestvConfig.properties";
    public static final String OEM_FILE_NAME = "oem.properties";
    public static final String SYS_FILE_NAME = "sys.properties";

    public static final String DEFAULT_CITY_FILE_NAME = "DefaultCity.txt";
    public static final String DEFAULT_CONFIG_FILE_NAME = "defaultConfig.properties";

    public static final String CUS_CONFIG_DIR = "/cus_config";
    public static final String RS_DATA_BESTV_DIR = "/rs_data/bestv";

    public SysEnvAdapter() {
        // 获取根路径
        try {
            // resolveBasePath catches its own failures and can return an empty string, in which
            // case each derived path is only its suffix, such as "/cus_config".
            basePath = resolveBasePath();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // isFirstRun is true only when the "LastVersion" preference exists; deleting it right
            // away means later constructions see false and pass false to the copies.
            boolean isFirstRun = false;
            // 检测LastVersion标记, 存在时将其移除
            isFirstRun = ContextPrefs.getInstance().contains(OttContext.getInstance().getContext(), "LastVersion");
            if (isFirstRun) {
                ContextPrefs.getInstance().remove(OttContext.getInstance().getContext(), "LastVersion");
            }
            // configPath starts empty, so this branch runs on each construction and sets the
            // config directory path before any copy.
            if (configPath == null || configPath.isEmpty()) {
                configPath = basePath + CUS_CONFIG_DIR;
                // 复制文件到cus_config
                try {
                    File directory = new File(configPath);
                    // Created before copying so the copies have a target directory; the mkdirs
                    // result is not checked.
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }

                    // user.properties is copied only when this is a first run and the asset
                    // "force_update_auth.tmp" exists, and the same value is passed as the flag for
                    // the auth file copy.
                    boolean isForceUpdate = isFirstRun
                            && UiHelper.isAssetFileExists(OttContext.getInstance().getContext(), "force_update_auth.tmp");

                    UiHelper.copyAssetsToFiles(OttContext.getInstance().getContext(), configPath,
                            AUTH_FILE_NAME, isForceUpdate);
                    if (isForceUpdate) {
                        UiHelper.copyAssetsToFiles(OttContext.getInstance().getContext(),
                                configPath, USER_FILE_NAME, isForceUpdate);
                    }
                    // The remaining files are copied in a fixed order, with isFirstRun as the flag
                    // for each.
                    UiHelper.copyAssetsToFiles(OttContext.getInstance()
                            .getContext(), configPath, SYS_FILE_NAME, isFirstRun);
                    UiHelper.copyAssetsToFiles(OttContext.getInstance()
                            .getContext(), configPath, OEM_FILE_NAME, isFirstRun);
                    UiHelper.copyAssetsToFiles(OttContext.getInstance().getContext(), configPath,
                            BESTV_CONFIG_FILE_NAME, isFirstRun);
                    UiHelper.copyAssetsToFiles(OttContext.getInstance().getContext(), configPath,
                            FORWARD_CONFIG_FILE_NAME, isFirstRun);
                    UiHelper.copyAssetsToFiles(OttContext.getInstance().getContext(), configPath,
                            ERROR_CODE_FILE_NAME, isFirstRun);
                    UiHelper.copyAssetsToFiles(OttContext.getInstance().getContext(), configPath,
                            TERMINAL_DATA_FILE_NAME, isFirstRun);
                    UiHelper.copyAssetsToFiles(OttContext.getInstance().getContext(), configPath,
                            DEFAULT_CITY_FILE_NAME, isFirstRun);

                } catch (Throwable e) {
                    // Reached when a copy fails; the copies after it in this block are skipped,
                    // but defaultConfig and the remaining paths are still handled.
                    e.printStackTrace();
                }
            }

            // 复制默认配置文件defaultConfig.properties到cus_config
            UiHelper.copyAssetsToFiles(OttContext.getInstance().getContext(), configPath,
                    DEFAULT_CONFIG_FILE_NAME, isFirstRun);

            // Each remaining path is filled only if empty, which is true for all of them here, and
            // uses basePath even when resolving it failed.
            if (dataPath == null || dataPath.isEmpty()) {
                dataPath = basePath + RS_DATA_BESTV_DIR;
            }

            if (upgradePath == null || upgradePath.isEmpty()) {
                upgradePath = basePath + UPGRADE_DIR_NAME;
            }

            if (imagePath == null || imagePath.isEmpty()) {
                imagePath = basePath + IMAGE_DIR_NAME;
            }

            if (bootAnimationPath == null || bootAnimationPath.isEmpty()) {
                bootAnimationPath = basePath + BOOT_ANIMATION_DIR_NAME;
            }

            if (powerOnPath == null || powerOnPath.isEmpty()) {
                powerOnPath = basePath + POWER_ON_DIR_NAME;
            }
        }
        LogUtils2.debug(TAG, "config path : " + configPath + "data path : " + dataPath);
    }

    /**
     * 解析根路径
     * @return 返回解析后的根路径
     */
    public static String resolveBasePath() {
        // 外部存储下存在bestv/cus_config目录时使用该目录, 否则使用应用私有目录
        if (TextUtils.isEmpty("")) {
            // Prefers "<external storage>/bestv" when its cus_config subdirectory already exists.
            // For example, storage "/mnt/sdcard" with "/mnt/sdcard/bestv/cus_config" present
            // returns "/mnt/sdcard/bestv"; otherwise it falls back to the app's internal files
            // directory.
            String path = "";
            try {
                String storagePath = StorageUtils.getExternalStoragePath();
                // An empty storage path skips the external check and goes straight to the
                // fallback.
                if (!TextUtils.isEmpty(storagePath)) {
                    String bestvPath = storagePath + "/bestv";
                    try {
                        File directory = new File(bestvPath + CUS_CONFIG_DIR);
                        if (directory.exists() && directory.isDirectory()) {
                            path = bestvPath;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        // If checking the directory throws, the external bestv path is returned
                        // without confirming that it exists.
                        return bestvPath;
                    }
                }
                if (TextUtils.isEmpty(path)) {
                    path = OttContext.getInstance().getContext().getFilesDir().getAbsolutePath();
                }
            } catch (Throwable e) {
                // A failure here, including in the fallback, returns whatever path holds, which
                // can be an empty string.
                e.printStackTrace();
            }
            return path;
        } else {
            return "";
        }
    }

    /**
     * Constructs on the first call, which runs the constructor's file copying, and returns the
     * cached object afterwards.
     */
    public static SysEnvAdapter getInstance() {
        if (null == instance) {
            instance = new SysEnvAdapter();
        }
        return instance;
    }

    /**
     * The getters return the public fields as the constructor left them.
     */
    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public String getPowerOnPath() {
        return powerOnPath;
    }

    @Override
    public String getConfigPath() {
        return configPath;
    }

    @Override
    public String getBootAnimationPath() {
        return bootAnimationPath;
    }

    @Override
    public String getDataPath() {
        return dataPath;
    }

    @Override
    public String getUpgradePath() {
        return upgradePath;
    }
}
