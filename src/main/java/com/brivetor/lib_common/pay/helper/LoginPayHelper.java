/*
 * Pay handler that identifies the user and then authorises through the login-init endpoint.
 * initPay fixes the shared userId and payType. requestAuth stores the listener and posts the
 * request, and the response feeds BasePayHelper.setPayConfig before the listener hears the result.
 * Response and pay listeners are ignored, and pay is always reported enabled, so the member login
 * check runs whenever user info arrives.
 */
package com.brivetor.lib_common.pay.helper;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.dr.iptv.msg.req.user.init.LoginInitRequest;
import com.dr.iptv.msg.res.user.init.LoginInitResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.lib_member.datasource.MemberDataSource;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.utils.LogUtils2;

import pay.AuthResultListener;
import pay.PayInitListener;
import pay.PayListener;
import pay.ResponseListener;
import com.brivetor.lib_common.constant.ConfigManager;
import app.channel.Storage;

/**
 * 登录支付sdk
 */
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class LoginPayHelper extends BasePayHelper {
    private AuthResultListener authResultListener;
    protected MemberDataSource memberDataSource = new MemberDataSource();

    @Override
    public void setResponseListener(ResponseListener responseListener) {
    }

    @Override
    public void setPayListener(PayListener listener) {
    }

    /**
     * A stored letv_uid overrides the generated id. An empty or missing value falls back to
     * UserIdUtil.initUserId, and payType is always "100" here.
     */
    @Override
    public void initPay(PayInitListener initResultListener) {
        String letv_uid = Storage.getString("letv_uid", "");
        if (TextUtils.isEmpty(letv_uid)) {
            userId = UserIdUtil.initUserId();
        } else {
            userId = letv_uid;
        }
        payType = "100";
        if (initResultListener != null) {
            initResultListener.payInitResult(userId, payType);
        }
    }

    @Override
    public void requestAuth(AuthResultListener listener) {
        // A later call replaces the listener, so a response still in flight is reported to the
        // newest one.
        this.authResultListener = listener;
        requestLoginInit();
    }

    @Override
    protected boolean isPayEnabled() {
        return true;
    }

    /**
     * Keeps the last four characters of longer strings. For example, "3101100" becomes "1100",
     * while "0571", "" and null come back unchanged.
     */
    private String lastFourChars(String text) {
        if (!TextUtils.isEmpty(text) && text.length() > 4) {
            return text.substring(text.length() - 4);
        }
        return text;
    }

    private String getCityCode() {
        return lastFourChars(ConfigManager.getProjectBean().getCityId());
    }

    /**
     * Every field is read from UserSession at call time, and region is always sent empty. The user
     * id comes from UserIdUtil.getUserId(), independently of the userId chosen in initPay.
     */
    private void requestLoginInit() {
        // The request names only the current project, and setPayConfig looks up that same project
        // in the response's statusMap.
        String[] projects = new String[]{ConfigManager.getProjectBean().getProject()};
        LoginInitRequest request = new LoginInitRequest();
        request.setUserId(UserIdUtil.getUserId());
        request.setPlatform(String.valueOf(ConfigManager.getProjectBean().getPlatform()));
        request.setResolution(String.valueOf(ConfigManager.getProjectBean().getResolution()));
        request.setStbType(ConfigManager.getProjectBean().getStbType());
        request.setProvince(ConfigManager.getUserBean().getProvinceId());
        request.setRegion("");
        request.setProject(projects);
        request.setIp(ConfigManager.getProjectBean().getCityIp());
        request.setMacAddr(ConfigManager.getProjectBean().getMac());
        request.setMemberId(ConfigManager.getUserBean().getMemberId());
        request.setCityCode(getCityCode());
        request.setUserToken(ConfigManager.getUserBean().getUserToken());
        request.setItem(ConfigManager.getProjectBean().getProjectItem());
        request.setStbNo(ConfigManager.getProjectBean().getDeviceId());
        request.setStbName(Build.MODEL);
        //版本号
        request.setProVersion(ConfigManager.getProjectBean().getAppVersionName());
        request.setChanel(ConfigManager.getProjectBean().getChannel());
        LogUtils2.error("xiao------userLoginInit");
        HttpClient.postJson(ConstantArg.getInstant().userLoginInit(""), request, new BeanCallback<LoginInitResponse>(LoginInitResponse.class) {
            // Raw body saved by onResponse so that the success and error paths can pass it on; it
            // is null until onResponse runs.
            private String responseText;

            @Override
            public void onSuccess(LoginInitResponse response) {
                onLoginInitResult(response, responseText);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // Errors still complete the flow: setPayConfig ignores the null response, and the
                // listener receives null.
                onLoginInitResult(null, responseText);
            }

            @Override
            public void onResponse(String response, int id) {
                this.responseText = response;
                // the user token is left out of the logged request
                JsonObject loggedRequest = new Gson().toJsonTree(request).getAsJsonObject();
                loggedRequest.remove("userToken");
                LogUtils2.debugWithTag("userLoginInit", "req: " + loggedRequest);
                super.onResponse(responseText, id);
            }
        });
    }

    /**
     * Cached user state is updated before the listener is called, so a listener reading
     * ConfigManager sees the refreshed user bean.
     */
    private void onLoginInitResult(LoginInitResponse response, String initRecord) {
        setPayConfig(response);
        if (authResultListener != null) {
            authResultListener.authResult(response);
        }
    }
}
