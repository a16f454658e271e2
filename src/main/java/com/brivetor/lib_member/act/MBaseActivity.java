/*
 * Hosts a full-window WebView that shows a login or order web page chosen by intent extras, and
 * turns the page's callback navigations into local account and payment state. onCreate reads the
 * extras and builds the WebView with its JavaScript bridge and clients. It then loads the URL with
 * a delayed retry and, when the page was opened to buy, registers a login receiver. When the page
 * navigates to a URL starting with "activity", the query pairs go to the login parser or the
 * payment parser by page type; these write user fields, send app broadcasts and may finish the
 * activity. Back presses go to the page and its history, then to a promotional popup fetched for
 * order pages, then to default handling, and onDestroy tears the WebView and receiver down.
 */
package com.brivetor.lib_member.act;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.RequiresApi;

import com.prisazo.core.utils.DelayedExecutor;
import com.prisazo.core.utils.DeviceIdUtils;
import com.brivetor.utils.LogUtils2;
import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.req.PopupListRequest;
import com.brivetor.lib_common.bean.response.PopupListResponse;
import com.brivetor.lib_common.bean.vo.PopupVo;
import com.brivetor.lib_common.ui.activity.VideoActivity;
import com.brivetor.lib_common.ui.epg.AppJsBridgeDelegate;
import com.prisazo.libweb.delegate.EpgLogDelegate;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_common.exit.dialog.BaseFragmentDialog;
import com.brivetor.lib_common.exit.dialog.ViewHolder2;
import com.brivetor.lib_common.exit.dialog.CommonFragmentDialog;
import com.brivetor.lib_member.delegate.IThirdPay;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.utils.BroadcastConstants;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.ToastUtils;
import com.brivetor.utils.SoundPoolUtil;

import app.AppContextHolder;
import app.auth.SdkManager;
import channel.ChannelManager;
import app.common.ApiEndpoints;
import com.brivetor.lib_common.constant.ConfigManager;
import app.ui.KeyHolder;
import app.ui.PageLoadedEvent;
import app.model2.ApiResult;
import app.model2.VideoInfo;
import app.channel.OrientationCompat;
import app.channel.Storage;
import tv.prisazo.cn.libfocuslayout.leanback.FocusLayout;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@RequiresApi(api = Build.VERSION_CODES.ECLAIR_MR1)
public class MBaseActivity extends BaseActivity {

    private static final String TAG = "MBaseActivity";
    /**
     * Extra keys read only by readIntentExtras; callers put these in the launching intent.
     */
    public static final String EXTRA_URL = "KEY_4_URL";
    public static final String EXTRA_PAGE_TYPE = "KEY_4_PAGE_TYPE";
    public static final String EXTRA_TO_BUY = "KEY_4_2BUY";
    public static final String EXTRA_CAN_GO_BACK = "KEY_4_CANGOBACK";
    public static final String EXTRA_RES_CODE = "KEY_4_resCode";
    public static final String EXTRA_ENTRY_TYPE = "KEY_4_entryType";
    public static final String EXTRA_PRODUCT_CODE = "KEY_4_productCode";

    protected int pageType;
    protected String url;
    protected boolean toBuy;
    protected boolean canGoBack;
    /**
     * Static so the static LoginReceiver can pass them to openBuyWebWithParams; each instance
     * created with an intent overwrites them, so they hold the most recently created instance's
     * values.
     */
    public static String resCode;
    public static int entryType;
    public static String productCode;

    /**
     * Page types that pick the result parser in shouldOverrideUrlLoading and the sounds in
     * onCreate; onCreate also treats types 3 and 4 as a shrunken dialog-style window.
     */
    public static final int PAGE_TYPE_LOGIN = 1;
    public static final int PAGE_TYPE_ORDER = 2;

    protected FrameLayout frameLayout;

    /**
     * Set by onPageStarted and never reset, so once any page has started loading every later
     * reloadUrl call returns at once.
     */
    private boolean pageStarted = false;

    protected Handler handler5 = new Handler();
    /**
     * The highest-layer popup from loadPopupList, fetched only for order pages; while it is null a
     * back press that the page does not consume exits normally.
     */
    private PopupVo popup;
    /**
     * Non-null exactly while togglePopupDialog's dialog is meant to be showing; each close path
     * sets it back to null.
     */
    private CommonFragmentDialog popupDialog;

