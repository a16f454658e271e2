/*
 * Runs the app's start screen: init sets up crash reporting, reads the launch intent and either
 * follows a deep link at once or goes through the protocol screen and network check. With a
 * network, an init-page request either navigates to a returned element or posts REQUEST_SPLASH,
 * whose handler shows the protocol or calls loadMainUI. loadMainUI schedules next, which runs sync
 * login or opens home. The static flags mShowProtocol and mHomeLaunched outlive each instance
 * within the process, so a later plain launch after home has opened skips the whole flow.
 * Agreement is kept under "is_agree_user_protocol" in KeyValueStore.
 */
package com.brivetor.lib_common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.AppContextHolder;
import app.auth.SdkManager;
import app.channel.ChannelUtils;
import app.channel.Storage;
import app.ui.PlayerState;
import app.model2.ApiResult;
import com.brivetor.lib_common.constant.ConfigManager;
import app.splash.SplashIntentManager;

import com.prisazo.core.utils.DeviceIdUtils;
import com.prisazo.core.utils.KeyValueStore;
import com.dr.iptv.msg.res.page.InitPageResponse;
import com.dr.iptv.msg.vo.ElementVo;
import com.google.gson.Gson;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.application.AppUMeng;
import com.brivetor.lib_common.bean.ProjectBean;
import com.brivetor.lib_common.bean.SplashIntentBean;
import com.brivetor.lib_common.helper.PermissionRequester;
import com.brivetor.lib_common.helper.PermissionCallback;
import com.brivetor.lib_common.presenter.InitPagePresenter;
import com.brivetor.lib_common.utils.HandlerUtils;
import com.brivetor.lib_common.utils.NetworkUtils;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_common.exit.dialog.BaseFragmentDialog;
import com.brivetor.lib_common.exit.dialog.ViewHolder2;
import com.brivetor.lib_common.exit.dialog.ViewConvertListener;
import com.brivetor.lib_common.exit.dialog.CommonFragmentDialog;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * functional description
 * 启动Activity基类
 */
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public abstract class BaseSplashActivity extends BaseActivity implements PermissionCallback, View.OnClickListener {

    private static String TAG = "BaseSplashActivity";

    /**
     * Message code handled by SplashHandler; scheduleSplashTimeout is the only place that sends
     * it.
     */
    protected static final int REQUEST_SPLASH = 101;
    /**
     * Becomes null in releaseHandler, so anything posting to it after onDestroy has to check for
     * null first, as handleSyncLogin does.
     */
    protected Handler splashHandler = new SplashHandler(this);
    /**
     * Read in onCreate to choose between requesting permissions through PermissionRequester and
     * calling init at once.
     */
    private boolean mNeedPermission;
    private PermissionRequester permissionHelper;

    public RelativeLayout rootLayout;
    protected LinearLayout loadLayout;
    protected TextView versionText;

    private TextView exitView, agreeView;//退出、同意

    private long startTime;

    //添加默认协议显示判定
    private static volatile boolean mHomeLaunched;
    /**
     * Static, so it starts true once per process and later instances see the value left by earlier
     * ones; onCreate clears it when an agreement is found in storage.
     */
    private static boolean mShowProtocol = true;
    protected LinearLayout protocolLayout;
    /**
     * Counts failed sync logins for this instance; handleSyncLogin compares it against 10.
     */
    private int syncRetryCount;

    /* ---------------------------------- 协议相关 ---------------------------- */

    @Override
    protected int getDefaultBackgroundRes() {
        return R.drawable.bg_splash_new;
    }

    @Override
    protected boolean shouldSkipBackground() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 闪屏不去除该背景
     */
    @Override
    public void prepareBackground() {
    }

    /**
     * True when the launching intent carries a data URI; such launches bypass the hot-start
     * shortcut in onCreate.
     */
    protected boolean isJump = false;


    /**
     * Static nested class holding the activity weakly, so queued messages do not keep a closed
     * splash screen reachable; a message that arrives after the activity is collected is dropped.
     */
    static class SplashHandler extends Handler {
        final WeakReference<BaseSplashActivity> activityRef;

        private SplashHandler(BaseSplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            BaseSplashActivity act = activityRef.get();
            if (act == null) {
                return;
            }
            switch (msg.what) {
                case REQUEST_SPLASH:
                    LogUtils2.infoWithTag(TAG, "handleMessage: ");
                    // Reads the static flag when the message is delivered, not when it was sent.
                    if (mShowProtocol) {
                        act.showProtocol();
                    } else {
                        act.loadMainUI();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getRequestCode() {
        return 10000;
    }

    @Override
    public void onPermissionsGranted() {
        // Both the granted and denied callbacks call init, so the permission outcome never blocks
        // startup.
        init();
    }

    protected void init() {
        //初始化Bugly
        CrashReport.initCrashReport(AppCommon.getInstance(), DeviceIdUtils.getMetaData("BUGLY_ID", ""), false);
        CrashReport.setAppChannel(AppContextHolder.getContext(), ChannelUtils.getPrefix());
        LogUtils2.errorWithTag("xgy--splash-umeng-", UMConfigure.isInit + "");
        CrashReport.putUserData(this, "userInfo",
                "UserId:" + UserIdUtil.getUserId() + "<--->CurrentId:" + UserIdUtil.getCurrentId() + "<--->memberId:" + ConfigManager.getUserBean().getMemberId() + "<--->channel:" + ConfigManager.getProjectBean().getChannel());
        CrashReport.setUserId("UserId:" + UserIdUtil.getUserId() + "<--->CurrentId:" + UserIdUtil.getCurrentId() + "<--->memberId:" + ConfigManager.getUserBean().getMemberId());
        // Must run before getSplashIntentBean below, which reads the bean built from this intent.
        SplashIntentManager.getInstance().initIntent(getIntent());
        // The layout is set before initViews because initViews looks up its views.
        setContentView(R.layout.act_splash);
        initViews();
        SplashIntentBean splashIntentBean = SplashIntentManager.getInstance().getSplashIntentBean();
        String iBeanString = new Gson().toJson(splashIntentBean);
        Log.e(TAG, "splashIntentBean " + iBeanString);
        // Deep-link fields are checked in a fixed priority: new tag, list, album detail, type. The
        // first non-empty one wins and returns, skipping the protocol and network steps. A type
        // of "order" opens the VIP page and returns; any other type goes on with the start.
        if (splashIntentBean != null) {

            if (!TextUtils.isEmpty(splashIntentBean.getNewTagCode())) {
                navigator.openNewTag(splashIntentBean.getNewTagCode());
                return;
            }
            if (!TextUtils.isEmpty(splashIntentBean.getListCode())) {
                navigator.openAllList("", splashIntentBean.getListCode());
                return;
            }
            if (!TextUtils.isEmpty(splashIntentBean.getAlbumDetailCode())) {
                navigator.openAlbumDetails(splashIntentBean.getAlbumDetailCode());
                return;
            }
            if (!TextUtils.isEmpty(splashIntentBean.getType())) {
                if (splashIntentBean.getType().equals("order")) {
                    navigator.openVipPage(true);
                    return;
                }
            }
        }

        //协议
        if (MemberDelegate2.getInstance().isProtocolRequired()) {
            // With the protocol required but not yet agreed, only the protocol layout is shown and
            // the network load waits for the agree click, which calls checkNetworkAndLoad itself.
            if (mShowProtocol) {
                showProtocol();
            } else {
                checkNetworkAndLoad();
            }
        } else {
            checkNetworkAndLoad();
        }
    }

    /**
     * 协议显示在该方法中控制
     */
    private void showProtocol() {
        LogUtils2.infoWithTag(TAG, "showProtocol: ");
        // Only reveals the layout; the flow continues from onClick when the user agrees or exits.
        protocolLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 同步登录或进入主页
     */
    private void user2Main() {
        // Sync login runs only when required and not on a tablet; its result goes to
        // handleSyncLogin. Every other path opens home and finishes the splash.
        if (MemberDelegate2.getInstance().isSyncLoginRequired()) {
            if (!DeviceIdUtils.isPadOrTablet()) {
                SdkManager.syncLogin(result -> BaseSplashActivity.this.handleSyncLogin(result));
            } else {
                navigator.openHome();
                finish();
            }
        } else {
            navigator.openHome();
            finish();
        }
    }

    /**
     * 下一步
     */
    private void next() {
        user2Main();
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils2.infoWithTag(TAG, "onActivityResult: " + requestCode + " resultCode=" + resultCode);
        // A result that SplashIntentManager reports as a return to main reopens home; any other
        // result broadcasts an app-wide exit.
        if (SplashIntentManager.getInstance().isBackToMain(requestCode, resultCode, data)) {
            LogUtils2.error("xgy--onActivityResult-goHome");
            navigator.openHome();
        } else {
            Log.i(TAG, "BaseSplashActivity onActivityResult: sendExitBroadcast");
            AppCommon.getInstance().sendExitBroadcast();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving the splash by back also broadcasts exit, so the app closes instead of showing
        // whatever is underneath.
        super.onBackPressed();
        LogUtils2.infoWithTag(TAG, "onBackPressed: ");
        Log.i(TAG, "BaseSplashActivity onBackPressed: sendExitBroadcast");
        AppCommon.getInstance().sendExitBroadcast();
    }


    /* ************************** 生命周期 ****************************/

    /**
     * 创建
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Baseline for the elapsed seconds reported in the splash and main start analytics events.
        startTime = System.currentTimeMillis();
        if (getIntent() != null && getIntent().getData() != null) {
            isJump = true;
        }

        Log.e(TAG, "isJump " + isJump);

        // Hot start: home was already opened in this process and this is not a deep link, so the
        // splash is skipped.
        if (!isJump && mHomeLaunched && AppCommon.getInstance() != null) {
            LogUtils2.infoWithTag(TAG, "hot start, skip splash flow -> openHomeActivity");
            navigator.openHome();
            finish();
            return;
        }
        //统计计数
        Map<String, Object> mapSplashStart = new HashMap<>();
        // Measured right after startTime was set, so integer division by 1000 gives 0 for any gap
        // under one second.
        mapSplashStart.put("time", (System.currentTimeMillis() - startTime) / 1000);

        AppUMeng.getInstance().onEventObject("ylhb_splash_start", mapSplashStart);

        //原Storage 用户协议是否存在原数据 ，true 更改为新逻辑
        if (Storage.getBoolean("is_agree_user_protocol", Boolean.FALSE)) {
            // Copies an agreement stored under the old Storage key into KeyValueStore, so later
            // checks only read the new store.
            KeyValueStore.putBoolean("is_agree_user_protocol", true);
            mShowProtocol = false;
        }

        //已阅读，不在重复显示
        if (KeyValueStore.getBoolean("is_agree_user_protocol", false)) {
            mShowProtocol = false;
        }

        // A deep-link launch without agreement still runs the post-agreement preparation, since it
        // may skip the protocol screen.
        if (isJump && !KeyValueStore.getBoolean("is_agree_user_protocol", false)) {
            prepareAfterAgree();
        }

        // Calling finish only marks the activity for closing; the statements below still run.
        finishDuplicateLaunch();

        if (mNeedPermission) {
            permissionHelper = new PermissionRequester(this, this);
            permissionHelper.requestPermissions();
        } else {
            init();
        }

    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so no pending REQUEST_SPLASH, delayed next or network
        // retry runs against a destroyed activity.
        releaseHandler();

        super.onDestroy();

        // Drops the background and child views when the layout was inflated.
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(0);
            rootLayout.removeAllViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerState event) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper consumes results for its own request; anything else goes to the superclass.
        if (permissionHelper != null && permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reached when the init-page request fails or returns no element; posts REQUEST_SPLASH at
     * once.
     */
    protected void onInitPageEnd() {
        LogUtils2.infoWithTag(TAG, "initPageEnd: ");
        scheduleSplashTimeout();
    }

    protected void initViews() {
        rootLayout = findViewById(R.id.rl_activity_splash);
        versionText = findViewById(R.id.text_view_version);
        loadLayout = findViewById(R.id.ll_show_load);
        exitView = findViewById(R.id.tv_exit);
        agreeView = findViewById(R.id.tv_agree);
        // Shows "V <version name> (<project item>)".
        versionText.setText("V " + ConfigManager.getProjectBean().getAppVersionName() + " (" + ConfigManager.getProjectBean().getProjectItem() + ")");
        protocolLayout = findViewById(R.id.ll_protocol);
        // Alpha is on a 0 to 255 scale, so 26 makes the protocol panel background about 10 percent
        // opaque.
        protocolLayout.getBackground().setAlpha(26);
        // While the protocol is pending, the splash background is swapped and the agree button
        // gets focus for remote-control navigation.
        if (mShowProtocol) {
            rootLayout.setBackground(getResources().getDrawable(R.drawable.bg_main));
            agreeView.requestFocus();
        }
        findViewById(R.id.tv_user_protocol).setOnClickListener(this);
        findViewById(R.id.tv_private_protocol).setOnClickListener(this);
        findViewById(R.id.tv_child_private_protocol).setOnClickListener(this);
        findViewById(R.id.tv_child_private_protocol_2).setOnClickListener(this);
        exitView.setOnClickListener(this);
        agreeView.setOnClickListener(this);
    }

    /**
     * 读写权限被拒
     */
    @Override
    public void onPermissionsDenied() {
        init();
    }

    protected void loadMainUI() {
        // Set before home actually opens, so any splash created later in this process takes the
        // hot-start path.
        mHomeLaunched = true;
        LogUtils2.infoWithTag(TAG, "loadMainUI: ");

        //统计计数
        Map<String, Object> mapMainStart = new HashMap<>();
        mapMainStart.put("time", (System.currentTimeMillis() - startTime) / 1000);

        AppUMeng.getInstance().onEventObject("ylhb_main_start", mapMainStart);

        // No delay once agreed, otherwise one second; the agree click stores the flag before
        // calling here, so that path runs next at once.
        splashHandler.postDelayed(BaseSplashActivity.this::next, KeyValueStore.getBoolean("is_agree_user_protocol", false) ? 0 : 1000);
    }

    protected void scheduleSplashTimeout() {
        // Removing first leaves at most one pending REQUEST_SPLASH however often this is called.
        HandlerUtils.removeMessages(splashHandler, REQUEST_SPLASH);
        HandlerUtils.sendEmptyMessageDelayed(splashHandler, REQUEST_SPLASH, 0);
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_user_protocol == v.getId()) { //用户使用协议
            MemberDelegate.openUserProtocolWeb(this);
            return;
        }
        if (R.id.tv_private_protocol == v.getId()) { //隐私权政策
            // The privacy policy comes either from a bundled asset shown in a dialog or from a web
            // page, as MemberDelegate2 decides.
            if (MemberDelegate2.getInstance().useLocalPrivateProtocol()) {
                showProtocolDialog("private_protocol_huangpay.txt");
            } else {
                MemberDelegate.openTreatyWeb(this, false);
            }
            return;
        }
        if (R.id.tv_child_private_protocol == v.getId()
                || R.id.tv_child_private_protocol_2 == v.getId()) { //儿童账户使用协议
            MemberDelegate.openTreatyWeb(this, true);
            return;
        }
        if (R.id.tv_exit == v.getId()) { // 退出
            ActivityListManager.getInstance().exit();
            return;
        }
        if (R.id.tv_agree == v.getId()) { // 同意并继续
            // Stored before loadMainUI so its delay check sees the agreement; Bugly is then set up
            // again for this path.
            KeyValueStore.putBoolean("is_agree_user_protocol", true);
            //Bugly异常捕获
            CrashReport.initCrashReport(AppCommon.getInstance(), DeviceIdUtils.getMetaData("BUGLY_ID", ""), false);
            CrashReport.setAppChannel(AppContextHolder.getContext(), ChannelUtils.getPrefix());

            prepareAfterAgree();
            loadMainUI();
            // Analytics are initialised only if the SDK is not yet initialised in this process.
            if (!com.umeng.commonsdk.UMConfigure.isInit) {
                //初始化用户统计
                LogUtils2.errorWithTag("xgy--splash-3-", "初始化友盟统计");
                AppUMeng.getInstance().init(AppCommon.getInstance());
                LogUtils2.errorWithTag("xgy--app-umeng-", UMConfigure.isInit + "");
            }
            LogUtils2.errorWithTag("xgy--splash-", UMConfigure.isInit + "");
            // When the protocol is required, init held back the network load, so it starts here
            // alongside loadMainUI.
            if (MemberDelegate2.getInstance().isProtocolRequired()) {
                checkNetworkAndLoad();
            }
        }
    }

    private void showProtocolDialog(String assetName) {
        // An empty asset name shows no dialog.
        if (TextUtils.isEmpty(assetName)) {
            return;
        }
        CommonFragmentDialog.newInstance().setLayoutRes(R.layout.dialog_layout_user_protocol)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder2 viewHolder, BaseFragmentDialog dialogFragment) {
                        TextView tvContent = (TextView) viewHolder.findView(R.id.tv_content);
                        try {
                            InputStream is = BaseSplashActivity.this.getAssets().open(assetName);
                            // Reads the whole asset into a buffer sized by available(), decodes it
                            // as UTF-8 and renders it as HTML; an I/O failure is rethrown
                            // unchecked.
                            int size = is.available();
                            byte[] buffer = new byte[size];
                            is.read(buffer);
                            is.close();
                            String contentStr = new String(buffer, "UTF-8");
                            tvContent.setText(Html.fromHtml(contentStr));
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }).showDialog(getSupportFragmentManager());
    }

    /**
     * 先检查网络，再加载初始化页面
     */
    private void checkNetworkAndLoad() {
        // While offline, each attempt shows a toast and retries after 3 seconds through
        // splashHandler, so onDestroy stops the loop.
        if (NetworkUtils.isNetworkAvailable(AppCommon.getInstance())) {
            loadInitPage();
        } else {
            LogUtils2.infoWithTag(TAG, "no network");
            ToastUtils.showToastWithDuration(this, getString(R.string.no_network_rycle), 1);
            splashHandler.postDelayed(BaseSplashActivity.this::checkNetworkAndLoad, 3000);
        }
    }

    private void finishDuplicateLaunch() {
        // A launcher MAIN intent reaching a splash that is not the task root means the app's task
        // already exists, so this extra copy closes.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }
    }

    private void prepareAfterAgree() {
        // Post-agreement work: schedules the MAC address lookup and posts a PlayerState event on
        // the default EventBus.
        ProjectBean.delayGetLocalMacAddress();
        EventBus.getDefault().post(new PlayerState());
    }

    private void releaseHandler() {
        if (splashHandler != null) {
            // A null token removes every pending callback and message on this handler.
            splashHandler.removeCallbacksAndMessages(null);
            splashHandler = null;
        }
    }

    //region 同步登录
    private static void exitApp() {
        ActivityListManager.getInstance().exit();
    }

    private void handleSyncLogin(ApiResult apiResult) {
        LogUtils2.infoWithTag(TAG, "initSyncLogin " + apiResult);
        // A null result is treated like result code 0 and opens home.
        if (apiResult == null || apiResult.resultCode == 0) {
            navigator.openHome();
            finish();
        } else {
            // Failures accumulate across retries and are never reset. The 10th failure shows the
            // result and exits after 3 s, while earlier ones retry after 3 s. The exit uses a
            // fresh Handler, so onDestroy does not cancel it; a retry goes through splashHandler
            // and is dropped once the activity is gone.
            if (++syncRetryCount == 10) {
                String rst = this.getString(R.string.report_fail);
                ToastUtils.showToastWithDuration(this, rst + "\n" + new Gson().toJson(apiResult), 1);
                new Handler().postDelayed(() -> BaseSplashActivity.exitApp(), 3000);
            } else if (splashHandler != null) {
                splashHandler.postDelayed(() -> BaseSplashActivity.this.goHomeAfterSync(), 3000);
            }
        }
    }

    private void goHomeAfterSync() {
        // Reruns user2Main, so the sync requirement and tablet check are evaluated again on each
        // retry.
        user2Main();
    }

    //endregion同步登录
    private void loadInitPage() {
        // Navigating to a returned element ends the flow without REQUEST_SPLASH; an error or a
        // response without an element falls through to onInitPageEnd.
        new InitPagePresenter().loadInitPage(new InitPagePresenter.InitPageCallback() {
            @Override
            public void onError(String result) {
                BaseSplashActivity.this.onInitPageEnd();
            }

            @Override
            public void onSuccess(InitPageResponse api) {
                if (api != null) {
                    ElementVo vo = api.getElement();
                    if (vo != null) {
                        BaseSplashActivity.this.navigator.skipByElement(vo);
                        return;
                    }
                }
                BaseSplashActivity.this.onInitPageEnd();
            }
        });
    }
}
