/*
 * Routes member login and purchase flows to WebView screens and HTTP endpoints, and runs a
 * periodic check of the member's login state. openLoginOrPay sends a member who wants to pay
 * straight to the buy page. Otherwise it tries a CustomMemberDelegate loaded by reflection, and
 * without one, or on that delegate's fallback, it fetches a device uid and builds the login page
 * URL from ConfigManager's project and user beans. Login, buy and info-collect pages start
 * WebviewActivity or WebDialogActivity for result with request code 100. The singleton instance
 * owns the Timer and TimerTask for the login check: startLoginCheck arms them once, and release
 * clears them.
 */
package com.brivetor.lib_member.delegate;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.prisazo.core.utils.DeviceIdUtils;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.bean.req.DevUidRequest;
import com.brivetor.lib_common.bean.req.MemberLoginRequest;
import com.brivetor.lib_common.bean.response.DevUidResponse;
import com.brivetor.lib_common.bean.response.MemberInfoResponse;
import com.brivetor.lib_member.act.WebDialogActivity;
import com.brivetor.lib_member.act.WebviewActivity;
import com.brivetor.lib_member.bean.MemberLoginInfoResponse;
import com.brivetor.lib_member.PayConfig;
import com.brivetor.lib_member.datasource.MemberDataSource;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.utils.LogUtils2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ApiEndpoints;
import com.brivetor.lib_common.constant.ConfigManager;
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class MemberDelegate {
    /**
     * 项目会员模块配置ConfigName
     */
    public static final String MEMBER_CONFIG = "MemberConfig";
    public static final String MEMBER_HUAWEI_CONFIG = "MemberHuaweiConfig";
    private static final String TAG = "MemberDelegate";
    /**
     * Resolved by reflection in createMemberDelegate; when no class with this name can be loaded
     * and created, login goes to the web login page instead.
     */
    private static final String CUSTOM_DELEGATE_CLASS_NAME = "com.brivetor.lib_member.delegate.CustomMemberDelegate";
    /**
     * Created on the first getInstance call; it holds the timer, the check task and the data
     * source used by the login check.
     */
    private static MemberDelegate instance;
    /**
     * Appended last to the login, buy and info-collect URLs; openWebDialog does not add it.
     */
    static String RETURN_URL_SUFFIX = "&returnUrl=activity://android";

    private MemberDelegate() {
    }

    /**
     * Loads and instantiates the custom delegate through its no-arg constructor on every call. Any
     * failure, such as a missing class or one that is not an IMemberDelegate (ClassCastException),
     * is logged and yields null.
     */
    private static IMemberDelegate createMemberDelegate() {
        try {
            Class clazz = Class.forName(CUSTOM_DELEGATE_CLASS_NAME);
            return (IMemberDelegate) clazz.newInstance();
        } catch (Exception e) {
            LogUtils2.debug(e.getMessage());
            return null;
        }
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static MemberDelegate getInstance() {
        if (instance == null) {
            instance = new MemberDelegate();
        }
        return instance;
    }


    /**
     * 启动会员webView
     *
     * @param activity    starter
     * @param toPay       是否須要購買內容
     * @param resCode     資源code
     * @param entryType   入口來源
     * @param productCode 產品包code
     */
    private static void openWebLoginWithDevUid(Activity activity,
                                               boolean toPay,
                                               String resCode,
                                               int entryType,
                                               String productCode) {

        // The pad check runs first, so a device for which both checks hold is reported as "Pad".
        // These values are read before the request and captured by the callback.
        String client = DeviceIdUtils.isPadOrTablet() ? "Pad" : (DeviceIdUtils.isTv() ? "Tv" : "Mobile");
        String ip = ConfigManager.getProjectBean().getCityIp();
        String province = ConfigManager.getUserBean().getProvinceId();
        // The web page opens only once requestDevUid answers; the error path also calls back, with
        // an empty devUid, so the page still opens.
        requestDevUid(new DevUidCallback() {
            @Override
            public void onDevUid(String devUid) {
                openLoginWeb(client, ip, province, activity, toPay, resCode, entryType, productCode, devUid);
            }
        });

    }


    /**
     * Built by createLoginCheckTask and scheduled on timer. release cancels it and sets it to
     * null, so the next startLoginCheck builds a new task; a cancelled TimerTask cannot be
     * scheduled again.
     */
    private TimerTask loginCheckTask;

    private void createLoginCheckTask() {
        // Runs on the Timer's thread. For a member it fetches login info by memberId: a logoutFlag
        // of 0 sends a logout broadcast with true, any other value only logs, and a failure only
        // logs while the timer keeps running.
        loginCheckTask = new TimerTask() {
            @Override
            public void run() {
                //只有会员才检查登录状态
                if (ConfigManager.getUserBean().isMember()) {
                    memberDataSource.getMemberInfo(ConfigManager.getUserBean().getMemberId(), new ResultCallback<MemberLoginInfoResponse>() {
                        @Override
                        public void onGetDataSuccess(MemberLoginInfoResponse memberLoginInfoResponse) {
                            if (memberLoginInfoResponse.logoutFlag == 0) {
                                AppCommon.getInstance().sendLogoutBroadcast(true);
                            }
                            LogUtils2.debugWithTag(TAG, "login info" + memberLoginInfoResponse.logoutFlag);
                        }

                        @Override
                        public void onFailed(String msg) {
                            LogUtils2.debugWithTag(TAG, "check login error" + msg);
                        }
                    });
                }
            }
        };
    }

    /**
     * Login page is page type 1 with back navigation turned off. The purchase flag, resource code,
     * entry type and product code go along as extras, and the result returns to the activity under
     * request code 100.
     */
    private static void startLoginWebview(Activity activity, String requestUrlFinal,
                                          boolean toPay,
                                          String resCode,
                                          int entryType,
                                          String productCode) {
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("KEY_4_URL", requestUrlFinal);
        intent.putExtra("KEY_4_PAGE_TYPE", 1);
        intent.putExtra("KEY_4_2BUY", toPay);
        intent.putExtra("KEY_4_CANGOBACK", false);
        intent.putExtra("KEY_4_resCode", resCode);
        intent.putExtra("KEY_4_entryType", entryType);
        intent.putExtra("KEY_4_productCode", productCode);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Builds the login URL from the login host plus user, project and device parameters. A null or
     * empty devUid, ip or province becomes an empty value; for example, devUid "" on a TV gives
     * "&devUid=&client=Tv".
     */
    private static void openLoginWeb(String client,
                                     String ip,
                                     String province,
                                     Activity activity,
                                     boolean toPay,
                                     String resCode,
                                     int entryType,
                                     String productCode,
                                     String devUid) {

        StringBuilder requestUrl = new StringBuilder(CommonHost.Login_url + "?userId=" + ConfigManager.getUserBean().getCurrentId());
        requestUrl.append("&project=" + ConfigManager.getProjectBean().getProject());
        requestUrl.append("&item=" + ConfigManager.getProjectBean().getProjectItem());
        requestUrl.append("&stbType=" + Build.MANUFACTURER);
        requestUrl.append("&accessId=" + ConfigManager.getProjectBean().getAccessId());
        requestUrl.append("&displayStyle=0");
        requestUrl.append("&proVersion=" + ConfigManager.getProjectBean().getAppVersionName());
        requestUrl.append("&uuid=" + ConfigManager.getProjectBean().getUuid());
        requestUrl.append("&device=" + Build.MODEL);

        //devUid及设备相关信息
        requestUrl.append("&devUid=").append(TextUtils.isEmpty(devUid) ? "" : devUid);
        requestUrl.append("&client=").append(client);
        requestUrl.append("&ip=").append(TextUtils.isEmpty(ip) ? "" : ip);
        requestUrl.append("&province=").append(TextUtils.isEmpty(province) ? "" : province);

        //有salesId时附加salesId
        String salesId = PayConfig.getSalesId();
        if (!TextUtils.isEmpty(salesId)) {
            requestUrl.append("&salesId=");
            requestUrl.append(salesId);
        }

        requestUrl.append(RETURN_URL_SUFFIX);
        LogUtils2.debugWithTag(TAG, " open2LoginWeb = " + requestUrl.toString());

        String requestUrlFinal = requestUrl.toString();
        if (TextUtils.isEmpty(requestUrlFinal)) return;
        // Called from the devUid callback; runOnUiThread starts the activity on the UI thread, at
        // once if already there and otherwise by posting.
        activity.runOnUiThread(() -> {
            startLoginWebview(activity, requestUrlFinal, toPay, resCode, entryType, productCode);
        });
    }

    /**
     * Buy page for the project as a whole, with the current member id and no product info.
     */
    public static void openBuyWebForProject(Activity activity, int entryType,
                                            String resCode) {
        openBuyWebWithResource(activity, ConfigManager.getProjectBean().getProject(), entryType, resCode, ConfigManager.getUserBean().getMemberId());
    }

    /**
     * Passes null product info, so no product fields are added, and empty resName and srcName.
     */
    public static void openBuyWebWithResource(Activity activity, String project, int entryType,
                                              String resCode, String memberId) {
        openBuyWebWithParams(activity, project, entryType, resCode, memberId, null, "", "");
    }

    /**
     * 购买所需信息
     *
     * @param activity    starter
     * @param project     项目编码
     * @param entryType   入口类型
     * @param resCode     资源编码，即系列点播中seriesId，回看及直播的programId，项目端类型为项目编码
     * @param memberId    当前会员Id
     * @param productInfo 产品编码，或包含补充字段的json
     * @param resName     资源名称
     * @param srcName     系列名称
     */
    public static void openBuyWebWithParams(Activity activity,
                                            String project,
                                            int entryType,
                                            String resCode,
                                            String memberId, String productInfo, String resName, String srcName) {
        Map<String, Object> params = new HashMap<>();
        //拼接参数
        params.put("project", ConfigManager.getProjectBean().getProject() + "");
        params.put("entryType", entryType);
        params.put("resCode", resCode);
        params.put("resName", resName);
        params.put("seriesName", srcName);
        // A null or empty memberId leaves the memberId key out of the URL entirely.
        if (!TextUtils.isEmpty(memberId)) {
            params.put("memberId", memberId);
        }
        //产品编码可能是一个字段，也可能是一串json
        if (!TextUtils.isEmpty(productInfo)) {
            try {
                // A JSON object's keys are copied in as parameters and can overwrite the fixed
                // ones above; for example, {"productCode":"P1","resCode":"R2"} adds productCode=P1
                // and replaces resCode with R2.
                JSONObject jsonObject = new JSONObject(productInfo.trim());
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    params.put(key, jsonObject.get(key));
                }
            } catch (JSONException e) {
                //非json时当做产品编码处理
                LogUtils2.logException(TAG, e);
                // Text that does not parse as a JSON object, for example "P1", becomes
                // productCode=P1.
                params.put("productCode", productInfo);
            }
        }
        openBuyWeb(activity, params);
    }


    /**
     * 直接购买，只要资源标识与对应资源，及特殊标识
     *
     * @param activity starter
     * @param json     json信息
     */
    public static void openBuyWeb(Activity activity, Map<String, Object> json) {
        // Changes the caller's map in place. A null map logs an error and opens nothing.
        if (json == null) {
            LogUtils2.errorWithTag(TAG, "订单数据空");
            return;
        }
        int payType = ConfigManager.getProjectBean().getPayType();
        LogUtils2.infoWithTag(TAG, "open2BuyWeb: " + payType);
        UserBean userBean = ConfigManager.getUserBean();

        // These keys overwrite any entries of the same name that the caller put in the map.
        json.put("userToken", userBean.getUserToken());
        json.put("payType", payType);
        json.put("accessId", ConfigManager.getProjectBean().getAccessId());
        json.put("proVersion", ConfigManager.getProjectBean().getAppVersionName());
        json.put("stbNo", Build.MANUFACTURER);
        json.put("uuid", ConfigManager.getProjectBean().getUuid());
        json.put("item", ConfigManager.getProjectBean().getProjectItem());

        StringBuilder requestUrl = new StringBuilder(CommonHost.Pay_url + "?userId=");
        requestUrl.append(userBean.getCurrentId());
        requestUrl.append("&px=2");

        // HashMap iteration order is unspecified, so the parameter order in the URL can vary.
        // Values are turned into text by string concatenation, for example entryType 3 becomes
        // "&entryType=3".
        for (String other : json.keySet()) {
            requestUrl.append("&" + other + "=" + json.get(other));
        }

        if (!TextUtils.isEmpty(PayConfig.getSalesId())) {
            requestUrl.append("&salesId=");
            requestUrl.append(PayConfig.getSalesId());
        }

        requestUrl.append(RETURN_URL_SUFFIX);

        String requestUrlFinal = requestUrl.toString();
        if (TextUtils.isEmpty(requestUrlFinal)) return;
        // Buy page is page type 2 with back navigation allowed. The resource extras are blank
        // because the resource data travels in the URL.
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("KEY_4_URL", requestUrlFinal);
        intent.putExtra("KEY_4_PAGE_TYPE", 2);
        intent.putExtra("KEY_4_2BUY", false);
        intent.putExtra("KEY_4_CANGOBACK", true);
        intent.putExtra("KEY_4_resCode", "");
        intent.putExtra("KEY_4_entryType", 0);
        intent.putExtra("KEY_4_productCode", "");

        activity.startActivityForResult(intent, 100);
    }

    /**
     * 开启定制服web页面
     */
    public static void openInfoCollectWeb(Activity activity) {
        // Uses the same project and device query as the login URL but adds no userId, devUid,
        // client, ip, province or salesId. It is shown in WebDialogActivity as page type 3.
        StringBuilder requestUrl = new StringBuilder(CommonHost.Info_collect_url + "?item=" + ConfigManager.getProjectBean().getProjectItem());
        requestUrl.append("&project=" + ConfigManager.getProjectBean().getProject());
        requestUrl.append("&stbType=" + Build.MANUFACTURER);
        requestUrl.append("&accessId=" + ConfigManager.getProjectBean().getAccessId());
        requestUrl.append("&displayStyle=0");
        requestUrl.append("&proVersion=" + ConfigManager.getProjectBean().getAppVersionName());
        requestUrl.append("&uuid=" + ConfigManager.getProjectBean().getUuid());
        requestUrl.append("&device=" + Build.MODEL);
        requestUrl.append(RETURN_URL_SUFFIX);

        LogUtils2.debugWithTag(TAG, " open2DialogWeb = " + requestUrl.toString());

        String requestUrlFinal = requestUrl.toString();
        if (TextUtils.isEmpty(requestUrlFinal)) return;

        Intent intent = new Intent(activity, WebDialogActivity.class);
        intent.putExtra("KEY_4_URL", requestUrlFinal);
        intent.putExtra("KEY_4_PAGE_TYPE", 3);
        intent.putExtra("KEY_4_2BUY", false);
        intent.putExtra("KEY_4_CANGOBACK", true);
        intent.putExtra("KEY_4_resCode", "");
        intent.putExtra("KEY_4_entryType", 0);
        intent.putExtra("KEY_4_productCode", "");
        activity.startActivityForResult(intent, 100);
    }

    /**
     * 根据进行呼参，进行配置间接判断进入登录
     */
    public static void openLoginIfNotHandled(Activity activity, boolean toPay) {
        // MemberDelegate2 is asked first. Only when it returns false does the generic path run,
        // with no resource, entry type or product.
        if (MemberDelegate2.getInstance().handleOpenLogin(activity, toPay)) {

        } else {
            openLoginOrPay(activity, toPay, null, 0, null, "", "");
        }
    }


    /**
     * 打开登录界面或支付界面
     *
     * @param activity    活动
     * @param toPay       是否购买
     * @param resCode     资源编码
     * @param entryType   入口类型
     * @param productCode 动态获取的产品编码
     * @param resName     资源名称
     * @param srcName     系列包名称
     */
    public static void openLoginOrPay(Activity activity, boolean toPay, String resCode,
                                      int entryType, String productCode, String resName, String srcName) {
        // A member who wants to pay skips login and goes straight to the buy page with the given
        // product info.
        if (toPay && ConfigManager.getUserBean().isMember()) {
            openBuyWebWithParams(activity, ConfigManager.getProjectBean().getProject(), entryType, resCode,
                    ConfigManager.getUserBean().getMemberId(), productCode, resName, srcName);
            return;
        }
        // A new delegate instance is created on each call.
        IMemberDelegate memberDelegate = createMemberDelegate();
        if (memberDelegate != null) {
            Log.e("MemberDelegate", "open2LoginWeb: memberDelegate");
            // onLogin posts the request to the member login endpoint, and onLoginFallback opens
            // the web login with the same context. resName and srcName reach the custom delegate
            // but not the web login.
            memberDelegate.login(activity, toPay, resCode, entryType, productCode, resName, srcName, new LoginCallback() {
                @Override
                public void onLogin(MemberLoginRequest memberLoginRequest) {
                    submitMemberLogin(memberLoginRequest);
                }

                @Override
                public void onLoginFallback() {
                    openWebLoginWithDevUid(activity, toPay, resCode, entryType, productCode);
                }
            });
        } else {
            Log.e("MemberDelegate", "open2LoginWeb: memberDelegate nulll");
            openWebLoginWithDevUid(activity, toPay, resCode, entryType, productCode);
        }
    }

    /**
     * 根据进行呼参，进行配置间接判断进入登录
     *
     * @param activity    starter
     * @param resCode     资源编码，即系列点播中seriesId，回看及直播的programId，项目端类型为项目编码
     * @param entryType   入口类型
     * @param productCode 产品编码
     * @param sceneId     場景Id（PrisazoModuleView.sceneId）
     */
    public static void openLoginIfNotHandledWithParams(Activity activity,
                                                       boolean toPay,
                                                       String resCode,
                                                       int entryType,
                                                       String productCode,
                                                       String sceneId, String srcName) {
        if (MemberDelegate2.getInstance().handleOpenLogin(activity, toPay)) {

        } else {
            // sceneId is passed in openLoginOrPay's resName position, so on the buy path it is
            // sent as the resName parameter.
            openLoginOrPay(activity, toPay, resCode, entryType, productCode, sceneId, srcName);
        }
    }

    /**
     * 开启用户协议
     */
    public static void openTreatyWeb(Activity activity, boolean childProtocol) {
        String treatyUrl;
        // childProtocol selects the child treaty URL instead of the general one; both open in the
        // dialog page.
        if (childProtocol) {
            treatyUrl = ConfigManager.getProjectBean().getChildTreatyUrl();
        } else {
            treatyUrl = ConfigManager.getProjectBean().getTreatyUrl();
        }
        openWebDialog(activity, treatyUrl);
    }

    /**
     * 开启Dialog形式的WebView
     */
    public static void openWebDialog(Activity activity, String url) {
        // Page type 4, started with startActivity rather than for result, so no activity result
        // comes back for it.
        Intent intent = new Intent(activity, WebDialogActivity.class);
        intent.putExtra("KEY_4_URL", url);
        intent.putExtra("KEY_4_PAGE_TYPE", 4);
        intent.putExtra("KEY_4_2BUY", false);
        intent.putExtra("KEY_4_CANGOBACK", true);
        intent.putExtra("KEY_4_resCode", "");
        intent.putExtra("KEY_4_entryType", 0);
        intent.putExtra("KEY_4_productCode", "");
        activity.startActivity(intent);
    }

    /**
     * 开启用户隐私说明
     */
    public static void openUserProtocolWeb(Activity activity) {
        openWebDialog(activity, ConfigManager.getProjectBean().getUerProtocolUrl());
    }


    /**
     * 统一请求设备uid，并综合相关设备Id参数，实现多用户鉴权
     *
     * @param callback 回调，获取最新devUid通知
     */
    public static void requestDevUid(DevUidCallback callback) {
        // Posts the device identity to the uid endpoint. On success the new devUid is saved into
        // the user bean, and on both the success and error paths a non-null callback receives that
        // devUid or an empty string.
        String client = DeviceIdUtils.isPadOrTablet() ? "Pad" : (DeviceIdUtils.isTv() ? "Tv" : "Mobile");
        DevUidRequest request = new DevUidRequest();
        String uuid = ConfigManager.getProjectBean().getDeviceId();
        // The device id is preferred; when it is empty, the project's uuid is sent instead.
        if (TextUtils.isEmpty(uuid)) {
            uuid = ConfigManager.getProjectBean().getUuid();
        }
        request.setStreamNo("");
        request.setDevId(uuid);
        request.setClient(client);
        request.setBrand(Build.BRAND);
        request.setModel(Build.MODEL);
        HttpClient.postJson(CommonHost.SERVER + "uums/dev/uid/get", request, new BeanCallback<DevUidResponse>(DevUidResponse.class) {
            @Override
            public void onSuccess(DevUidResponse data) {
                String devUid = "";
                // A null or unsuccessful response leaves devUid empty and does not change the
                // stored user bean.
                if (data != null && data.isSuccess()) {
                    devUid = data.getDevUid();
                    UserBean userBean = ConfigManager.getUserBean();
                    userBean.setDevUid(devUid);
                    ConfigManager.setUserBean(userBean);
                }

                LogUtils2.debugWithTag(TAG, "requestDevUid success"
                        + " code=" + (data == null ? "null" : data.getCode())
                        + ", text=" + (data == null ? "null" : data.getText())
                        + ", devUid=" + (devUid));
                if (callback != null) callback.onDevUid(devUid);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                LogUtils2.errorWithTag(TAG, "requestDevUid failed");
                if (callback != null) callback.onDevUid("");
            }

        });
    }

    /**
     * 统一请求提交用户信息，并收集相关设备Id参数，实现多用户鉴权
     *
     * @param memberLoginRequest 登录请求参数
     */
    public static void submitMemberLogin(MemberLoginRequest memberLoginRequest) {

        // A null request is replaced by an empty one, so a post is still made.
        if (memberLoginRequest == null) {
            memberLoginRequest = new MemberLoginRequest();
        }
        // Refreshes the stored devUid with no callback; the login post below is sent without
        // waiting for it.
        requestDevUid(null);
        HttpClient.postJson(ApiEndpoints.memberLoginUrl, memberLoginRequest,
                new BeanCallback<MemberInfoResponse>(MemberInfoResponse.class) {
                    @Override
                    public void onSuccess(MemberInfoResponse data) {
                        // Only a response that carries info sends the login broadcast, and its
                        // memberId is stored only when non-empty. An error only reaches the base
                        // handler.
                        if (data != null && data.getInfo() != null) {
                            String memberId = data.getInfo().getMemberId();
                            if (!TextUtils.isEmpty(memberId)) {
                                ConfigManager.getUserBean().setMemberId(memberId);
                            }
                            AppCommon.getInstance().sendLoginBroadcast();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Cancels the timer and the task and clears the scheduled flag, so the next startLoginCheck
     * creates a new Timer and a new task.
     */
    public void release() {
        if (timer != null) timer.cancel();
        if (loginCheckTask != null) loginCheckTask.cancel();
        this.timer = null;
        this.loginCheckTask = null;
        checkScheduled = false;
    }

    /**
     * Created along with the instance; release sets it to null, and startLoginCheck replaces it.
     */
    private Timer timer = new Timer();
    private MemberDataSource memberDataSource = new MemberDataSource();

    public boolean isLogin() {
        // Being logged in here means the user bean reports a member.
        return ConfigManager.getUserBean().isMember();
    }

    public boolean isVip() {
        return ConfigManager.getUserBean().isVIP();
    }

    /** A page's order goes to the channel's pay. */
    public void pay(Activity activity, String order) {
        MemberDelegate2.getInstance().getThirdPay().toPay(activity, order);
    }

    /** An order made on the vendor's member page goes to the vendor pay. */
    public void handlePayOrder(Activity activity, String order) {
        MemberDelegate2.getInstance().getThirdPay().toLetvPay(activity, order);
    }

    public MemberDataSource getMemberDataSource() {
        return memberDataSource;
    }


    /**
     * Receives the devUid, or an empty string when the request fails or returns no usable uid.
     */
    public interface DevUidCallback {
        void onDevUid(String devUid);
    }

    /**
     * Set when the check is scheduled, so later startLoginCheck calls do nothing; only release
     * sets it back to false.
     */
    private boolean checkScheduled = false;

    /**
     * 开启定时器，5秒后开始定时检查登录状态
     */
    public void startLoginCheck(String memberId) {
        // An empty memberId skips scheduling; otherwise the id is not used further.
        if (TextUtils.isEmpty(memberId)) {
            LogUtils2.errorWithTag(TAG, "非会员直接跳过定时检测");
            return;
        }
        if (!checkScheduled) {
            if (loginCheckTask == null) {
                createLoginCheckTask();
            }
            // Cancelling the earlier Timer ends its thread and its pending tasks before it is
            // replaced.
            if (this.timer != null) {
                this.timer.cancel();
            }
            this.timer = new Timer();

            checkScheduled = true;
            // First check after 5000 ms, then one every PayConfig.timeout ms. For example, a
            // timeout of 60000 gives checks at 5 s, 65 s, 125 s and so on. A period of zero or
            // less makes schedule throw IllegalArgumentException.
            this.timer.schedule(loginCheckTask, 5 * 1000, PayConfig.timeout);
        }
    }
}
