/*
 * Application entry for the TV build. It sets up channel-specific startup, device identity, push,
 * payment, speech and analytics before any screen runs. attachBaseContext and onCreate each mark
 * the device as TV and pass on to an optional channel application that is loaded by reflection.
 * onCreate also stores a device id, decides whether the Unity game is shown and starts push. The
 * overridden init adds host rewriting, a city IP request, payment and sign-in setup, speech,
 * player defaults and, once the user protocol is accepted, UMeng analytics. The push registration
 * id is uploaded after the user id is resolved, and again on a successful loginInit event.
 */
package com.brivetor.liyuanhang_ott.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.prisazo.AI.mengbaoqiyuji.BuildConfig;
import com.prisazo.core.utils.DeviceIdUtils;
import com.prisazo.core.utils.DeviceInfo;
import com.prisazo.core.utils.DeviceUtils;
import com.prisazo.core.utils.KeyValueStore;
import com.brivetor.utils.LogUtils2;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common._base.IChannelApplication;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.application.AppUMeng;
import com.brivetor.lib_common.bean.vo.LoginPayStatues;
import com.brivetor.lib_common.helper.DeviceConfig;
import com.brivetor.lib_common.helper.PageInfoHelper;
import com.brivetor.lib_common.helper.PageInfoProvider;
import com.brivetor.lib_common.pay.helper.BasePayHelper;
import com.brivetor.lib_common.play.AppPlayUrlHelper;
import com.brivetor.lib_common.utils.NetSpeedMonitor;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.lib_member.delegate.ai.AISpeechHelper;
import com.brivetor.lib_member.delegate.ai.SpeechDelegate;
import com.brivetor.library_player.BasePlayFragment;
import com.brivetor.liyuanhang_ott.helper.PayHelperWrapper;
import com.brivetor.liyuanhang_ott.helper.PayWithHuaWei;
import com.brivetor.liyuanhang_ott.helper.ThirdPayDelegate;
import com.brivetor.liyuanhang_ott.push.AppJPushReceiver;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.process.constant.ConstantValue;
import com.brivetor.utils.SignUtils;
import com.brivetor.utils.StatisticsReporter;
import com.umeng.commonsdk.UMConfigure;

import app.auth.SdkManager;
import app.channel.ChannelUtils;
import app.channel.Storage;
import channel.ChannelManager;
import app.AppContextHolder;
import app.common.ApiEndpoints;
import com.brivetor.lib_common.constant.ConfigManager;