    /**
     * A result code of 0 counts as success and its JSON is kept in Storage; any other code sends a
     * logout broadcast and shows a five-second toast with the project code and the full result.
     */
    private void handleBesTvLogin(String projectCode, ApiResult apiResult) {
        LogUtils2.i(TAG, "loginBesTV " + new Gson().toJson(apiResult));
        if (apiResult.resultCode == 0) {
            ToastUtils.showToastWithOffset(this, "登录成功", 2000);
            Storage.put("login_Bes_TV", new Gson().toJson(apiResult));
        } else {
            AppCommon.getInstance().sendLogoutBroadcast(false);
            ToastUtils.showToastWithOffset(this, "百视通登录失败 " + projectCode
                    + " ,请联系客服或者更换账号扫码登录\n"
                    + new Gson().toJson(apiResult), 5000);
        }
    }

    /**
     * Navigates with the popup's element type and value, then clears popupDialog so a later back
     * press builds a fresh dialog.
     */
    private void onPopupConfirm(BaseFragmentDialog dialog, View v) {
        dialog.dismiss();
        if (navigator != null && popup != null) {
            navigator.skipByTypeAndValue(popup.getEleType(), popup.getEleValue());
        }
        popupDialog = null;
    }

    private void onPopupExit(BaseFragmentDialog dialog, View v) {
        dialog.dismiss();
        popupDialog = null;
        finish();
    }

    /**
     * Focus starts on the detail button so a D-pad lands on it; the image loads only when the
     * popup has a non-empty image address.
     */
    private void bindPopupView(ViewHolder2 holder, BaseFragmentDialog dialog) {
        holder.findView(R.id.tv_detail).requestFocus();
        if (popup != null && !TextUtils.isEmpty(popup.image)) {
            GlideUtils.loadImage(popup.image, (ImageView) holder.findView(R.id.iv_popup_img));
        }
        holder.setClickListener(R.id.tv_detail, v -> onPopupConfirm(dialog, v));
        holder.setClickListener(R.id.tv_exit, v -> onPopupExit(dialog, v));
    }

    /**
     * Used as the dialog's own back listener, so pressing back inside the popup closes both the
     * popup and the activity.
     */
    private void dismissPopupAndFinish() {
        popupDialog.dismiss();
        finish();
    }

    /**
     * 百视通鉴权登录
     */
    private void authUser(final String channelId) {
        // Tablets skip the SDK login entirely, so the stored login result is never written there.
        if (DeviceIdUtils.isPadOrTablet()) {
            return;
        }
        // The channel id travels to the SDK in the VideoInfo title; the SDK result comes back
        // through handleBesTvLogin.
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setTitle(channelId);
        LogUtils2.i(TAG, "AuthUser " + new Gson().toJson(videoInfo));
        SdkManager.loginWithParams(videoInfo, 3000, result -> handleBesTvLogin(channelId, result));
    }

