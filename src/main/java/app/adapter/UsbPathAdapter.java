/*
 * Builds the set of storage paths under the first external storage path returned by StorageUtils.
 * It reports offline mode when both the config directory and the data directory exist there. The
 * paths are computed once, in the constructor. If no external path is found or the lookup throws,
 * every path stays an empty string and offline mode stays false.
 */
package app.adapter;

import android.text.TextUtils;

import com.brivetor.utils.LogUtils2;

import app.util.FileUtils;
import app.util.StorageUtils;

public class UsbPathAdapter implements PathProvider {
    public static final String LOG_TAG = "UsbPathAdapter";

    public static final String CUS_CONFIG_SUFFIX = "/cus_config";
    public static final String BESTV_SUFFIX = "/rs_data/bestv";
    /**
     * The upgrade and image folders sit inside the data folder. For example, a root "/mnt/usb"
     * gives "/mnt/usb/rs_data/bestv/upgrade".
     */
    public static final String UPGRADE_SUFFIX = BESTV_SUFFIX + "/upgrade";
    public static final String IMAGE_SUFFIX = BESTV_SUFFIX + "/image";
    public static final String BOOT_ANIMATION_SUFFIX = "/rs_data/bootanimation";
    public static final String POWERON_SUFFIX = "/rs_data/poweron";

    public String cusConfigPath = "";
    public String upgradePath = "";
    public String imagePath = "";
    public String bestvPath = "";
    public String bootAnimationPath = "";
    public String powerOnPath = "";

    public static UsbPathAdapter instance;

    /**
     * Set only by the constructor, based on the files existing at that moment. It is not
     * re-checked later.
     */
    public boolean offlineMode = false;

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
        return cusConfigPath;
    }


    @Override
    public String getBootAnimationPath() {
        return bootAnimationPath;
    }

    @Override
    public String getDataPath() {
        return bestvPath;
    }

    @Override
    public String getUpgradePath() {
        return upgradePath;
    }

    public static UsbPathAdapter getInstance() {
        if (null == instance) {
            instance = new UsbPathAdapter();
        }
        return instance;
    }

    public UsbPathAdapter() {
        String usbPath = "";
        try {
            usbPath = StorageUtils.getFirstExternalPath();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(usbPath)) {
            cusConfigPath = usbPath + CUS_CONFIG_SUFFIX;
            bestvPath = usbPath + BESTV_SUFFIX;
            upgradePath = usbPath + UPGRADE_SUFFIX;
            imagePath = usbPath + IMAGE_SUFFIX;
            bootAnimationPath = usbPath + BOOT_ANIMATION_SUFFIX;
            powerOnPath = usbPath + POWERON_SUFFIX;
            // 外部存储上同时存在配置目录和数据目录时进入离线模式
            offlineMode = (FileUtils.exists(cusConfigPath) && FileUtils.exists(bestvPath));
            if (offlineMode) {
                LogUtils2.debug(LOG_TAG, "with offline mode.");
            }
        }
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }
}
