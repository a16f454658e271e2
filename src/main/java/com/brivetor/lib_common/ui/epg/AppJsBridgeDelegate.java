/*
 * Exposes a JavaScript bridge that lets a web page inside a BaseActivity close the activity, read
 * user and membership state, start payment, login and member-order screens, navigate to content,
 * fire HTTP requests and keep a per-day answer count. Most calls forward to the activity's
 * navigator and recorder, to the global ConfigManager user and project beans, or to the delegate
 * held by PayDelegateHolder. Asynchronous results go back to the page through the base class's JS
 * listener, wrapped in an ActionCallback labelled with the action name. The page sets two flags
 * here, and the answer count lives in the MMKV store.
 */
package com.brivetor.lib_common.ui.epg;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.RequiresApi;

import com.prisazo.libweb.delegate.WebBridge;
import com.prisazo.libweb.util.IntentUtil;
import com.prisazo.libweb.util.SystemPropertyUtil;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ElementVo;
import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.bean.req.RenewRequest;
import com.brivetor.lib_common.ui.web.ActionCallback;
import com.brivetor.lib_common.ui.web.PayDelegateHolder;
import com.brivetor.lib_member.act.MBaseActivity;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.HttpClientUtil;
import com.brivetor.utils.LogUtils2;

import com.brivetor.lib_common.constant.ConfigManager;
import jsbridge.JsInterface;
import app.channel.Storage;

@RequiresApi(api = 15)
public class AppJsBridgeDelegate extends WebBridge implements JsInterface {
    private static final String TAG = "AppJavaScriptDelegate";
    /**
     * Set and read only by the page through setShowProgressBar and isShowProgressBar; no Java code
     * here acts on it.
     */
    private boolean mShowProgressBar;
    private boolean mIntercept;
    /**
     * Request code passed to startActivityForResult in openThirdAppAction, so the third-party
     * result returns to the activity's onActivityResult under this code.
     */
    private int mRequestCode = 1;
    /**
     * Navigation, click recording and finish calls all go through this activity.
     */
    private BaseActivity mActivity;


    public AppJsBridgeDelegate(BaseActivity mActivity) {
        super(mActivity);
        this.mActivity=mActivity;
        setInterceptBackKey(false);
    }

    @JavascriptInterface
    public void back(int type) {
        // Only type 1 closes the page; any other value is ignored.
        if (type == 1) {
            mActivity.finish();
        }
    }

    @JavascriptInterface
    public void close(String value) {
        Log.d(TAG, "close: called by js");
        TextUtils.isEmpty(value);
        // Finishes the activity whatever value is passed, including null or empty.
        mActivity.finish();
    }

