/*
 * Static entry point that stores the SDK's shared state and guards every call into AuthenManager.
 * All init variants end in initSdkInternal. That method stores the application context and
 * preferences, strips punctuation from the MAC address for device_id, checks the package name,
 * sets sdkInitialized, configures logging and Tracking2 common parameters, and runs syncLogin when
 * an android id is given. syncLogin runs AuthenManager.fetchAsync and sets initSuccess and
 * initResult from its result. authUser and loginWithParams refuse to proceed until initSuccess is
 * true. The other public calls check the package name against appContext and sdkInitialized before
 * delegating, and show a toast or return quietly when a check fails.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import app.auth3.AuthCredentials;
import app.callback.BaseDataCallback;
import app.callback.LoginCallback;
import app.device.OttContext;
import app.model2.ApiResult;
import app.model2.VideoInfo;
import app.prefs.PrefsUtils;
import app.session.SessionStore;
import app.tracking.Tracking2;
import app.util.PropertiesUtils;

import com.brivetor.utils.LogUtils2;

public class SdkManager {
    /**
     * Opened in initSdkInternal under the name held in packageName.
     */
    public static SharedPreferences prefs;
    public static boolean enabled = true;


    public static Context appContext;
    /**
     * Used both as the shared preferences file name and as the log tag for the error messages in
     * this class.
     */
    public static String packageName = "com.lanvezo.ott.demo";
    public static String frameworkPackage = "com.lanvezo.ott.framework";
    public static String channelName;

    public static boolean sdkInitialized = false;
    /**
     * Replaced with a fresh result on every initSdkInternal call. Replaced again by syncLogin's
     * failing result. Read through getInitResult.
     */
    public static ApiResult initResult = null;
    /**
     * Becomes true only in syncLogin's callback, when the result code is 0 and a client id is
     * present. authUser and loginWithParams check it first.
     */
    public static boolean initSuccess = false;
    public static boolean loggedIn = false;
    //设置同步本地登录的结果  是否登录成功
    public static boolean setInitSuccess(boolean initSuccess) {
        SdkManager.initSuccess = initSuccess;
        return initSuccess;
    }
    //设置同步本地登录的结果
    public static ApiResult setInitResult(ApiResult result) {
        SdkManager.initResult = result;
        return result;
    }

    public static void setSdkLogLevel(int level)
    {
        // Before init succeeds, the level is dropped without reaching Tracking2.
        if (!sdkInitialized) {
            return;
        }
        Tracking2.flushEvents(level);
    }
    //初始化sdk
    public static void initSdk(Context context, boolean needLoging, String mac)
    {
        // The device fields other than the mac are filled with fixed strings.
        initSdkWithDeviceInfo(context, needLoging, mac, "imei",
                "channel", "market", "marketChild");
    }
    /**
     * Passes androidId through. initSdkInternal runs syncLogin only when that value is non-empty.
     */
    public static void initSdkWithMac(Context context, boolean needLoging, String mac, String androidId)
    {
        initSdkInternal(context, needLoging, mac, "imei",
                "channel", "market", "marketChild", androidId);
    }
    /**
     * 初始化sdk
     *
     * @param context       Context
     * @param needLoging    boolean 是否需要打印日志
     * @param deviceMac     String 设备Mac地址（没有则传NULL）
     * @param imei          String 备案卡号
     * @param oemSn         String oem传递的渠道号
     * @param platformType  String 频道中用于标示设备固件系统平台名称
     * @param subPlatformId String 频道中用于标示设备固件系统平台子名称
     */
    public static void initSdkWithDeviceInfo(Context context, boolean needLoging, String deviceMac,
                                             String imei, String oemSn, String platformType,
                                             String subPlatformId)
    {
        // A null androidId means this path never starts syncLogin.
        initSdkInternal(context, needLoging, deviceMac, imei, oemSn, platformType, subPlatformId,null);
    }
    //初始化sdk，传入androidId时同步登录
    public static void initSdkInternal(Context context, boolean needLoging, String deviceMac,
                                        String imei, String oemSn, String platformType,
                                        String subPlatformId, String androidId)
    {
        // A fresh result is created on every call. syncLogin writes its early failures into it.
        initResult = new ApiResult();
        // On a null context, sdkInitialized and appContext keep their earlier values, and
        // initResult carries code -1.
        if (context == null)
        {
            LogUtils2.error(packageName,"context is null");
            initResult.setResultCode(-1);
            initResult.setResultMsg("context为null");

            return;
        }
        // The application context is stored in appContext; toasts and the network check read it.
        Context contextLocal = context.getApplicationContext();
        appContext = contextLocal;

        prefs = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);

        LogUtils2.debug("sss","sss init sp mac ="+deviceMac);

        if(!TextUtils.isEmpty(deviceMac)){
            LogUtils2.debug("sss","sss mac ="+deviceMac);
            LogUtils2.debug("sss","sss device_id ="+deviceMac.replaceAll("\\p{Punct}",""));
            // Stripping punctuation turns a value such as "a1-b2:c3" into "a1b2c3" before it is
            // stored as device_id.
            PrefsUtils.putString("device_id",deviceMac.replaceAll("\\p{Punct}",""));
        }

        // appContext and prefs are already set at this point. A failed check only stops
        // sdkInitialized from becoming true.
        boolean isName = PropertiesUtils.checkPackageName(contextLocal);
        if (!isName)
        {
            LogUtils2.debug(packageName, "app name is wrong");
            return;
        }

        // init sdk success
        sdkInitialized = true;

        // The preference switch is applied first, so a false needLoging always turns logging off,
        // whatever that switch holds.
        initLogSwitch(contextLocal);

        if (!needLoging) {
            LogUtils2.enabled = false;
        }

        // This is the device's own ANDROID_ID. The androidId parameter is used only to decide
        // whether syncLogin runs.
        String androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        Tracking2.init(context, AuthCredentials.getAppId(), AuthCredentials.getAppId(), needLoging);

        Tracking2.setCommonParam("imei",imei);
        Tracking2.setCommonParam("oem_sn_prefix",oemSn);
        Tracking2.setCommonParam("platform_type",platformType);
        Tracking2.setCommonParam("platform_child_type",subPlatformId);
        Tracking2.setCommonParam("androidID", androidID);


        // sync login strategy
        if (!TextUtils.isEmpty(androidId))
        {
            // The callback is empty. The outcome can only be read back through isInitSuccess and
            // getInitResult.
            SdkManager.syncLogin(new BaseDataCallback() {
                @Override
                public void onResult(ApiResult result) {

                }
            });
        }

    }

    public static void initLogSwitch(Context context) {
        SharedPreferences logConfig = context.getSharedPreferences("LOG_SWITCH_PREFER", Context.MODE_PRIVATE);
        boolean switchToShowDebugData = logConfig.getBoolean("DEBUG_LOG_SWITCH", false);
        // LOG_SWITCH defaults to true, so logging is on unless the preference turns it off.
        boolean openLog = logConfig.getBoolean("LOG_SWITCH", true);
        LogUtils2.enabled = openLog;
    }

    public static void authDevice(final int refreshType,final BaseDataCallback callback) {
        if(!PropertiesUtils.checkPackageName(appContext)){
            LogUtils2.error(packageName, "包名错误");
            return;
        }
        if (sdkInitialized)
        {

            AuthenManager.getInstance().authDevice(refreshType,callback);
        } else
        {
            Toast.makeText(appContext, "请先初始化sdk", Toast.LENGTH_SHORT).show();
        }
    }

    public static void authUser(String videoId, int videoType, String cpType, int entrance, int light,final BaseDataCallback callback) {

        // Device info is reported before any check, even when the call is rejected below.
        Tracking2.reportDeviceInfo();
        // The callback must be non-null in this branch. A failed package check below returns
        // without calling it.
        if (!initSuccess)
        {
            ApiResult result = new ApiResult();
            result.setResultMsg("设备报备失败");
            callback.onResult(result);
            return;
        }
     if(!PropertiesUtils.checkPackageName(appContext)){
            LogUtils2.error(packageName, "包名错误");
            return;
        }
        if (sdkInitialized)
        {

            AuthenManager.getInstance().authUser(videoId, videoType, cpType, entrance, light,callback);
        } else
        {
            Toast.makeText(appContext, "请先初始化sdk", Toast.LENGTH_SHORT).show();
        }
    }

    public static void loginWithParams(VideoInfo videoInfo, int purchaseType,final BaseDataCallback callback) {


        if (!initSuccess)
        {
            ApiResult result = new ApiResult();
            result.setResultMsg("设备报备失败");
            callback.onResult(result);
            return;
        }
       if(!PropertiesUtils.checkPackageName(appContext)){
            LogUtils2.error(packageName, "包名错误");
            return;
        }
        if (sdkInitialized)
        {

            AuthenManager.getInstance().loginWithParams(videoInfo,purchaseType,callback);
        } else
        {
            Toast.makeText(appContext, "请先初始化sdk", Toast.LENGTH_SHORT).show();
        }
    }

    //登录成功后缓存ClientID，使用前先初始化sdk
    public static void syncLogin(final BaseDataCallback callback) {
        // Each early failure writes into the shared initResult and passes it to the callback.
        // Before any init there is no result yet, so one is made for the failure to go into.
        if (initResult == null) {
            initResult = new ApiResult();
        }
        if(!PropertiesUtils.checkPackageName(appContext)){
            LogUtils2.error(packageName, "包名错误");
            initResult.setResultCode(-1);
            initResult.setRetCode(-1);
            initResult.setResultMsg("包名错误");
            callback.onResult(initResult);
            return;
        }
        // appContext is null until initSdkInternal passes its context check, which gives
        // false here.
        if (!isNetworkAvailable(appContext))
        {
            LogUtils2.error(packageName, "网络连接错误");
            initResult.setResultCode(-1);
            initResult.setRetCode(-1);
            initResult.setResultMsg("网络连接错误");
            callback.onResult(initResult);
            return;
        }
        if (sdkInitialized)
        {
            Tracking2.startSession();
            // 设备报备


            AuthenManager.getInstance().fetchAsync(Boolean.FALSE, 10000, new BaseDataCallback()

            {
                @Override
                public void onResult(ApiResult besTVResult) {
                    LogUtils2.debug("sss","initSyncLogin besTVResult="+besTVResult);
                    LogUtils2.debug("sss","initSyncLogin besTVResult="+besTVResult.getResultCode());
                    LogUtils2.debug("sss","initSyncLogin besTVResult="+besTVResult.getClientId());
                    Tracking2.reportDeviceInfo();
                    // Success needs both a result code of 0 and a non-null client id. The client
                    // id is then kept in SessionStore and sent as a Tracking2 common parameter.
                    if (besTVResult.getResultCode() == 0&&besTVResult.getClientId()!=null)
                    {
                        setInitSuccess(true);
                        SessionStore.clientId = besTVResult.getClientId();
                        Tracking2.setCommonParam("client_id",besTVResult.getClientId());
                    }else
                    {
                        setInitSuccess(false);
                        // On success initResult is left as it was, and getInitResult builds a
                        // fresh code-0 result instead.
                        setInitResult(besTVResult);
                    }
                    callback.onResult(besTVResult);
                }

            });
            // This runs right after the task is started, before the callback. The callback reports
            // device info once more when the result arrives.
            Tracking2.reportDeviceInfo();
        } else {
            Toast.makeText(appContext, "请先初始化sdk", Toast.LENGTH_SHORT).show();
        }

    }

    //初始化sdk时，是否进行登录成功
    public static boolean isInitSuccess(){
        return initSuccess;
    }
    //获取初始化sdk的结果
    public static ApiResult getInitResult(){
        // A successful init returns a new result whose only value is code 0. Otherwise it returns
        // the stored initResult, which is null if no init or syncLogin has run.
        if (isInitSuccess()) {
            ApiResult result = new ApiResult();
            result.setResultCode(0);
            return result;
        }
        return initResult;
    }
    //判断是否有网络连接
    public static boolean isNetworkAvailable(Context context) {
        // Gives false for a null context and when there is no active network.
        if (context != null) {
            //获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取NetworkInfo对象
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }
    //获取本机mac地址
    public static String getMacAddress() {
        return OttContext.getInstance().getMacAddress();
    }

    public static void startLogin(boolean stopLive, int purchType, final LoginCallback callback) {

        if (!PropertiesUtils.checkPackageName(appContext)) {
            LogUtils2.error(packageName, "包名错误");
            return;
        }
        if (sdkInitialized)
        {

            // stopLive is boxed and reaches authDevice as its type argument; purchType becomes the
            // loadType.
            AuthenManager.getInstance().startLogin(stopLive, purchType, callback);
        } else
        {
            Toast.makeText(appContext, "请先初始化sdk", Toast.LENGTH_SHORT).show();
        }

    }

    public static void logout() {

        // No package check here. Before init the call does nothing.
        if (sdkInitialized)
        {

            AuthenManager.getInstance().trackLogout();
        }
    }

    public static void reportPayEnd(String payUserId,String productName,String price,String orderId,String productType,String payType,String payStatus, String pCode) {

        if (sdkInitialized)
        {

            AuthenManager.getInstance().trackPayEnd( payUserId, productName, price, orderId, productType,payType,payStatus,pCode );
        }
    }

    public static void reportPayStart(String payUserId,String productName, String price, String orderId, String productType, String payType, String pCode) {
        if (sdkInitialized)
        {

            AuthenManager.getInstance().trackPayStart(payUserId, productName, price, orderId,productType,payType,pCode);
        }
    }

    public static ApiResult getAuthResult() {
        // The value goes into loginAndSync as its loadType.
        int timeout = 10000 ;// 10 seconds
        return getAuthResultWithTimeout(false, timeout);
    }

    public static ApiResult getAuthResultWithTimeout(boolean ignoreCache, int timeout) {
        if (!PropertiesUtils.checkPackageName(appContext)) {
            LogUtils2.error(packageName, "包名错误");
            return null;
        }

        if (sdkInitialized)
        {

            // Runs loginAndSync on the calling thread, not in an AsyncTask, and starts the daemon
            // on success just like the async path.
            return AuthenManager.getInstance().loginAndSync(ignoreCache, timeout);
        }
        return null;
    }

}
