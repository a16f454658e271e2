/*
 * Resolves the directory and file locations that the config classes use. The lazily created
 * singleton asks a platform path provider for six base directories in its constructor, and falls
 * back to fixed paths if anything in that lookup throws. Four config-file paths are then built
 * from the config directory and cached in fields, while other getters compute paths on each call
 * by appending a fixed file name or subdirectory. AuthConfig, DefaultConfig and SysConfig each
 * read their file location from here, so this instance is built before any of them loads.
 */
package app.config;

import com.brivetor.utils.LogUtils2;

import app.adapter.ConfigRouter;
import app.adapter.PathProvider;

public class PathConfig {
    private static PathConfig instance;
    public final static String CONFIG_PATH_TAG = "ConfigPath";
    public final static String UPDATED_CONFIG_FILE = "updatedConfig.properties";
    public final static String DEFAULT_CONFIG_FILE = "defaultConfig.properties";
    public final static String SYS_PROPERTIES_FILE = "sys.properties";
    private final static String BESTV_AUTH_FILE = "bestvauth.properties";
    private final static String USER_PROPERTIES_FILE = "user.properties";
    public final static String DEFAULT_CITY_FILE = "DefaultCity.txt";
    public final static String DEFAULT_APP_PROFILE_FILE = "DefaultAppProfile.json";
    public final static String DEFAULT_TERMINAL_DATA_FILE = "DefaultTerminalData.json";
    private static final String CUS_CONFIG_DIR = "/cus_config";
    public static final String DATA_DIR = "/rs_data/bestv";
    private static final String UPGRADE_DIR = DATA_DIR + "/upgrade";
    public static final String IMAGE_DIR = DATA_DIR + "/image";
    public static final String ROOT_DIR = "/";
    private static final String ROOT_PATH = "/";
    /**
     * The offline subdirectories all sit under the data path and are reached through
     * getOfflineDir.
     */
    private static String OFFLINE_DIR = "/offline";
    private static String POSITION_DIR = "/position";
    private static String CATEGORY_DIR = "/category";
    private static String ITEM_DIR = "/item";
    private static String WEATHER_DIR = "/weather";
    private static String VIDEO_DIR = "/video";
    /**
     * Joins a directory and a file name; the config-file paths use it, while the subdirectory
     * constants already start with a slash and are appended directly.
     */
    public static String SEPARATOR = "/";

    private PathProvider paths = null;
    private String cusConfigPath = "";
    private String upgradePath = "";
    private String imagePath = "";
    private String dataPath = "" ;
    private String powerOnPath = "";
    private String loadingPath = "";
    private String updatedConfigPath = "";
    private String defaultConfigPath = "";
    private String bestvAuthPath = "";
    private String userPropertiesPath = "";

    private PathConfig() {
        // Catching Throwable also covers errors such as a provider class that cannot load. The
        // catch overwrites all six directories, including any the provider returned before the
        // failure, so the paths never mix provider and fallback values.
        try {
            paths = ConfigRouter.getProvider();
            cusConfigPath = paths.getConfigPath();
            upgradePath = paths.getUpgradePath();
            imagePath = paths.getImagePath();
            dataPath = paths.getDataPath();
            powerOnPath = paths.getPowerOnPath();
            loadingPath = paths.getBootAnimationPath();
        } catch (Throwable e) {
            e.printStackTrace();
            cusConfigPath = CUS_CONFIG_DIR;
            dataPath = DATA_DIR;
            upgradePath = UPGRADE_DIR;
            imagePath = IMAGE_DIR;
            powerOnPath = ROOT_DIR;
            loadingPath = ROOT_DIR;
        }

        // Runs after either branch; with the fallback config directory "/cus_config", for example,
        // this gives "/cus_config/defaultConfig.properties".
        updatedConfigPath = cusConfigPath + SEPARATOR + UPDATED_CONFIG_FILE;
        defaultConfigPath = cusConfigPath + SEPARATOR + DEFAULT_CONFIG_FILE;
        bestvAuthPath = cusConfigPath + SEPARATOR + BESTV_AUTH_FILE;
        userPropertiesPath = cusConfigPath + SEPARATOR + USER_PROPERTIES_FILE;

        LogUtils2.debug(CONFIG_PATH_TAG,
                "ConfigPath:" + cusConfigPath + ", DataPath:" + dataPath + ", ImagePath:" + imagePath
                        + ", UpgradePath:" + upgradePath + ", PowerOnPath:" + powerOnPath + ", LoadingPath:" + loadingPath);

    }

    public static PathConfig getInstance() {
        if (null == instance) {
            instance = new PathConfig();
        }

        return instance;
    }

    /**
     * @return the bestvAuthPath
     */
    public String getBestvAuthPath() {
        return bestvAuthPath;
    }

    public String getCategoryDir() {
        return getOfflineDir() + CATEGORY_DIR;
    }

    /**
     * @return the cusConfigPath
     */
    public String getCusConfigPath() {
        return cusConfigPath;
    }

    /**
     * @return the dataPath
     */
    public String getDataPath() {
        return dataPath;
    }

    /**
     * Computed on each call from cusConfigPath rather than cached like the four file paths; both
     * ways give the same result, since cusConfigPath does not change after construction.
     */
    public String getDefaultAppProfilePath() {
        return cusConfigPath + SEPARATOR + DEFAULT_APP_PROFILE_FILE;
    }

    public String getDefaultCityPath() {
        return cusConfigPath + SEPARATOR + DEFAULT_CITY_FILE;
    }

    /**
     * @return the defaultConfigPath
     */
    public String getDefaultConfigPath() {
        return defaultConfigPath;
    }

    public String getSysPropertiesPath() {
        return cusConfigPath + SEPARATOR + SYS_PROPERTIES_FILE;
    }

    public String getDefaultTerminalDataPath() {
        return cusConfigPath + SEPARATOR + DEFAULT_TERMINAL_DATA_FILE;
    }

    /**
     * @return the imagePath
     */
    public String getImagePath() {
        return imagePath;
    }

    public String getItemDir() {
        return getOfflineDir() + ITEM_DIR;
    }

    /**
     * @return the loadingPath
     */
    public String getLoadingPath() {
        return loadingPath;
    }

    /**
     * Base for the category, item, video, position and weather directories; a data path of "/data"
     * gives "/data/offline", and getVideoDir then gives "/data/offline/video".
     */
    public String getOfflineDir() {
        return dataPath + OFFLINE_DIR;
    }

    public String getVideoDir() {
        return getOfflineDir() + VIDEO_DIR;
    }

    public String getPositionDir() {
        return getOfflineDir() + POSITION_DIR;
    }

    /**
     * @return the powerOnPath
     */
    public String getPowerOnPath() {
        return powerOnPath;
    }

    /**
     * @return the updatedConfigPath
     */
    public String getUpdatedConfigPath() {
        return updatedConfigPath;
    }

    /**
     * @return the upgradePath
     */
    public String getUpgradePath() {
        return upgradePath;
    }

    public String getUserPropertiesPath() {
        return userPropertiesPath;
    }


    public String getWeatherDir() {
        return getOfflineDir() + WEATHER_DIR;
    }
}
