/*
 * Bridges a web page to the hosting BaseActivity: each @JavascriptInterface method is called from
 * page script and turns into navigation, payment, login, storage or HTTP work on the activity and
 * on shared singletons. Most calls go through mContext.navigator, and element clicks are also
 * logged through mContext.recorder before navigating. Payment and user queries go to
 * PayDelegate.getPayInterface() with a GenOnCallback labelled per operation and carrying the base
 * class's log delegate. Several method names are overloaded and differ only in argument count.
 */
package com.brivetor.lib_common.ui.epg;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.RequiresApi;

import com.prisazo.libweb.a.i0;
import com.prisazo.libweb.d.d_2;
import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ElementVo;
import com.google.gson.Gson;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.bean.req.RenewRequest;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.web.GenOnCallback;
import com.brivetor.lib_common.ui.web.PayDelegate;
import com.brivetor.lib_member.act.MBaseActivity;
import com.brivetor.lib_member.delegate.MemberDelegate;
import com.brivetor.lib_member.delegate.OttPayDelegate;

import d.a.d.e_2;
import d.a.d.f_2;
import com.brivetor.utils.LogUtils2;
import app.channel.Storage;

@RequiresApi
public class AppJavaScriptDelegate extends i0 {

    private static final String TAG = "AppJavaScriptDelegate";
    private boolean isIntercept;
    private BaseActivity mContext;
    /**
     * Fixed request code that openThirdAppAction passes to startActivityForResult.
     */
    private int requestCode = 1;
    /**
     * Only stored and returned, through setShowProgressBar and isShowProgressBar.
     */
    private boolean isShowProgressBar;

    /**
     * Keeps the activity because closing, navigation, click recording and activity launches all
     * act on it.
     */
    public AppJavaScriptDelegate(BaseActivity baseActivity) {
        super(baseActivity);
        this.mContext = baseActivity;
        setInterceptBackKey(false);
    }

    @JavascriptInterface
    public void close() {
        LogUtils2.infoWithTag(TAG, "close: ");
        mContext.finish();
    }

    /**
     * Constant answers the page can query; both this method and inAppMultProductOrder always
     * return true.
     */
    @JavascriptInterface
    public boolean isAndroidAppWeb() {
        return true;
    }

    @JavascriptInterface
    public boolean inAppMultProductOrder() {
        return true;
    }

    /**
     * Finishes the activity whatever the argument is, the same as the no-argument close.
     */
    @JavascriptInterface
    public void close(String arg) {
        Log.d(TAG, "close: called by js");
        TextUtils.isEmpty(arg);
        mContext.finish();
    }

    @JavascriptInterface
    public String getValue(String name) {
        return d_2.a(name);
    }

    /**
     * Asks AppCommon to send its exit broadcast rather than finishing just this activity.
     */
    @Override
    @JavascriptInterface
    public void killProgress() {
        Log.i(TAG, "killProgress: ");
        AppCommon.getInstance().sendExitBroadcast();
    }

    /**
     * Passes false to openLogin, whereas the three-argument toLogin passes true.
     */
    @JavascriptInterface
    public void openLoginWeb() {
        mContext.navigator.openLogin(false);
    }

    /**
     * #开通产品包
     * <p>
     *  * @param resCode:资源ID
     * 产品包的资源ID
     * <p>
     *  * @param sourcePage:来源页面
     * <p>
     *  * @param operateId: 针对一些联运方式会要求输入入参
     */
    @JavascriptInterface
    public void openPay(String resCode, String sourcePage, String operateId, String eleId, int payType) {
        // Only payType and resCode reach openMemberOrder; sourcePage, operateId and eleId are just
        // logged.
        LogUtils2.infoWithTag(TAG, "openPay: resCode = " + resCode + " sourcePage = " + sourcePage + " operateId = " + operateId + " eleId = " + eleId);
        mContext.navigator.openMemberOrder(payType, resCode);
    }

    /**
     * The six-argument form opens the purchase page instead, and passes its last string through
     * unchanged.
     */
    @JavascriptInterface
    public void openPay(String resCode, String sourcePage, String operateId, String eleId,int payType, String tencentPayExtra ) {
        mContext.navigator.openMemberPurchase(payType, resCode, tencentPayExtra);
    }

    /**
     * Records the click as a default page record overwritten with type and value, then navigates
     * by type, value and resType. freeFlag, source, sourcePage and eleId only appear in the log,
     * and popupFlag is not read.
     */
    @JavascriptInterface
    public void openElementVo(String eleType, String eleValue, int resType, int freeFlag, String source, String sourcePage, String eleId, int popupFlag) {
        LogUtils2.infoWithTag(TAG, "openElementVo: eleType = " + eleType + " eleValue = " + eleValue + " resType = " + resType + " freeFlag = " + freeFlag + " source = " + source + " sourcePage = " + sourcePage+ " eleId = " + eleId);
        PageOnclickRecordBean pageOnclickRecordBean = mContext.createDefaultPageRecord();
        pageOnclickRecordBean.setType(eleType);
        pageOnclickRecordBean.setValue(eleValue);
        mContext.recorder.recordOnclick(pageOnclickRecordBean);
        mContext.navigator.skipByTypeValueRes(eleType, eleValue, resType);
    }