    /**
     * Extends the current member's VIP period by the given number of days.
     */
    public void renewVip(int days) {
        // It lacks @JavascriptInterface, and in this class it is called only from goAddVipDate for
        // users who are already members.
        RenewRequest request = new RenewRequest();
        request.setAddDay(days);
        request.setMemberId(ConfigManager.getUserBean().getMemberId());
        request.setProject(ConfigManager.getProjectBean().getProject());
        request.setStatus(1);
        // Nothing is reported back to the page from this callback; errors and raw bodies go to the
        // BeanCallback defaults.
        HttpClient.postJson(CommonHost.HOST_UBP + "product/member/set", request,
                new BeanCallback<Response>(Response.class) {
            @Override
            public void onSuccess(Response response) {
                if (response != null) {
                    response.getCode();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
            }

            @Override
            public void onResponse(String body, int id) {
                super.onResponse(body, id);
            }
        });
    }

    /**
     * Returns the stored answer count only if it was saved today.
     */
    @JavascriptInterface
    public String getAnswerNumber() {
        Storage.MmkvStore store = Storage.MmkvStore;
        // web_date defaults to 0 when never set, which is not today, so a fresh install gets the
        // empty string; a count saved yesterday also reads as empty.
        if (DateUtil.isSameDay(store.getLong("web_date", 0L), System.currentTimeMillis())) {
            return store.getString("AswerNumber", "");
        }
        return "";
    }

    @JavascriptInterface
    public void getHttpClient(String url) {
        // The listener is set on HttpClientUtil before the request so the response goes to this
        // bridge's JS listener rather than one set earlier.
        HttpClientUtil.setListener(getJsListener());
        HttpClientUtil.get(url);
    }

    @JavascriptInterface
    public void getHttpClientPost(String url, String body) {
        // Same listener step as getHttpClient, for a POST carrying the page-supplied body.
        HttpClientUtil.setListener(getJsListener());
        HttpClientUtil.post(url, body);
    }

    @JavascriptInterface
    public String getMemberId() {
        LogUtils2.e("xiao-------" + ConfigManager.getUserBean().getMemberId());
        return ConfigManager.getUserBean().getMemberId();
    }

    @JavascriptInterface
    public String getUser(String json) {
        LogUtils2.log(TAG, "getUser: " + json);
        // The User label tags the callback so later results reach the page's listener under that
        // action, while the delegate's direct return value also goes back to JavaScript.
        ActionCallback callback = new ActionCallback("User", getJsListener());
        return PayDelegateHolder.getDelegate().getUserInfo(json, callback);
    }

    @JavascriptInterface
    public String getUserId() {
        return PayDelegateHolder.getDelegate().getUserId();
    }

    @JavascriptInterface
    public String getValue(String key) {
        // Reads the system property named by the page, exactly as SystemPropertyUtil returns it.
        return SystemPropertyUtil.getProperty(key);
    }

    @JavascriptInterface
    public void getplayUrl(String json) {
        LogUtils2.log(TAG, "getplayUrl: " + json);
        // The play URL reaches the page only through the PlayUrl callback; nothing is returned
        // directly.
        ActionCallback callback = new ActionCallback("PlayUrl", getJsListener());
        PayDelegateHolder.getDelegate().getPlayUrl(json, callback);
    }

    @JavascriptInterface
    public void goAddVipDate(int days) {
        // Members get a renewal request; a non-member for whom isVipAndMember is false is sent to
        // member order type 4; a non-member for whom isVipAndMember is true gets no action.
        if (ConfigManager.getUserBean().isMember()) {
            renewVip(days);
        } else if (!ConfigManager.getUserBean().isVipAndMember()) {
            mActivity.navigator.openMemberOrder(4, "");
        }
    }

    /**
     * Always returns true, as does isAndroidAppWeb below, so the page can branch on these probes.
     */
    @JavascriptInterface
    public boolean inAppMultProductOrder() {
        return true;
    }

    @JavascriptInterface
    public boolean isAndroidAppWeb() {
        return true;
    }

    @JavascriptInterface
    public String isLogin() {
        LogUtils2.log(TAG, "isLogin: ");
        // Answers with the member id string, not a boolean, so the page gets the same value as
        // getMemberId.
        return ConfigManager.getUserBean().getMemberId();
    }

    @JavascriptInterface
    public boolean isShowProgressBar() {
        return mShowProgressBar;
    }

    @JavascriptInterface
    public boolean isVip() {
        return ConfigManager.getUserBean().isVIP();
    }

    @Override
    @JavascriptInterface
    public void killProgress() {
        LogUtils2.log(TAG, "killProgress: ");
        Log.i(TAG, "AppJavaScriptDelegate: sendExitBroadcast");
        // Sends the app-wide exit broadcast through the AppCommon singleton instead of only
        // finishing this activity.
        AppCommon.getInstance().sendExitBroadcast();
    }

    @Override
    @JavascriptInterface
    public void onClickElement(String json) {
        // Null or empty JSON is dropped before Gson parsing.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        ElementVo vo = new Gson().fromJson(json, ElementVo.class);
        // The click is recorded with the element's type and value before navigating; openAndroid
        // performs the same navigation without a record.
        PageOnclickRecordBean bean = mActivity.createDefaultPageRecord();
        bean.setType(vo.getEleType());
        bean.setValue(vo.getEleValue());
        mActivity.recorder.recordOnclick(bean);
        mActivity.navigator.skipByTypeValueRes(vo.getEleType(), vo.getEleValue(), vo.getResType());
    }

    @JavascriptInterface
    public void openActivity(String action) {
        LogUtils2.log(TAG, "openActivity: ");
        // Implicit intent with only an action set, so the system picks the activity that handles
        // it.
        Intent intent = new Intent();
        intent.setAction(action);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void openAndroid(String json) {
        Log.d(TAG, "===elememtVo" + json);
        // Parsing and navigation errors are caught and printed here, so bad JSON from the page
        // does not propagate out of the bridge call.
        try {
            if (!TextUtils.isEmpty(json)) {
                ElementVo vo = new Gson().fromJson(json, ElementVo.class);
                mActivity.navigator.skipByTypeValueRes(vo.getEleType(), vo.getEleValue(), vo.getResType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openElementVo(String eleType, String eleValue, int resType, int freeFlag, String source,
                              String sourcePage, String eleId, int flag) {
        LogUtils2.log(TAG,
                "openElementVo: eleType = " + eleType + " eleValue = " + eleValue + " resType = " + resType
                + " freeFlag = " + freeFlag + " source = " + source + " sourcePage = " + sourcePage
                + " eleId = " + eleId);
        // Only eleType, eleValue and resType drive recording and navigation; freeFlag, source,
        // sourcePage and eleId appear only in the log line.
        PageOnclickRecordBean bean = mActivity.createDefaultPageRecord();
        bean.setType(eleType);
        bean.setValue(eleValue);
        mActivity.recorder.recordOnclick(bean);
        mActivity.navigator.skipByTypeValueRes(eleType, eleValue, resType);
    }

    @JavascriptInterface
    public void openLoginWeb() {
        // Opens login with false, whereas the three-argument toLogin passes true.
        mActivity.navigator.openLogin(false);
    }

    @Override
    @JavascriptInterface
    public void openPay(String json) {
        ActionCallback callback = new ActionCallback("Pay", getJsListener());
        // The order is placed by the PayDelegateHolder delegate against this activity, and its
        // outcome comes back through the Pay callback.
        PayDelegateHolder.getDelegate().order(mActivity, json, callback);
    }

    @Override
    @JavascriptInterface
    public boolean openThirdAppAction(String action, String extras) {
        try {
            Intent intent = new Intent();
            // Extras are filled from the page's string before the action is set; failures here or
            // in starting the activity, such as no app handling the action, land in the catch.
            IntentUtil.fillExtras(extras, intent);
            intent.setAction(action);
            mActivity.startActivityForResult(intent, mRequestCode);
            return true;
        } catch (Exception e) {
            // The error reaches the page only when a JS listener exists; the false return reports
            // the failure either way.
            if (getJsListener() != null) {
                getJsListener().onError("openThirdAppAction = " + e.getMessage());
            }
            return false;
        }
    }

    @JavascriptInterface
    public void pay(String order) {
        Log.d(TAG, "order: " + order);
        // Null or empty orders are ignored; otherwise MemberDelegate runs the payment with this
        // activity.
        if (!TextUtils.isEmpty(order)) {
            MemberDelegate.getInstance().pay(mActivity, order);
        }
    }

    @JavascriptInterface
    public void playList(String code) {
        Log.d(TAG, "===playList");
        // Playlists use the fixed type plist with the project's resType, while playRes uses res.
        mActivity.navigator.skipByTypeValueRes("plist", code, ConfigManager.getProjectBean().getResType());
    }

    @JavascriptInterface
    public void playRes(String code) {
        Log.d(TAG, "===playRes");
        mActivity.navigator.skipByTypeValueRes("res", code, ConfigManager.getProjectBean().getResType());
    }

    @Override
    @JavascriptInterface
    public void reqAuth(String json) {
        LogUtils2.log(TAG, "reqAuth: " + json);
        ActionCallback callback = new ActionCallback("Auth", getJsListener());
        PayDelegateHolder.getDelegate().auth(json, callback);
    }

    @JavascriptInterface
    public void setAnswerNumber(String number) {
        Storage.MmkvStore store = Storage.MmkvStore;
        // The timestamp is written with the count so getAnswerNumber can discard counts saved on
        // an earlier day.
        store.put("web_date", System.currentTimeMillis());
        store.put("AswerNumber", number);
    }

    @JavascriptInterface
    public void setIntercept(boolean intercept) {
        LogUtils2.log(TAG, "setIntercept: " + intercept);
        this.mIntercept = intercept;
    }

    @JavascriptInterface
    public void setShowProgressBar(boolean showProgressBar) {
        this.mShowProgressBar = showProgressBar;
    }

    @JavascriptInterface
    public void ssoOrder() {
        Log.d(TAG, "===ssoOrder");
        // This form opens member order type 2 with a null value; ssoOrder(value) uses type 3 and
        // ssoOrder(value, type) passes both through.
        mActivity.navigator.openMemberOrder(2, null);
    }

    @JavascriptInterface
    public int subsPayment(String json) {
        LogUtils2.log(TAG, "subsPayment: " + json);
        // Delegates to the JSON openPay and always returns 0, whatever the order outcome.
        openPay(json);
        return 0;
    }

    @JavascriptInterface
    public void toLogin(String value, int type, String extra) {
        Log.d(TAG, "toLogin: " + value + "-" + type + "-" + extra);
        // Login opens first, and the current activity closes only when it is an MBaseActivity.
        this.mActivity.navigator.openLogin(true);
        BaseActivity activity = this.mActivity;
        if (activity instanceof MBaseActivity) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void openPay(String resCode, String sourcePage, String operateId, String eleId, int type) {
        LogUtils2.log(TAG,
                "openPay: resCode = " + resCode + " sourcePage = " + sourcePage + " operateId = " + operateId
                + " eleId = " + eleId);
        // sourcePage, operateId and eleId are only logged; type and resCode choose the member
        // order screen.
        mActivity.navigator.openMemberOrder(type, resCode);
    }

    @JavascriptInterface
    public void ssoOrder(String value, int type) {
        Log.d(TAG, "ssoOrder:" + value + "==" + type);
        mActivity.navigator.openMemberOrder(type, value);
    }

    @JavascriptInterface
    public void close() {
        LogUtils2.log(TAG, "close: ");
        // Same effect as close(String).
        mActivity.finish();
    }

    @JavascriptInterface
    public void openPay(String resCode, String sourcePage, String operateId, String eleId, int type, String extra) {
        // Unlike the five-argument form, this opens the member purchase screen and passes extra
        // along; sourcePage, operateId and eleId are ignored.
        mActivity.navigator.openMemberPurchase(type, resCode, extra);
    }

    @JavascriptInterface
    public void ssoOrder(String value) {
        Log.d(TAG, "ssoOrder:" + value + "==");
        mActivity.navigator.openMemberOrder(3, value);
    }

    @JavascriptInterface
    public void toLogin(String value, int type) {
        Log.d(TAG, "toLogin");
        // Unlike the three-argument toLogin, this goes through MemberDelegate.openLoginOrPay and
        // always finishes the activity afterwards.
        MemberDelegate.openLoginOrPay(mActivity, true, value, type, null, "", "");
        mActivity.finish();
    }
}
