/*
 * Builds log records for clicks, page visits, errors, playback, payment and user info. Each record
 * is serialized to JSON inside a UniteLogRequest tagged with a log type ("click", "visit",
 * "error", "unite" or "order") and posted to the unified log endpoint from ConstantHost. Click and
 * visit records also go to a statistics call. Playback and payment records come from shared
 * managers and are cleared after posting; the payment record is first merged with a stored copy.
 * The four-string clickLog and recordPlayLog need the BaseActivity constructor.
 */
package com.brivetor.lib_common._base.universal;

import app.channel.Storage;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivetor.lib_common.bean.PageAccessRecordBean;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.bean.req.UniteLogRequest;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.constant.ConstantHost;
import com.brivetor.lib_common.helper.PayLogManager;
import com.brivetor.lib_common.ui.fragment.player.PlayLogReporter;
import com.brivetor.library_player.utils.PlayerLogManager;

import d.a.d.e_2;
import com.brivetor.utils.LogUtils2;

import java.util.Calendar;
import java.util.Iterator;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRecorder {

    private final String TAG = BaseRecorder.class.getSimpleName();

    /**
     * Set only by the BaseActivity constructor. The four-string clickLog returns early without it,
     * and recordPlayLog reads its application uid.
     */
    private BaseActivity baseActivity;

    public final static MediaType mediaType = MediaType.parse("application/json; charset=utf-8");

    public BaseRecorder() {
        init();
    }


    public BaseRecorder(Context activity) {
        init();
    }

    public BaseRecorder(BaseActivity activity) {
        this.baseActivity = activity;
        init();
    }

    private void init(){

    }

    /**
     * 点击日志 日志记录器需要在基类BaseActivity中进行初始化
     *
     * @param buttonByName
     * @param buttonName
     * @param value
     * @param type
     */
    public void clickLog(String buttonByName, String buttonName, String value, String type) {
        if (baseActivity == null) {
            return;
        }
        // The activity's default record supplies the page fields; the four arguments then
        // overwrite the button, value and type fields.
        PageOnclickRecordBean pageOnclickRecordBean = baseActivity.createDefaultPageRecord();
        pageOnclickRecordBean.setButtonByName(buttonByName);
        pageOnclickRecordBean.setButtonName(buttonName);
        pageOnclickRecordBean.setValue(value);
        pageOnclickRecordBean.setType(type);
        clickLog(pageOnclickRecordBean);
    }

    /**
     * 点击日志
     */
    public void clickLog(PageOnclickRecordBean pageOnclickRecordBean) {
        UniteLogRequest uniteLogRequest = new UniteLogRequest();
        //点击日志保存buttonName
        Storage.put("buttonName", pageOnclickRecordBean.getButtonName());
        PlayLogReporter.source = pageOnclickRecordBean.getButtonName();
        // The user type is read from ConfigManager when the log is sent, not when the record was
        // made.
        pageOnclickRecordBean.setUserType(ConfigManager.getUserBean().getUserType());
        uniteLogRequest.setLogType(getClick());
        uniteLogRequest.setMsg(new Gson().toJson(pageOnclickRecordBean));

        //大数据统计
        if (!TextUtils.isEmpty(pageOnclickRecordBean.getButtonByName())) {
            com.prisazo.statistics.b_2.b().a("0", pageOnclickRecordBean.getButtonByName(), "");
        } else {
            com.prisazo.statistics.b_2.b().a("2", getClick(), uniteLogRequest.getMsg());
        }

        // The callback does nothing with the result, and no failure is handled here.
        HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""),
                uniteLogRequest, new BeanCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object data) {
                    }
                });
    }


    public void onClickLog(String buttonName, String buttonByName, String page, String pageName, String type, String value, int position, String pageUUID) {
        PageOnclickRecordBean pageOnclickRecordBean = new PageOnclickRecordBean();
        pageOnclickRecordBean.setPage(page);
        pageOnclickRecordBean.setPageName(pageName);
        pageOnclickRecordBean.setFragment("");
        pageOnclickRecordBean.setButtonName(buttonName);
        pageOnclickRecordBean.setButtonByName(buttonByName);
        pageOnclickRecordBean.setValue(value);
        pageOnclickRecordBean.setType(type);
        pageOnclickRecordBean.setPosition(position);
        pageOnclickRecordBean.setPageUUID(pageUUID);
        // Marks the record format as version 1.2, stamps the current time and leaves the fragment
        // empty.
        pageOnclickRecordBean.setRecordVersionCode("1.2");//记录日志版本号
        pageOnclickRecordBean.setTime(System.currentTimeMillis());
        clickLog(pageOnclickRecordBean);
    }

    /**
     * 访问日志
     */
    public void recordLog(String page, String fragment, String pageName) {
        // An empty or null page logs nothing.
        if (TextUtils.isEmpty(page)) {
            return;
        }
        PageAccessRecordBean pageAccessRecordBean = new PageAccessRecordBean();
        pageAccessRecordBean.setPage(page);
        pageAccessRecordBean.setPageName(pageName);
        pageAccessRecordBean.setFragment(fragment);
        pageAccessRecordBean.setUserName(ConfigManager.getUserBean().getUserName());
        pageAccessRecordBean.setUserType(ConfigManager.getUserBean().getUserType());
        pageAccessRecordBean.setDebgu(LogUtils2.enabled);
        pageAccessRecordBean.setTime(System.currentTimeMillis());

        UniteLogRequest uniteLogRequest = new UniteLogRequest();
        uniteLogRequest.setLogType(getVisit());
        final String s = new Gson().toJson(pageAccessRecordBean);
        uniteLogRequest.setMsg(s);
        LogUtils2.infoWithTag(TAG, "recordLog: " + "page = " + page + " pageName = " + pageName + ", " + s);

        //大数据统计
        com.prisazo.statistics.b_2.b().a("2", getVisit(), uniteLogRequest.getMsg());

        HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""),
                uniteLogRequest, null);
    }

    /**
     * 错误日志
     */
    public void errorLog(String msg) {
        UniteLogRequest uniteLogRequest = new UniteLogRequest();
        uniteLogRequest.setLogType(getError());
        uniteLogRequest.setMsg(msg);
        HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""),
                uniteLogRequest, new BeanCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object data) {

                    }
                });
    }

    /**
     * 播放日志
     */
    public void recordPlayLog() {
        PlayerLogManager.getInstance().getPlayerLogRecord().date = e_2.a(Calendar.getInstance().getTime(), e_2.b.get());
        PlayerLogManager.getInstance().getPlayerLogRecord().userId = ConfigManager.getUserBean().getUserId();
        PlayerLogManager.getInstance().getPlayerLogRecord().memberId = ConfigManager.getUserBean().getMemberId();
        PlayerLogManager.getInstance().getPlayerLogRecord().playMediaFinishTime = e_2.a(Calendar.getInstance().getTime(), e_2.c.get());
        // netSpeed is set to "-1" only when traffic statistics are unsupported for this uid;
        // otherwise the field keeps whatever the record already held.
        if (TrafficStats.getUidRxBytes(baseActivity.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED) {
            PlayerLogManager.getInstance().getPlayerLogRecord().netSpeed = "-1";
        }

        UniteLogRequest uniteLogRequest = new UniteLogRequest();
        uniteLogRequest.setLogType(getUnite());
        String s = new Gson().toJson(PlayerLogManager.getInstance().getPlayerLogRecord()).replace("=", "=");//切割符
        uniteLogRequest.setMsg(s);
        LogUtils2.infoWithTag(TAG, "recordPlayLog: " + s);

        HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""),
                uniteLogRequest, null);
        //清除播放日志记录
        PlayerLogManager.getInstance().clearPlayerLogRecord();
    }

    /**
     * 支付日志
     */
    public void recordPayLog() {

        UniteLogRequest uniteLogRequest = new UniteLogRequest();
        uniteLogRequest.setLogType(getOrder());
        String jsonOne = new Gson().toJson(PayLogManager.getInstance().getPayLogRecord());
        // A copy saved earlier under "PayLogRecord" is merged over the live record, so its keys
        // win. If either string fails to parse, the message stays unset, but the request is still
        // posted and both stores are cleared.
        String jsonTwo = Storage.getString("PayLogRecord", "");
        if (!TextUtils.isEmpty(jsonTwo)) {
            try {
                String json = combineJson(new JSONObject(jsonOne), new JSONObject(jsonTwo)).toString();
                uniteLogRequest.setMsg(json);
                LogUtils2.infoWithTag(TAG, "recordPayLog: jsonThree = " + json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            uniteLogRequest.setMsg(jsonOne);
            LogUtils2.infoWithTag(TAG, "recordPayLog: msg = " + jsonOne);
        }

        HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""),
                uniteLogRequest, null);
        PayLogManager.getInstance().clearPayLogRecord();
        Storage.remove("PayLogRecord");
    }

    public JSONObject combineJson(JSONObject jsonOne, JSONObject jsonTwo) throws JSONException {
        // Copies every key of jsonTwo into jsonOne as a string and overwrites matching keys; for
        // example, {"a":1,"b":2} merged with {"b":3} gives {"a":1,"b":"3"}. jsonOne is changed in
        // place and returned.
        Iterator iterator = jsonTwo.keys();//得到所有的key
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            jsonOne.put(key, jsonTwo.optString(key));//将所有jsonTwo的值插入到jsonOne中
        }
        return jsonOne;
    }

    /**
     * 统一日志
     */
    public void recordUserInfoLog(UserBean userBean) {
        // A null user logs nothing.
        if (userBean != null) {
            UniteLogRequest uniteLogRequest = new UniteLogRequest();
            uniteLogRequest.setLogType(getUnite());
            uniteLogRequest.setMsg(new Gson().toJson(userBean));

            HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""), uniteLogRequest, null);
        }
    }

    /**
     * These strings become the log type of each request; getVisit and getClick are private because
     * only this class sends those types.
     */
    public String getOrder() {
        return "order";
    }

    public String getUnite() {
        return "unite";
    }

    private String getVisit() {
        return "visit";
    }

    private String getClick() {
        return "click";
    }

    public String getError() {
        return "error";
    }

    public String getAppMetaData(Context context, String key) {
        // Gives null for a null context or empty key, and also when the package, its metadata or
        // the key is missing, or when the value is not a string.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultData;
    }
}