    private void handleLoginResult(String query, String[] params) {
        if (params == null) {
            Log.d(TAG, "[" + TAG + "] loginResult temp is null");
            return;
        }
        boolean isSuccess = false;
        String memberId = null;
        String userToken = null;
        // the pairs apply only with the success code, wherever it stands among them
        for (String param : params) {
            // The first pass finds success before any pair is applied, so for ["memberId=7",
            // "code=10000000"] the member id is still stored; only the exact whole pair matches,
            // so "code=10000001" or " code=10000000" does not.
            isSuccess |= "code=10000000".equalsIgnoreCase(param);
        }

        for (String param : params) {
            // The limit of 2 keeps any further "=" inside the value, so "userToken=ab=c" gives
            // value "ab=c"; a pair with no "=" is logged and skipped.
            String[] keyValue = param.split("=", 2);
            if (keyValue.length != 2) {
                Log.d(TAG, "[" + TAG + "] loginResult invalid pair=" + param);
                continue;
            }

            String key = keyValue[0];
            String value = keyValue[1];

            // the user token is not written to the log
            Log.d(TAG, "[" + TAG + "] loginResult pair key=" + key + " value="
                    + ("userToken".equalsIgnoreCase(key) ? "***" : value));
            // Each code pair shows its own toast and is never stored, whatever the overall
            // outcome.
            if ("code".equalsIgnoreCase(key)) {
                if (!"10000000".equalsIgnoreCase(value)) {
                    ToastUtils.showToastWithOffset(this, "操作失败", 2000);
                } else {
                    ToastUtils.showToastWithOffset(this, "登录成功", 2000);
                }
                continue;
            }
            if (!isSuccess) {
                continue;
            }

            // With auth enabled, the member id doubles as the channel id passed to authUser, which
            // runs before the id is stored.
            if ("memberId".equalsIgnoreCase(key)) {
                if (MemberDelegate2.getInstance().isBesTvAuthEnabled()) {
                    authUser(value);
                }

                ConfigManager.getUserBean().setMemberId(value);
                memberId = value;
                continue;
            }

            if ("userToken".equalsIgnoreCase(key)) {
                ConfigManager.getUserBean().setUserToken(value);
                userToken = value;
                continue;
            }

            if ("uid".equalsIgnoreCase(key)) {
                ConfigManager.getUserBean().setUid(value);
                continue;
            }
            if ("wxUnionId".equalsIgnoreCase(key)) {
                ConfigManager.getUserBean().setWxUnionId(value);
                continue;
            }


            if ("phone".equalsIgnoreCase(key)) {
                ConfigManager.getUserBean().setPhone(value);
                continue;
            }

        }
        // Sent once after all pairs are applied, so listeners see a fully filled user bean.
        if (isSuccess) {
            AppCommon.getInstance().sendLoginBroadcast();
        }
        Log.d(TAG, "[" + TAG + "] loginResult end isSuccess=" + isSuccess + ", memberId=" + memberId + ", userToken="
                + (TextUtils.isEmpty(userToken) ? userToken : "***") + ", toBuy=" + toBuy);
        // 关闭log in web view
        if (!toBuy || !isSuccess || TextUtils.isEmpty(memberId)) {
            // The page stays open only when it was opened to buy, the login succeeded and a member
            // id arrived; every other case closes it here.
            finish();
        }

    }