import java.security.MessageDigest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class App extends AppCommon {

    private static final String LOG_TAG = "App";

    /**
     * Fully qualified name of an optional IChannelApplication implementation. When the class is
     * not in the build, Class.forName fails, the error is logged and the channel hooks are
     * skipped.
     */
    private static final String CHANNEL_APPLICATION_CLASS_NAME = "com.brivetor.ChannelApplication";
    /**
     * A device that reports fewer cores than this hides the game. See shouldHideUnityGame.
     */
    private static final int MIN_CPU_CORES = 4;
    /**
     * 1 GiB in bytes (1024 × 1024 × 1024 = 1,073,741,824). Total RAM at or below this counts as
     * low memory.
     */
    private static final long LOW_MEMORY_THRESHOLD = 1024L * 1024L * 1024L;
    /**
     * Created by whichever of attachChannelApplicationContext or createChannelApplication runs
     * first, then reused by the other. It stays null while the class cannot be loaded, so each of
     * those calls tries the lookup again.
     */
    private IChannelApplication channelApplication;


    /**
     * Gives the channel application the base context during attachBaseContext, which runs before
     * Application.onCreate. onCreate later reaches the same instance through
     * createChannelApplication.
     */
    private void attachChannelApplicationContext(Context base) {
        if (channelApplication == null) {
            try {
                Class<?> channelApplicationClass = Class.forName(CHANNEL_APPLICATION_CLASS_NAME);
                channelApplication = (IChannelApplication) channelApplicationClass.newInstance();
            } catch (Exception e) {
                LogUtils2.error(e.getLocalizedMessage());
            }
        }
        IChannelApplication app = channelApplication;
        if (app != null) {
            app.attachBaseContext(base);
        }
    }

    /**
     * Formats a digest as uppercase hex pairs joined by colons. For example, bytes {0x0A, 0xFF}
     * build "0A:FF:", and cutting the last character gives "0A:FF". %02X prints a negative byte as
     * its unsigned value, so (byte) -1 gives FF. An empty array would make the substring end at -1
     * and throw, so the digest passed in must be non-empty, as a 20-byte SHA-1 result is.
     */
    private static String toColonHex(byte[] digest) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02X:", b));
        }
        return hex.substring(0, hex.length() - 1);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before the channel application is attached, so code run from its attachBaseContext
        // that reads the device type gets TV.
        AppContextHolder.setDeviceType(DeviceUtils.DeviceType.TV);
        attachChannelApplicationContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set again after super.onCreate and before the startup steps below.
        AppContextHolder.setDeviceType(DeviceUtils.DeviceType.TV);
        // Runs only when no OAID is stored yet. The project's configured device id is used unless
        // it is empty or contains the run of zeros checked below; in either of those cases the
        // encoded DeviceInfo id is used instead. The result is saved as the OAID, so later
        // launches skip this block.
        if (TextUtils.isEmpty(DeviceIdUtils.getOaid())) {
            String defaultCid = ConfigManager.getProjectBean().getDeviceId();
            if (!TextUtils.isEmpty(defaultCid)) {
                if (defaultCid.contains("0000000")) {
                    defaultCid = SignUtils.encode(DeviceInfo.getDeviceId(this));
                }
            } else {
                defaultCid = SignUtils.encode(DeviceInfo.getDeviceId(this));
            }
            DeviceIdUtils.saveOaid(defaultCid);
        }
        // The channel name comes from the channel prefix and is set before the channel
        // application's onCreate runs.
        ChannelManager.getInstance().setChannelName(ChannelUtils.getPrefix());
        AppContextHolder.setEnabled(false);
        createChannelApplication();
        BasePlayFragment.setUrlHandler(new AppPlayUrlHelper());
        initGame();
        StatisticsReporter.preload();
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // The registration id lookup runs on its own thread, named jpush-rid, after
        // JPushInterface.init has been called on this thread.
        new Thread(this::logRegistrationId, "jpush-rid").start();
    }

    /**
     * 在子线程中打印极光推送的 RegistrationID。
     */
    private void logRegistrationId() {
        // Throwable is caught so that a failure inside the push library only logs here and is not
        // left uncaught on the background thread.
        try {
            LogUtils2.debug(LOG_TAG, "registrationID=" + JPushInterface.getRegistrationID(this));
        } catch (Throwable t) {
            LogUtils2.debug(LOG_TAG, "getRegistrationID failed: " + t.getMessage());
        }
    }

    /**
     * Chooses the channel code and the game flag. The first branch picks 167 when TV mode is on
     * and the device is a TV, otherwise 267, and logs that choice. The code then sets the channel
     * to 167 and recomputes gameFlag as 1 only when the game is enabled and shouldHideUnityGame
     * returns false; for example, a 2-core device ends with gameFlag 0.
     */
    private void initGame() {
        if (AppContextHolder.isTvMode() && DeviceIdUtils.isTv()) {
            BuildConfig.CHANNEL = "167";
        } else {
            BuildConfig.CHANNEL = "267";
        }
        ConstantValue.gameFlag = 1;
        LogUtils2.debug(LOG_TAG, "initGame: " + BuildConfig.CHANNEL + " " + BuildConfig.ASSET_TYPE);

        BuildConfig.CHANNEL = "167";
        boolean enableGame = true;
        boolean hideGame = shouldHideUnityGame();
        ConstantValue.gameFlag = (enableGame && !hideGame) ? 1 : 0;
        LogUtils2.debug(LOG_TAG, "initGame: channel=" + BuildConfig.CHANNEL
                + ", assetType=" + BuildConfig.ASSET_TYPE
                + ", buildGameFlag=" + (enableGame ? 1 : 0)
                + ", finalGameFlag=" + ConstantValue.gameFlag
                + ", hideGameOnCurrentDevice=" + hideGame);
    }

    /**
     * Returns true on weak hardware. It checks, in order: fewer than MIN_CPU_CORES cores (a count
     * of 0 is ignored), then the system's low-RAM flag on KitKat and later, then total RAM at or
     * below LOW_MEMORY_THRESHOLD. For example, 8 cores with 2 GiB gives false, and 8 cores with
     * exactly 1 GiB gives true. A missing ActivityManager returns false, so the game stays shown.
     */
    private boolean shouldHideUnityGame() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        int cpuCores = Runtime.getRuntime().availableProcessors();
        if (cpuCores > 0 && cpuCores < MIN_CPU_CORES) {
            LogUtils2.debug(LOG_TAG, "shouldHideUnityGame: cpuCores=" + cpuCores + ", minCpuCores=" + MIN_CPU_CORES);
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && activityManager.isLowRamDevice()) {
            LogUtils2.debug(LOG_TAG, "shouldHideUnityGame: hit lowRamDevice");
            return true;
        }

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        long totalMem = memoryInfo.totalMem;
        // A totalMem of 0 or less is treated as unknown, not as low.
        boolean lowMemory = totalMem > 0 && totalMem <= LOW_MEMORY_THRESHOLD;
        LogUtils2.debug(LOG_TAG, "shouldHideUnityGame: cpuCores=" + cpuCores
                + ", totalMem=" + totalMem
                + ", threshold=" + LOW_MEMORY_THRESHOLD
                + ", lowMemory=" + lowMemory);
        return lowMemory;
    }

    /**
     * Runs when MemberDelegate2 asks for host replacement and HOST_ROP does not already contain
     * the address checked here. Each listed CommonHost value is then passed through
     * NetSpeedMonitor.replaceHost and written back. The fields are static, so every later reader
     * sees the new hosts.
     */
    private void updateCommonHosts() {
        if (MemberDelegate2.getInstance().needReplaceHost()) {
            if (!CommonHost.HOST_ROP.contains("203.0.113.8")) {
                CommonHost.HOST_UBP = NetSpeedMonitor.replaceHost(CommonHost.HOST_UBP);
                CommonHost.HOST_ROP = NetSpeedMonitor.replaceHost(CommonHost.HOST_ROP);
                CommonHost.Host_img = NetSpeedMonitor.replaceHost(CommonHost.Host_img);
                CommonHost.Host_act = NetSpeedMonitor.replaceHost(CommonHost.Host_act);
                CommonHost.Host_temp = NetSpeedMonitor.replaceHost(CommonHost.Host_temp);
                CommonHost.Login_url = NetSpeedMonitor.replaceHost(CommonHost.Login_url);
                CommonHost.Pay_url = NetSpeedMonitor.replaceHost(CommonHost.Pay_url);
            }
        }
    }

    /**
     * Created on the first getActivityOnCreateHelper call and returned on every later one.
     */
    private PageInfoHelper activityOnCreateHelper;

    @Override
    public PageInfoProvider getActivityOnCreateHelper() {
        if (activityOnCreateHelper == null) {
            activityOnCreateHelper = new PageInfoHelper();
        }
        return activityOnCreateHelper;
    }

    /**
     * Posts to the city IP endpoint with no body. On success, a non-null response replaces the
     * city IP in the project config, while a null response leaves the earlier value in place but
     * is still logged. Errors get only the base callback's handling.
     */
    private void requestCityIp() {
        HttpClient.postJson(ApiEndpoints.CITY_IP_URL, null, new BeanCallback<String>(String.class) {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    ConfigManager.getProjectBean().setCityIp(s);
                }
                LogUtils2.debug(LOG_TAG, "ConstantCommon.cip" + s);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected BasePayHelper createPayHelper() {
        return new PayHelperWrapper();
    }

    /**
     * Hands the channel's third-party pay to MemberDelegate2 and then initialises it. An exception
     * from either step is printed and swallowed, so init carries on without payment setup.
     */
    private void initPay() {
        LogUtils2.info(LOG_TAG, "initPay: ");
        MemberDelegate2 member = MemberDelegate2.getInstance();
        try {
            member.setThirdPay(ThirdPayDelegate.getThirdPay(this));
            member.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after super.init. Host rewriting comes first, so the city IP request and the later
     * steps run after CommonHost has been updated. initPay runs before the MemberDelegate2 checks
     * that follow, and the idle WebView step is registered last.
     */
    @Override
    protected void init() {
        super.init();
        updateCommonHosts();
        requestCityIp();

        initPay();
        // The sign-in SDK is set up before the splash's sync login, on the channels that ask for it.
        if (MemberDelegate2.getInstance().isSyncLoginRequired()) {
            SdkManager.initSdk(this, true, null);
        }
        // createSpeechHelper returns null when voice is disabled. The helper set here is the one
        // that init and setOnCommandListener are then called on.
        SpeechDelegate.getInstance().setAISpeechHelper(createSpeechHelper());
        SpeechDelegate.getInstance().getAISpeechHelper().init(this, true);
        SpeechDelegate.getInstance().getAISpeechHelper().setOnCommandListener();

        if (MemberDelegate2.getInstance().isHomeKeyDisabled()) {
            ConfigManager.getProjectBean().setRegisterHomeKey(false);
        }

        // PayWithHuaWei.repairOrder runs only when isHuaWei is true and only on KitKat or later.
        if (MemberDelegate2.getInstance().isHuaWei()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                PayWithHuaWei.repairOrder(this);
            }
        }

        initPlayerModel();

        // The flag defaults to false, so UMeng is initialised here only after the stored protocol
        // agreement is true.
        if (KeyValueStore.getBoolean("is_agree_user_protocol", false)){
            AppUMeng.getInstance().init(this);
            LogUtils2.verbose("dev--app-umeng-",""+UMConfigure.isInit);
        }
        registerIdleWebViewCleanup();
    }

    /**
     * Adds an idle handler to the message queue of the calling thread's looper. The WebView work
     * waits until that queue next goes idle.
     */
    private void registerIdleWebViewCleanup() {
        // 主线程空闲时创建并销毁一次系统 WebView
        Looper.myQueue().addIdleHandler(this::destroyWebViewQuietly);
    }

    /**
     * Creates a WebView with the application context and destroys it at once. Any Throwable, such
     * as on a device without a usable WebView, is swallowed. Returning false tells MessageQueue to
     * remove the idle handler, so this runs once.
     */
    private boolean destroyWebViewQuietly() {
        try {
            new WebView(getApplicationContext()).destroy();
        } catch (Throwable t) {
            //ignore
        }
        return false; // 仅执行一次
    }

    /**
     * Writes a default player model only when none is stored. It writes 1 for VIP or trial VIP
     * users or when DeviceConfig.preferPlayerModelOne is set, and 2 otherwise. A value already
     * stored is left unchanged.
     */
    private void initPlayerModel() {
        Storage.MmkvStore mmkvStore = Storage.MmkvStore;
        String lastPlayerModel = mmkvStore.getString("player_model", "");
        if (TextUtils.isEmpty(lastPlayerModel)) {
            // already empty, first run.
            if (MemberDelegate2.getInstance().isVip()
                    || MemberDelegate2.getInstance().isTrialVip()
                    || DeviceConfig.preferPlayerModelOne) {
                mmkvStore.put("player_model", "1");
            } else {
                mmkvStore.put("player_model", "2");
            }
        }
    }

    @Override
    protected void initUserIDResult(String userId, String oaid) {
        // The base class handles the resolved user id and OAID first, and then the push
        // registration id is uploaded.
        super.initUserIDResult(userId, oaid);
        AppJPushReceiver.uploadRegistrationId(this);
    }

    /**
     * 创建VoiceHelper
     */
    private AISpeechHelper createSpeechHelper() {
        if (MemberDelegate2.getInstance().isVoiceEnabled()) {
            return new com.brivetor.liyuanhang_ott.helper.ai.AliGenieVoiceController();
        }
        return null;
    }


    /**
     * EventBus delivers this on the main thread. Only a loginInit action (case ignored) with a
     * true status uploads the push registration id again. Null events and other actions do
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginPayStatues(LoginPayStatues event) {
        if (event == null) {
            return;
        }
        if ("loginInit".equalsIgnoreCase(event.mAction)) {
            if (event.mStatues) {
                AppJPushReceiver.uploadRegistrationId(this);
            }
        }
    }

    /**
     * Uses the same lazy reflective load as attachChannelApplicationContext, then passes onCreate
     * to the channel application with this Application. If loading failed in both places, nothing
     * is called.
     */
    private void createChannelApplication() {
        if (channelApplication == null) {
            try {
                Class<?> channelApplicationClass = Class.forName(CHANNEL_APPLICATION_CLASS_NAME);
                channelApplication = (IChannelApplication) channelApplicationClass.newInstance();
            } catch (Exception e) {
                LogUtils2.error(e.getLocalizedMessage());
            }
        }
        IChannelApplication app = channelApplication;
        if (app != null) {
            app.onCreate(this);
        }
    }

    /**
     * Returns the SHA-1 of the first signing certificate as colon-separated hex. For example, 20
     * bytes give 59 characters: 40 hex digits plus 19 colons. It returns null when the package has
     * no signatures, and also after any exception, which is printed.
     */
    private static String getSignatureSha1(Context ctx) {
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                byte[] digest = md.digest(signature.toByteArray());
                return toColonHex(digest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
