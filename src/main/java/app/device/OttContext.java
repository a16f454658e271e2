/*
 * Keeps process-wide device and app state in a lazily built singleton. getInstance creates it once
 * and runs init with the application context from AppContextHolder; init stores that context and
 * sets up config listening, the system property proxy, QoS and the data cache. Many getters pass
 * straight through to SysConfig, so their values live there, not here. The start and notify
 * methods send intents with the stored context, so they depend on init or setContext having run
 * first.
 */
package app.device;

import app.config.DefaultConfig;
import app.config.SysConfig;
import app.config2.SysPropertyProxy;
import app.datacache.DataCacheManager;
import app.util.HashUtils;
import app.util.UiHelper;
import app.util.VendorCheck;

import android.content.Context;
import android.content.Intent;

import com.lanvezo.ott.manager.authen.ConfigUpdater;
import com.lanvezo.ott.service.AuthenDaemonService;
import com.lanvezo.ott.service.AutoLoginService;
import com.brivetor.utils.LogUtils2;

import qos.QosProxy;

import app.AppContextHolder;

/**
 * OttContext, Manage the global states.
 */
public class OttContext {

    public static final String TAG = "OttContext";
    public static final int STATE_INITIAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_ERROR = 2;

    /**
     * Set only through setContext, which init calls first. The start and notify methods all use
     * this value, so it is null until init has run.
     */
    public Context context = null;
    public boolean initialized = false;

    public static OttContext instance;

    /**
     * Builds the singleton on first call and immediately runs init with the application context.
     * Because the method is synchronized, concurrent first calls still create only one instance.
     */
    public static synchronized OttContext getInstance() {
        if (instance == null) {
            instance = new OttContext();
            instance.init(AppContextHolder.getContext());
        }
        return instance;
    }

    public String getIpAddress() {
        return SysConfig.getInstance().getIpAddress();
    }

    public Context getContext() {
        return context;
    }

    public int getPlatformFlag() {
        int platformFlag = 0;
        if (VendorCheck.isVendorBuild()) {
            platformFlag = 0;
        } else {
            platformFlag = 1;
        }

        return platformFlag;
    }

    /**
     * Gives the app's private files directory path, or an empty string when no context is stored
     * or the lookup throws.
     */
    public String getFilesDirPath() {
        try {
            Context curContext = getContext();
            if (curContext != null) {
                return curContext.getFilesDir().getPath();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return "";
    }

    public String getMacAddress() {
        return SysConfig.getInstance().getMacAddress();
    }

    /**
     * Strips colons from the MAC before base64 encoding, so 00:11:22:33:44:55 becomes 001122334455
     * first. If getMacAddress throws, mac stays null and that null is what goes to the encoder.
     */
    public String getEncodedMac() {

        String mac = null;
        try {
            mac = getMacAddress();
            if (mac != null) {
                mac = mac.replaceAll(":", "");
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return HashUtils.base64EncodeString(mac);
    }

    public String getUserId() {

        return SysConfig.getInstance().getOsProfile();
    }

    public String getAppVersionName() {
        String appVersionName = null;
        try {
            appVersionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

    public String getAccountName() {

        return SysConfig.getInstance().getSoftwareKey();
    }

    public String getChannelCode() {
        return SysConfig.getInstance().getSerialNumber();
    }

    public String getProductId() {
        return SysConfig.getInstance().getPlatform();
    }

    public String getBrandCode() {
        return SysConfig.getInstance().getTvId();
    }

    public String getModel() {
        return SysConfig.getInstance().getTvProfile();
    }

    /**
     * All setup sits inside the initialized check, so repeat calls do nothing. A throw from any
     * step is caught and printed, which leaves initialized false, so a later call reruns the steps
     * from the start.
     */
    public synchronized void init(Context context) {
        try {
            if (!initialized) {
                LogUtils2.debug(TAG, "enter init");
                setContext(context);

                ConfigUpdater.getInstance().listen(context);

                SysPropertyProxy.getInstance().setContext(context);

                QosProxy.getInstance().init(context);

                // The flag is set before the cache manager is created, so a failure there still
                // leaves the object marked initialized.
                initialized = true;

                // initialise the data cache manager
                DataCacheManager.getInstance();


                LogUtils2.debug(TAG, "leave init");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Tests bit 0x10 of the target OEM flag: a flag of 0x30 gives true, and 0x0F gives false.
     */
    public boolean hasFeatureFlag() {
        long oemFlag = DefaultConfig.getInstance().getTargetOemFlag();
        return (oemFlag & 0x10L) > 0L;
    }


    public boolean isDebugEnabled() {
        return false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    //-- ott start
    public void startAuthenDaemon() {

        LogUtils2.debug(TAG, "start daemon service");
        Intent authenDaemon = new Intent();
        authenDaemon.setClass(OttContext.getInstance().getContext(), AuthenDaemonService.class);
        UiHelper.startInternalService(context, authenDaemon);

        LogUtils2.debug(TAG, "send logined broadcast.");
        Intent logined = new Intent("bestv.ott.action.logined");
        UiHelper.sendInternalBroadcast(context, logined);
    }

    /**
     * Runs three independent steps, each in its own try block so that a failure in one still lets
     * the rest run: the OTT_STARTED broadcast, the upgrade service started by action, and the
     * inside-upgrade service.
     */
    public void notifyOttStarted() {
        LogUtils2.debug(TAG, "ottStarted.");
        try {
            LogUtils2.debug(TAG, "send ottStarted broadcast.");
            Intent intent = new Intent("bestv.ott.action.OTT_STARTED");
            UiHelper.sendInternalBroadcast(context, intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            LogUtils2.debug(TAG, "start upgrade service");
            Intent upgrade = new Intent("bestv.ott.action.upgradeservice");
            // Unlike the other starts, this one calls the platform startService directly with an
            // action-only intent instead of going through UiHelper.
            getInstance().getContext().startService(upgrade);
        } catch (Throwable e) {
            LogUtils2.debug(TAG, "fail to start upgrade service, because of " + e.toString());
        }

        try {
            LogUtils2.debug(TAG, "start inside upgrade service");
            Intent insideUpgrade = new Intent("bestv.ott.action.inside.upgrade.service.upgrade");
            UiHelper.startInternalService(getInstance().getContext(), insideUpgrade);
        } catch (Throwable e) {
            LogUtils2.debug(TAG, "fail to start inside-upgrade service, because of " + e.toString());
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    //-- ott end

    //-- auto login start
    public void startAutoLogin() {
        LogUtils2.debug(TAG, "start auto login service");
        Intent autoLogin = new Intent();
        autoLogin.setClass(OttContext.getInstance().getContext(), AutoLoginService.class);
        UiHelper.startInternalService(context, autoLogin);
    }
    //-- auto login end
}