    /**
     * Returns true when the page consumed the key. If the bridge intercepts back, the page's own
     * onBackPressed() script runs instead of history navigation. With extra go-back set, two
     * history steps are taken; if only one existed, the first step still happens and false is
     * returned, so the activity also handles the key.
     */
    private boolean handleWebBackPress() {
        if (epgBridge.isInterceptBackKey()) {
            webView.loadUrl(String.format("javascript:%1$s", "onBackPressed()"));
            Log.d(TAG, "onAppBackPressed  onBackPressed()");
            return true;
        }
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            if (epgBridge.isExtraGoBack()) {
                LogUtils2.i(TAG, "onBackPressed: isExtraGoBack");
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * At least two pairs are required, yet only the first is checked: "result=1&orderId=9"
     * succeeds and finishes, while "orderId=9&result=1" or a lone "result=1" shows the failure
     * toast.
     */
    private void handlePayResult(String[] params) {
        if (params.length < 2) {
            ToastUtils.showToastWithOffset(this, "操作失败", 2000);
            return;
        }
        String key, value;
        String[] pair = params[0].split("=", 2);
        key = pair[0];
        // A first pair with no "=" gets an empty value, which then fails the "1" check.
        value = pair.length > 1 ? pair[1] : "";

        if ("result".equalsIgnoreCase(key) && "1".equalsIgnoreCase(value)) {
            ToastUtils.showToastWithOffset(this, "支付成功", 2000);
            AppCommon.getInstance().sendPayBroadcast(true);
            finish();
            return;
        }
        ToastUtils.showToastWithOffset(this, "操作失败", 2000);
    }

    /**
     * Only order pages call this, from onCreate; the result is stored in popup for onBackPressed
     * to use later.
     */
    private void loadPopupList() {
        HttpClient.postJson(ApiEndpoints.popupPageUrl,
                new PopupListRequest(5),
                new BeanCallback<PopupListResponse>(PopupListResponse.class) {

                    @Override
                    public void onSuccess(PopupListResponse response) {

                        if (response.popups != null && response.popups.size() > 0) {
                            // Keeps the first entry whose layer beats every earlier one, starting
                            // from 0: layers [2, 5, 5] pick index 1; if no layer is above 0, index
                            // 0 is kept, so the first popup is chosen.
                            int layer = 0;
                            int cindex = 0;
                            for (int i = 0; i < response.popups.size(); i++) {
                                if (response.popups.get(i).layer <= layer) continue;

                                layer = response.popups.get(i).layer;
                                cindex = i;
                            }
                            popup = response.getPopups().get(cindex);
                        }

                    }
                });
    }


    /**
     * Runs any non-empty key as page JavaScript; the event is ignored when the WebView is gone
     * after onDestroy.
     */
    @Subscribe
    public void onWebLoadJavascriptEvent(KeyHolder load) {
        Log.i(TAG, "WebLoadJavascriptEvent " + load.getKey());
        if (!TextUtils.isEmpty(load.getKey())) {
            if (webView != null) {
                webView.loadUrl(String.format("javascript:%1$s", load.getKey()));
            }
        }
    }

    /**
     * Created in init and set to null in onDestroy; reloadUrl relies on that null to skip a retry
     * after destruction.
     */
    protected WebView webView;
    private View loadingView;
    /**
     * The error overlay; non-null only while it is attached to frameLayout.
     */
    View refreshView;
    private LoginReceiver loginReceiver;
    private AppJsBridgeDelegate epgBridge;

    /**
     * The first call builds and shows the popup. A call while popupDialog is set dismisses it and
     * finishes the activity, so the popup is shown at most once per exit attempt.
     */
    private void togglePopupDialog() {
        if (popupDialog == null) {//首次进来
            popupDialog = CommonFragmentDialog.newInstance()
                    .setLayoutRes(R.layout.dialog_layout_buy_pop_up)
                    .setConvertListener((holder, dialog) -> bindPopupView(holder, dialog));
            popupDialog.setOnBackClickListener(() -> {
                dismissPopupAndFinish();
            });
            popupDialog.setSize(-1, -1);
            popupDialog.showDialog(getSupportFragmentManager());
            Log.d(TAG, "show()");
        } else {
            popupDialog.dismiss();
            Log.d(TAG, "dismiss()");
            popupDialog = null;
            finish();
        }
    }

    /**
     * Page handling wins first; without a popup the default back runs. A popup with rule other
     * than 1 is shown on every exit attempt. A popup with rule 1 is shown only when no record
     * exists under today's key, and later attempts exit directly.
     */
    @Override
    public void onBackPressed() {
        if (handleWebBackPress()) {
            return;
        } else if (popup != null) {
            if (popup.rule != 1) {//直接弹
                togglePopupDialog();
            } else {
                String currentDay = DateUtil.currentDate();
                String eleId = popup.getEleId();
                // The key joins DateUtil.currentDate() with the element id, so a new record is
                // needed whenever either part changes.
                String key = currentDay + eleId;
                boolean has = Storage.getBoolean(key, Boolean.FALSE);
                if (!has) {//没有记录
                    Storage.put(key, Boolean.TRUE);
                    togglePopupDialog();
                } else {//之前已经弹出来过  不在弹
                    super.onBackPressed();
                }
            }
        } else {//直接退出
            super.onBackPressed();
        }
    }

    private FocusLayout focusLayout;
    Drawable focusDrawable;

    /**
     * Order matters: the layout must supply frameLayout before init adds the WebView,
     * readIntentExtras must set url before init loads it, and initBroadcast needs toBuy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // On API 26 and above the orientation fix runs before super.onCreate;
        // setRequestedOrientation below ignores requests under the same condition.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            if (OrientationCompat.needsFix(this)) {
                OrientationCompat.fix(this);
            }
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_webview);
        frameLayout = findViewById(R.id.frame_layout);
        IThirdPay delegate = MemberDelegate2.getInstance().getThirdPay();
        if (delegate != null) {
            delegate.onCreate();
        }
        readIntentExtras();
        init();
        initBroadcast();

        // Types 3 and 4 shrink the window to 80% of the display on each side: a 1920x1080 display
        // gives 1536x864, or 1920x864 when the channel asks for full-width dialogs.
        if (pageType == 3 || pageType == 4) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.8);
            params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
            if (ChannelManager.getInstance().isFullWidthDialog()) {
                params.width = getWindowManager().getDefaultDisplay().getWidth();
            }
            getWindow().setAttributes(params);
            View rootView = findViewById(android.R.id.content);

            // A resource id of 0 means no background; a drawable found here is also attached
            // through FocusLayout, which releases itself on stop.
            if (getDefaultBackgroundRes() != 0) {
                focusDrawable = getResources().getDrawable(getDefaultBackgroundRes());
            }
            if (focusDrawable != null) {
                focusLayout = FocusLayout.getInstance(this);
                focusLayout.setDrawable(focusDrawable);
                if (!focusLayout.isAttached()) {
                    focusLayout.attach(getWindow());
                    focusLayout.setAutoReleaseOnStop(true);
                }
            }
            // Called even with a null drawable, which leaves the content view with no background.
            setViewBackground(rootView, focusDrawable);
        } else if (pageType == PAGE_TYPE_ORDER) {
            // Sounds started here are released in onPause for these two page types.
            SoundPoolUtil.getInstance().playRaw(R.raw.order_price);
            loadPopupList();
        } else if (pageType == PAGE_TYPE_LOGIN) {
            SoundPoolUtil.getInstance().playRaw(R.raw.login_page);
        }
    }

    /**
     * Holds the activity weakly so the registered receiver does not keep a finished activity
     * alive.
     */
    private static class LoginReceiver extends BroadcastReceiver {

        /**
         * Stops repeated loginInit broadcasts to the same receiver from opening the buy page more
         * than once.
         */
        private boolean isOpenActivity;
        private WeakReference<Activity> activity;

        LoginReceiver(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils2.i(TAG, "onReceive: " + action);
            if (("loginInit").equals(action)) {//登陆初始化
                Activity activity = this.activity.get();
                boolean data = intent.getBooleanExtra("data", false);
                LogUtils2.i(TAG, "onReceive: loginInit= " + data + " isOpenActivity:" + isOpenActivity);
                // Only a true "data" extra with the activity still reachable does anything; every
                // other broadcast is ignored.
                if (data && activity != null) {//如果登陆成功
                    if (!isOpenActivity) {
                        // When a video page is open and the user is already a VIP member, the buy
                        // page is skipped and this activity just closes.
                        Activity videoActivity = ActivityListManager.getInstance().getActivity(VideoActivity.class.getSimpleName());
                        if (videoActivity != null) {//视频页面
                            if (ConfigManager.getUserBean().isVipAndMember()) {
                                LogUtils2.i(TAG, "在视频页登录会员账号 不在进入订购页");
                                if (!activity.isFinishing()) {
                                    activity.finish();
                                }
                                return;
                            }
                        }
                        isOpenActivity = true;
                        // Uses the static fields from readIntentExtras together with the stored
                        // member id.
                        MemberDelegate.openBuyWebWithParams(activity, ConfigManager.getProjectBean().getProject(),
                                entryType, resCode, ConfigManager.getUserBean().getMemberId(),
                                productCode, "", "");
                    }

                    // just finish current Activity
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    return;
                }
                return;
            }

        }
    }

    /**
     * Registered only for pages opened to buy. Senders must hold the memberName permission, and on
     * API 33+ the receiver is not exported to other apps.
     */
    private void initBroadcast() {
        LogUtils2.i(TAG, "initBroadcast: toBuy:" + toBuy);
        if (toBuy) {
            loginReceiver = new LoginReceiver(this);
            IntentFilter intentFilter = new IntentFilter("loginInit");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(loginReceiver, intentFilter, BroadcastConstants.memberName, null, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(loginReceiver, intentFilter, BroadcastConstants.memberName, null);
            }
        }
    }

    /**
     * The thirdPay hook gets the activity for cleanup. The WebView is detached and blanked, its
     * JavaScript and clients are dropped, and it is cleared and destroyed. Nulling it turns a
     * pending reloadUrl into a no-op. The receiver is unregistered only if initBroadcast created
     * it, and the auth broadcast is sent on every destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        IThirdPay thirdPay = MemberDelegate2.getInstance().getThirdPay();
        if (thirdPay != null) {
            thirdPay.onDestroy(this);
        }
        frameLayout.removeAllViews();

        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            webView.setVisibility(View.GONE);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            webView.freeMemory();
            webView.destroy();
            webView = null;
        }
        handler5 = null;
        if (epgBridge != null) {
            epgBridge.release();
        }
        epgBridge = null;
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
        }
        loginReceiver = null;
        AppCommon.getInstance().sendAuthBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pageType == PAGE_TYPE_ORDER || pageType == PAGE_TYPE_LOGIN) {
            SoundPoolUtil.getInstance().destroy(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IThirdPay delegate = MemberDelegate2.getInstance().getThirdPay();
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Passes results on to the third-party pay delegate, which may have started the other
     * activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IThirdPay thirdPay = MemberDelegate2.getInstance().getThirdPay();
        if (thirdPay != null) {
            thirdPay.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Orientation requests are dropped on API 26+ when the compatibility fix applies, matching the
     * fix done in onCreate.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            if (OrientationCompat.needsFix(this)) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Loads the URL and schedules one reloadUrl three seconds later; that retry does nothing if
     * any page has started by then, which also holds for every refresh after the first start.
     */
    protected void loadUrlWithRetry() {
        Log.d("MBaseActivity", "init: URL= " + url);
        webView.stopLoading();
        webView.loadUrl(url);
        DelayedExecutor.getInstance().postDelayed(this::reloadUrl, 3000);
    }

    @Override
    protected boolean isFocusTrackingEnabled() {
        return false;
    }

    /**
     * The WebView uses the application context and goes in at index 0, so the loading and refresh
     * overlays added later sit above it.
     */
    protected void init() {
        webView = new WebView(getApplicationContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(webView, 0, params);

        loadingView = View.inflate(this, R.layout.loading_layout, null);
        if (loadingView.getParent() == null) {
            frameLayout.addView(loadingView);
        }

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSavePassword(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        ws.setBlockNetworkImage(false);
        webView.setVerticalScrollbarOverlay(true);
        webView.canGoBack();
        epgBridge = new AppJsBridgeDelegate(this);
        EpgLogDelegate jsDelegate = EpgLogDelegate.getInstance();
        jsDelegate.setWebView(webView);
        epgBridge.setEpgLogDelegate(jsDelegate);

        // The same bridge object is exposed under two JavaScript names, so pages can call it under
        // either.
        webView.addJavascriptInterface(epgBridge, "AndroidAppWeb");
        webView.addJavascriptInterface(epgBridge, "dr_android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils2.d(TAG, "title:" + title);

                // Any title containing one of these substrings, anywhere, swaps the page for
                // about:blank and shows the refresh overlay; "Error loading page" triggers it.
                if (title.contains("404")
                        || title.contains("500")
                        || title.contains("Error")
                        || title.contains("not available")) {
                    view.loadUrl("about:blank");  // 避免出现默认的错误界面
                    showRefreshView();
                }
            }

        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                LogUtils2.i(TAG, "onPageFinished: " + url);
                super.onPageFinished(view, url);

                // Removing a view that is no longer a child does nothing, so later page loads pass
                // through harmlessly.
                frameLayout.removeView(loadingView);

                // The error path itself loads about:blank, so skipping "about" URLs keeps the
                // overlay it just showed; only a real page removes it.
                if (refreshView != null && !TextUtils.isEmpty(url) && !url.startsWith("about")) {
                    frameLayout.removeView(refreshView);
                    refreshView = null;
                }

                // Order pages announce completion over EventBus only for logged-in users.
                if (MemberDelegate2.getInstance().isLoggedIn() && pageType == PAGE_TYPE_ORDER) {
                    EventBus.getDefault().post(new PageLoadedEvent());
                }
                // Runs after every finished page, including about:blank.
                disableInputFocus(view);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                pageStarted = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
                LogUtils2.i(TAG, "onReceivedError: " + error.getDescription() + " " + error.getErrorCode());
                // Only main-frame failures show the overlay; failed images or scripts are just
                // logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {

                    // 显示无法显示信息
                    showRefreshView();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                LogUtils2.i(TAG, "onReceivedSslError: " + sslError.getUrl() + " " + sslError.toString());
                // The load is cancelled without showing the refresh overlay from here.
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils2.i(TAG, "shouldOverrideUrlLoading: " + url);
                if (TextUtils.isEmpty(url)) {
                    return true;
                }

                if (url.startsWith("activity")) {
                    String[] urlComponents = url.split("\\?", 2);
                    if (urlComponents.length >= 2) {
                        String query = urlComponents[1];
                        LogUtils2.i(TAG, "rawQuery=" + query);

                        String[] params = query.split("&");
                        if (pageType == PAGE_TYPE_LOGIN) {
                            handleLoginResult(query, params);
                        } else if (pageType == PAGE_TYPE_ORDER) {
                            handlePayResult(params);
                        }
                    } else {
                        LogUtils2.i(TAG, "[" + TAG + "] callback without query string");
                    }

                    //如果为订购activity 则不关闭本activity
                    if (!toBuy) {
                        // This adds to the handlers' own finish calls, so a login callback on a
                        // non-buy page always closes.
                        finish();
                    }
                    return true;
                } else {
                    // Every other URL loads in this WebView rather than an outside browser.
                    view.loadUrl(url);
                }

                return true;
            }
        });
        webView.setBackgroundColor(getResources().getColor(R.color.white));


        loadUrlWithRetry();
    }

    /**
     * A drawable with constant state is copied and mutated so this view's changes do not reach
     * other holders of the same state; one without constant state is used as is.
     */
    private void setViewBackground(View view, Drawable drawable) {
        if (view != null) {
            Drawable drawable2 = (drawable == null || drawable.getConstantState() == null) ? drawable
                    : drawable.getConstantState().newDrawable().mutate();
            view.setBackground(drawable2);
        }
    }

    /**
     * Builds the overlay at most once. It is attached only when the layout has the refresh button,
     * which then takes focus so a remote can press it at once.
     */
    @MainThread
    private void showRefreshView() {
        //显示刷新按钮
        if (refreshView == null) {
            LogUtils2.d(TAG, "add refresh view");
            refreshView = View.inflate(this, R.layout.loading_timeout_layout, null);
            View ib_refresh = refreshView.findViewById(R.id.ib_refresh);
            if (ib_refresh != null) {
                ib_refresh.setClickable(true);
                ib_refresh.setFocusable(AppContextHolder.isFocusEnabled());
                ib_refresh.setEnabled(true);
                ib_refresh.setOnClickListener(v -> {
                    onRefreshClicked(v);
                });
                frameLayout.addView(refreshView);
                ib_refresh.requestFocus();

            }

        }
    }

    /**
     * Reloads through the retry path; the overlay is removed by onPageFinished once a real page
     * loads.
     */
    private void onRefreshClicked(View v) {

        loadUrlWithRetry();

    }

    private void reloadUrl() {
        // the activity may already be destroyed when the delayed retry runs
        if (pageStarted || webView == null) {
            return;
        }
        // The retry reloads the same URL, but first clears history, form data, cache and, on API
        // 21+, all cookies.
        String secondUrl = url;
        LogUtils2.d(TAG, "goLinuxView: reset URL= " + secondUrl);
        this.url = secondUrl;
        webView.clearHistory();
        webView.clearFormData();
        webView.clearCache(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
        webView.stopLoading();
        webView.loadUrl(secondUrl);
    }

    /**
     * 关闭输入框焦点
     */
    private void disableInputFocus(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var inputs = document.getElementsByTagName('input');" +
                "for(var i=0;i<inputs.length;i++){" +
                "inputs[i].addEventListener('focus', function(e) { e.preventDefault(); });" +
                "inputs[i].addEventListener('click', function(e) { e.preventDefault(); });" +
                "inputs[i].setAttribute('readonly', 'readonly');" +
                "inputs[i].style.pointerEvents = 'none';" +
                "}" +
                "var textareas = document.getElementsByTagName('textarea');" +
                "for(var i=0;i<textareas.length;i++){" +
                "textareas[i].addEventListener('focus', function(e) { e.preventDefault(); });" +
                "textareas[i].addEventListener('click', function(e) { e.preventDefault(); });" +
                "textareas[i].setAttribute('readonly', 'readonly');" +
                "textareas[i].style.pointerEvents = 'none';" +
                "}" +
                "})()");
    }


    /**
     * With no intent every field keeps its Java default, so pageType stays 0 and url stays null; a
     * missing page type extra means PAGE_TYPE_LOGIN.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(EXTRA_URL);
            pageType = intent.getIntExtra(EXTRA_PAGE_TYPE, PAGE_TYPE_LOGIN);
            canGoBack = intent.getBooleanExtra(EXTRA_CAN_GO_BACK, false);
            toBuy = intent.getBooleanExtra(EXTRA_TO_BUY, false);
            entryType = intent.getIntExtra(EXTRA_ENTRY_TYPE, 0);
            resCode = intent.getStringExtra(EXTRA_RES_CODE);
            productCode = intent.getStringExtra(EXTRA_PRODUCT_CODE);
        }
    }

}
