package com.brivetor.lib_common.ui.epg;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;
import com.brivetor.lib_common.constant.ConfigManager;

/**
 * 处理登录与支付回调的网页Activity
 */
public class LoginOrderActivity extends BaseWebActivity {

    private static final String TAG = "LoginOrderActivity";
    public static final String PAGE_LOGIN = "login";
    private boolean isToBuy;
    private boolean isLoginPage;
    /**
     * The callback scheme and host. Subclasses can change them, and a callback must match both
     * exactly.
     */
    protected String scheme = "activity";
    protected String host = "android";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    protected boolean shouldInterceptUrl(String url) {
        LogUtils2.infoWithTag(TAG, "onShouldOverrideUrlLoading: " + url);
        // The prefix test is looser than the exact scheme and host checks below. An intercepted
        // URL that fails those checks reaches handlePayUri, which shows the failure toast.
        if (!TextUtils.isEmpty(url) && url.startsWith(scheme)) {
            Uri parse = Uri.parse(url);
            if (!(isLoginPage && handleLoginUri(parse))) {
                handlePayUri(parse);
            }
            finish();
            return true;
        }
        return super.shouldInterceptUrl(url);
    }

    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    private boolean handleLoginUri(final Uri parse) {
        // Returns true for any matching callback, whether or not the login succeeded, so a failed
        // login is never handled as a payment.
        if (parse != null && scheme.equals(parse.getScheme()) && host.equals(parse.getHost())) {

            String code = parse.getQueryParameter("code");
            String memberId = parse.getQueryParameter("memberId");
            String userToken = parse.getQueryParameter("userToken");
            // A failed login keeps the current member and token and announces no login.
            if (isLoginSuccess(code)) {
                ToastUtils.showToastWithOffset(this, "登录成功", 2000);
                ConfigManager.getUserBean().setMemberId(memberId);
                ConfigManager.getUserBean().setUserToken(userToken);

                AppCommon.getInstance().sendLoginBroadcast();

                // When the page was opened with toBuy=true, a successful login goes on to the
                // member order page.
                if (isToBuy) {
                    navigator.openMemberOrder(0, null);
                }
            }
            return true;
        }
        return false;
    }

    private boolean isLoginSuccess(String code) {
        // Login succeeds only when code equals this fixed value; a missing code is null and fails.
        return "10000000".equals(code);
    }

    private boolean handlePayUri(Uri uri) {
        if (uri != null && scheme.equals(uri.getScheme()) && host.equals(uri.getHost())) {
            String result = uri.getQueryParameter("result");
            if (isPaySuccess(result)) {
                ToastUtils.showToastWithOffset(this, "支付成功", 2000);
            }
            // The pay broadcast is sent with true for every matching callback, even when result is
            // not 1; only the toast depends on success.
            AppCommon.getInstance().sendPayBroadcast(true);
            return true;
        } else {
            ToastUtils.showToastWithOffset(this, "操作失败", 2000);
        }

        return false;
    }

    private boolean isPaySuccess(String result) {
        return "1".equals(result);
    }

    @Override
    protected void onInitData() {

    }

    @Override
    protected String getDefaultHost() {

        return null;
    }

    @Override
    protected void appendExtraParams(StringBuilder stringBuilder) {

    }

    @Override
    protected String getHostUrl() {
        // Unlike the base class, the URL is used as given, with no decoding, no default host and
        // no added parameters. A missing extra or an unparsable URL leaves isToBuy and isLoginPage
        // false.
        String url = getIntent().getStringExtra("KEY_HOST");
        try {
            Uri uri = Uri.parse(url);
            String ifBuy = uri.getQueryParameter("toBuy");
            // Boolean.parseBoolean is true only for "true", ignoring case, so a missing toBuy
            // gives false.
            isToBuy = Boolean.parseBoolean(ifBuy);
            String aBoolean = uri.getQueryParameter("pageType");
            isLoginPage = PAGE_LOGIN.equals(aBoolean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    @Override
    protected String getCurrentUserId() {
        return ConfigManager.getUserBean().getCurrentId();
    }
}
