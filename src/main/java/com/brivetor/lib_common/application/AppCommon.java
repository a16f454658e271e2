package com.brivetor.lib_common.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.brivetor.lib_common._base.universal.LogRecorder;
import com.brivetor.lib_common.bean.vo.LoginPayStatues;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.helper.PageInfoProvider;
import com.brivetor.lib_common.pay.helper.BasePayHelper;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.liyuanhang_ott.helper.ActivityClassApp;
import com.brivetor.utils.BroadcastConstants;
import com.prisazo.core.utils.CoreManager;
import com.prisazo.core.utils.DeviceIdUtils;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.AppContextHolder;

/**
 * Base of the app's Application: sets up the stores, activity tracking, crash handling and the
 * event bus, then lets the app initialise itself. Login, pay and auth changes reach the screens as
 * a broadcast (action, extra "data") and as a LoginPayStatues event; a vendor's payAction is one
 * more pay broadcast.
 */
public abstract class AppCommon extends Application {

    private static AppCommon instance;

    private final LogRecorder baseRecorder = new LogRecorder();
    private final AbsActivityClass activityConfig = new ActivityClassApp();
    private BasePayHelper payHelper;
    /** Vendor pays report a paid order as payAction; data true counts as the app's own pay broadcast. */
    private final BroadcastReceiver payActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("data", false)) sendPayBroadcast(true);
        }
    };

    public static AppCommon getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.init(this);
        MMKV.initialize(this);
        CoreManager.loadLib();
        AppActivityLifecycleCallbacks callbacks = new AppActivityLifecycleCallbacks(this,
                new AppActivityLifecycleCallbacks.LifeCycleDelegate() {
                    @Override
                    public void onAppForegrounded() {
                    }

                    @Override
                    public void onAppBackgrounded() {
                    }
                });
        callbacks.setActivityOnCreateHelper(getActivityOnCreateHelper());
        registerActivityLifecycleCallbacks(callbacks);
        registerComponentCallbacks(callbacks);
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance(this));
        EventBus.getDefault().register(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payActionReceiver, new IntentFilter(BroadcastConstants.payAction), BroadcastConstants.memberName, null, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payActionReceiver, new IntentFilter(BroadcastConstants.payAction), BroadcastConstants.memberName, null);
        }
        init();
        payHelper = createPayHelper();
        initUserIDResult(UserIdUtil.initUserId(), DeviceIdUtils.getOaid());
        payHelper.initPay(null);
        requestLoginInit();
    }

    protected void init() {
    }

    /** user/login/init: the session takes the user and VIP state, then the auth broadcast goes out. */
    private void requestLoginInit() {
        payHelper.requestAuth(response -> sendAuthBroadcast());
    }

    /** A login, logout or paid order changes the member: ask login-init again. */
    @Subscribe
    public void onMemberChanged(LoginPayStatues event) {
        String action = event.mAction;
        if (LoginPayStatues.Action.login.equals(action) || LoginPayStatues.Action.logout.equals(action)
                || LoginPayStatues.Action.offLine.equals(action) || LoginPayStatues.Action.pay.equals(action) && event.mStatues) {
            requestLoginInit();
        }
    }

    protected abstract BasePayHelper createPayHelper();

    public abstract PageInfoProvider getActivityOnCreateHelper();

    /** Stores the user id the device was given. */
    protected void initUserIDResult(String userId, String oaid) {
        ConfigManager.getUserBean().setUserId(userId);
    }

    public LogRecorder getBaseRecorder() {
        return baseRecorder;
    }

    public AbsActivityClass getActivityConfig() {
        return activityConfig;
    }

    public boolean isMainProcess() {
        return DeviceIdUtils.isMainProcess();
    }

    public void sendLoginBroadcast() {
        send(LoginPayStatues.Action.login, true);
    }

    /** The member is logged out (offLine: by the server's login check): the session forgets them. */
    public void sendLogoutBroadcast(boolean offLine) {
        ConfigManager.getUserBean().clean();
        send(offLine ? LoginPayStatues.Action.offLine : LoginPayStatues.Action.logout, true);
    }

    public void sendPayBroadcast(boolean success) {
        send(LoginPayStatues.Action.pay, success);
    }

    public void sendAuthBroadcast() {
        send(LoginPayStatues.Action.loginInitAuth, true);
    }

    public void sendExitBroadcast() {
        ActivityListManager.getInstance().exit();
    }

    private void send(String action, boolean data) {
        Intent intent = new Intent(action);
        intent.putExtra("data", data);
        sendBroadcast(intent, BroadcastConstants.memberName);
        EventBus.getDefault().post(new LoginPayStatues(action, data));
    }
}