    /**
     * Same record-then-navigate flow as openElementVo, but the element arrives as JSON. An empty
     * string does nothing, and a parse error is not caught here.
     */
    @JavascriptInterface
    public void onClickElement(String arg) {
        if (!TextUtils.isEmpty(arg)) {
            ElementVo elementVo = new Gson().fromJson(arg, ElementVo.class);
            PageOnclickRecordBean pageOnclickRecordBean = mContext.createDefaultPageRecord();
            pageOnclickRecordBean.setType(elementVo.getEleType());
            pageOnclickRecordBean.setValue(elementVo.getEleValue());
            mContext.recorder.recordOnclick(pageOnclickRecordBean);
            mContext.navigator.skipByTypeValueRes(elementVo.getEleType(), elementVo.getEleValue(), elementVo.getResType());
        }
    }

    /**
     * Parses the same JSON element shape but skips click recording, and any parse or navigation
     * exception is caught and printed.
     */
    @JavascriptInterface
    public void openAndroid(String elementVoStr) {
        Log.d(TAG, "===elememtVo" + elementVoStr);
        try {
            if (!TextUtils.isEmpty(elementVoStr)) {
                ElementVo elementVo = new Gson().fromJson(elementVoStr, ElementVo.class);

                mContext.navigator.skipByTypeValueRes(elementVo.getEleType(), elementVo.getEleValue(), elementVo.getResType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three ssoOrder overloads differ only in what they pass to openMemberOrder: a fixed pay
     * type 2 with null, a fixed 3 with the given product id, or the caller's pay type with the
     * product id.
     */
    @JavascriptInterface
    public void ssoOrder() {
        Log.d(TAG, "===ssoOrder");
        mContext.navigator.openMemberOrder(2, null);
    }


    @JavascriptInterface
    public void ssoOrder(String productId) {
        Log.d(TAG, "ssoOrder:" + productId + "==");
        mContext.navigator.openMemberOrder(3, productId);
    }


    @JavascriptInterface
    public void ssoOrder(String productId, int payType) {
        Log.d(TAG, "ssoOrder:" + productId + "==" + payType);
        mContext.navigator.openMemberOrder(payType, productId);
    }

    /**
     * Navigates with the fixed type "plist" and the project's configured resType; playRes below
     * does the same with the type "res".
     */
    @JavascriptInterface
    public void playList(String listCode) {
        Log.d(TAG, "===playList");
        mContext.navigator.skipByTypeValueRes("plist", listCode, ConfigManager.getProjectBean().getResType());
    }

    @JavascriptInterface
    public void playRes(String resCode) {
        Log.d(TAG, "===playRes");
        mContext.navigator.skipByTypeValueRes("res", resCode, ConfigManager.getProjectBean().getResType());
    }

    /**
     * Opens login with true, then finishes this activity only when it is an MBaseActivity;
     * otherwise the activity stays open.
     */
    @JavascriptInterface
    public void toLogin(String param, int isForce, String url) {
        Log.d(TAG, "toLogin: " + param + "-" + isForce + "-" + url);
        mContext.navigator.openLogin(true);
        if (mContext instanceof MBaseActivity) {
            mContext.finish();
        }

    }

    /**
     * Goes through MemberDelegate with the param and isForce values, and always finishes this
     * activity afterwards.
     */
    @JavascriptInterface
    public void toLogin(String param, int isForce) {
        Log.d(TAG, "toLogin");
        MemberDelegate.open2LoginWeb(mContext, true, param, isForce, null);
        mContext.finish();
    }

    /**
     * Hands the base class's log delegate to f_2 first and then the request arguments, in that
     * order.
     */
    @JavascriptInterface
    public void getHttpClientPost(String url, String data) {
        f_2.a(getEpgLogDelegate());
        f_2.a(url, data);
    }

    /**
     * Same order as the POST form, but with only a URL.
     */
    @JavascriptInterface
    public void getHttpClient(String url) {
        f_2.a(getEpgLogDelegate());
        f_2.a(url);
    }

    /**
     * Saves the number together with the current time; getAnswerNumber reads both back under the
     * same keys.
     */
    @JavascriptInterface
    public void setAnswerNumber(String number) {
        Storage.put("web_date", System.currentTimeMillis());
        Storage.put("AswerNumber", number);
    }

    /**
     * Returns the saved number only when e_2.a accepts the saved time against now. With nothing
     * saved the time defaults to 0, and any refusal gives an empty string.
     */
    @JavascriptInterface
    public String getAnswerNumber() {
        long clickTime = Storage.getLong("web_date", 0L);
        if (e_2.a(Long.valueOf(clickTime), System.currentTimeMillis())) {
            return Storage.getString("AswerNumber", "");
        }
        return "";
    }

    /**
     * Builds an implicit Intent from action and param and starts it for a result with requestCode.
     * Any exception, such as no matching activity, is logged through the log delegate when one
     * exists and reported to the page as false.
     */
    @Override
    @JavascriptInterface
    public boolean openThirdAppAction(String action, String param) {
        try {
            Intent intent = new Intent();
            com.prisazo.libweb.d.f_2.a(param, intent);
            intent.setAction(action);
            mContext.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            if (getEpgLogDelegate( ) != null) {
                getEpgLogDelegate( ).b("openThirdAppAction = " + e.getMessage());
            }
            return false;
        }
    }

    /**
     * Unlike openThirdAppAction, nothing is caught here, so a failed start throws back to the
     * caller.
     */
    @JavascriptInterface
    public void openActivity(String action) {
        LogUtils2.infoWithTag(TAG, "openActivity: ");
        Intent intent = new Intent();
        intent.setAction(action);
        mContext.startActivity(intent);
    }

    /**
     * Each pay call builds a GenOnCallback with its own label and the log delegate. getUser also
     * returns the interface's result straight to the page, while getplayUrl and reqAuth return
     * nothing.
     */
    @JavascriptInterface
    public String getUser(String type) {
        LogUtils2.infoWithTag(TAG, "getUser: " + type);
        GenOnCallback genOnCallback = new GenOnCallback("User", getEpgLogDelegate( ));
        return PayDelegate.getPayInterface().getUserInfo(type, genOnCallback);
    }

    @JavascriptInterface
    public void getplayUrl(String param) {
        LogUtils2.infoWithTag(TAG, "getplayUrl: " + param);
        GenOnCallback genOnCallback = new GenOnCallback("PlayUrl", getEpgLogDelegate( ));
        PayDelegate.getPayInterface().getPlayUrl(param, genOnCallback);
    }

    @JavascriptInterface
    public void reqAuth(String param) {
        LogUtils2.infoWithTag(TAG, "reqAuth: " + param);
        GenOnCallback genOnCallback = new GenOnCallback("Auth", getEpgLogDelegate( ));
        PayDelegate.getPayInterface().auth(param, genOnCallback);
    }

    /**
     * Always returns 0 to the page; the payment itself runs through openPay(String) and its Pay
     * callback.
     */
    @JavascriptInterface
    public int subsPayment(String param) {
        LogUtils2.infoWithTag(TAG, "subsPayment: " + param);
        openPay(param);
        return 0;
    }

    @JavascriptInterface
    public void openPay(String param) {
        GenOnCallback genOnCallback = new GenOnCallback("Pay", getEpgLogDelegate( ));
        PayDelegate.getPayInterface().order(mContext, param, genOnCallback);
    }

    @JavascriptInterface
    public String getUserId() {
        return PayDelegate.getPayInterface().getUserId();
    }

    @JavascriptInterface
    public void setIntercept(boolean isIntercept) {
        LogUtils2.infoWithTag(TAG, "setIntercept: " + isIntercept);
        this.isIntercept = isIntercept;
    }

    /**
     * Returns the member id string rather than a boolean, so the page receives the id itself.
     */
    @JavascriptInterface
    public String isLogin() {
        LogUtils2.infoWithTag(TAG, "isLogin: ");
        return ConfigManager.getUserBean().getMemberId();
    }

    @JavascriptInterface
    public void setShowProgressBar(boolean isShowProgressBar) {
        this.isShowProgressBar = isShowProgressBar;
    }

    @JavascriptInterface
    public boolean isShowProgressBar() {
        return isShowProgressBar;
    }

    @JavascriptInterface
    public boolean isVip() {
        return ConfigManager.getUserBean().isVIP();
    }


    /**
     * Three cases. A member gets renewVip(addDay). A user for whom both isMember and
     * isVipAndMember are false is sent to openMemberOrder with pay type 4 and an empty code.
     * isVipAndMember true without isMember does nothing. Example: isMember false, isVipAndMember
     * false and addDay 30 opens the order page and renews nothing.
     */
    @JavascriptInterface
    public void goAddVipDate(int addDay) {
        if (ConfigManager.getUserBean().isMember()) {
            renewVip(addDay);
        } else if (!ConfigManager.getUserBean().isVipAndMember()) {
            mContext.navigator.openMemberOrder(4, "");
        }
    }

    /**
     * Posts a RenewRequest as JSON to the member-set path on HOST_UBP, carrying addDay, the
     * current member id, the project and status 1; the response is not passed back to the page.
     */
    public void renewVip(int addDay) {

        RenewRequest request = new RenewRequest();
        request.setAddDay(addDay);
        request.setMemberId(ConfigManager.getUserBean().getMemberId());
        request.setProject(ConfigManager.getProjectBean().getProject());
        request.setStatus(1);

        HttpClient.postJson(CommonHost.HOST_UBP + "product/member/set", request, new BeanCallback<Response>(Response.class) {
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
            public void onResponse(String result, int requestId) {
                super.onResponse(result, requestId);
            }

        });
    }
}
