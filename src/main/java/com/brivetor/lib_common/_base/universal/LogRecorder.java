/*
 * Builds analytics log entries for clicks, page visits, errors, pay orders, playback and user
 * data. Each entry is wrapped in a UniteLogRequest that carries a type string and a JSON or
 * plain-text message, then posted to the unified log endpoint through HttpClient.postJson. Click
 * and visit entries are also passed to PayManager.onEvent before the post. Pay and play entries
 * are read from shared holders (PayLogHolder, PlayerLogManager) that are cleared right after
 * posting, so the next call starts from an empty record. A BaseActivity given to the constructor
 * supplies default click records and the app uid used by the playback log.
 */
package com.brivetor.lib_common._base.universal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.PageAccessRecordBean;
import com.brivetor.lib_common.bean.PageOnclickRecordBean;
import com.brivetor.lib_common.bean.UserBean;
import com.brivetor.lib_common.bean.req.UniteLogRequest;
import com.brivetor.lib_common.helper.PayLogHolder;
import com.brivetor.lib_common.ui.fragment.player.PlayLogReporter;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;

import com.brivetor.lib_common.constant.ConstantHost;
import com.brivetor.lib_common.constant.ConfigManager;

import java.util.Calendar;
import java.util.Iterator;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import app.pay.PayManager;

import com.brivetor.library_player.utils.PlayerLogManager;

import app.channel.Storage;

public class LogRecorder {
    private final String TAG = "BaseRecorder";
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Set only by the BaseActivity constructor; the other two constructors leave it null.
     * recordPlayLog dereferences it, so playback logging needs that constructor.
     */
    private BaseActivity activity;

    public LogRecorder() {
        init();
    }

    private void init() {

    }

    private String getClickLogType() {
        return "click";
    }

    private String getVisitLogType() {
        return "visit";
    }

    /**
     * Central click path shared by recordButtonClick and recordPageClick. It saves the button name
     * to Storage and PlayLogReporter.source, overwrites the record's user type with the current
     * user's, and serializes the whole record with Gson as the message tagged "click".
     */
    public void recordOnclick(PageOnclickRecordBean pageVisitRecordBean) {
        UniteLogRequest uniteLogRequest = new UniteLogRequest();
        String buttonName = pageVisitRecordBean.getButtonName();

        Storage.put("buttonName", buttonName);
        PlayLogReporter.source = pageVisitRecordBean.getButtonName();

        pageVisitRecordBean.setUserType(ConfigManager.getUserBean().getUserType());
        uniteLogRequest.setLogType(getClickLogType());
        uniteLogRequest.setMsg(new Gson().toJson(pageVisitRecordBean));

        // A non-empty button alias sends only that alias to PayManager with event code "0";
        // otherwise the whole serialized click record goes with code "2" and the "click" type.
        if (!TextUtils.isEmpty(pageVisitRecordBean.getButtonByName())) {
            PayManager.getInstance().onEvent("0",pageVisitRecordBean.getButtonByName(),"");
        }else {
            PayManager.getInstance().onEvent("2",getClickLogType(),uniteLogRequest.getMsg());
        }

        // The response is ignored, since the success callback is empty.
        HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""), uniteLogRequest, new BeanCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object object) {
            }
        });
    }

    /**
     * Records a button click on top of the page record supplied by the bound activity.
     */
    public void recordButtonClick(String buttonByName,String buttonName, String value, String type) {
        // Returns silently when no activity was bound, so clicks recorded through a no-arg or
        // Context-built recorder are dropped.
        if (activity == null) return;
        PageOnclickRecordBean pageOnclickRecordBean = activity.createDefaultPageRecord();
        pageOnclickRecordBean.setButtonByName(buttonByName);
        pageOnclickRecordBean.setButtonName(buttonName);
        pageOnclickRecordBean.setValue(value);
        pageOnclickRecordBean.setType(type);
        recordOnclick(pageOnclickRecordBean);
    }

    /**
     * Copies every key of jsonTwo into jsonOne, overwriting clashes, and returns jsonOne itself,
     * mutated rather than copied. Values pass through optString, so their types become strings:
     * {"a":1} merged with {"a":2,"b":true} gives {"a":"2","b":"true"}.
     */
    public JSONObject mergeJson(JSONObject jsonOne, JSONObject jsonTwo) throws JSONException {
        JSONObject mergeJson = jsonOne;
        Iterator<String> it = jsonTwo.keys();
        while (it.hasNext()) {
            String key = it.next();
            mergeJson.put(key, jsonTwo.optString(key));
        }
        return mergeJson;
    }

    /**
     * Sends the raw error text unchanged as the message, tagged "error". It logs the request JSON
     * before the post and a line on success.
     */
    public void recordError(String errMsg) {
        UniteLogRequest uniteLogRequest = new UniteLogRequest();
        uniteLogRequest.setLogType(getErrorLogType());
        uniteLogRequest.setMsg(errMsg);

        LogUtils2.infoWithTag(TAG,"errorLog: msg = "+new Gson().toJson(uniteLogRequest));

        HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""), uniteLogRequest, new BeanCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object object) {
                LogUtils2.infoWithTag(TAG," errorLog, onSuccess ");
            }
        });
    }

    /**
     * Reads a string entry from the application's manifest meta-data.
     */
    public String getMetaData(Context context, String key) {
        // Stays null when the context is null, the key is empty, the package manager or meta-data
        // is absent, the key is missing, or the package lookup throws NameNotFoundException.
        String pushKey = null;
        if (context != null && !TextUtils.isEmpty(key)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (null != packageManager) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        if (applicationInfo.metaData != null) {
                            pushKey = applicationInfo.metaData.getString(key);
                        }
                    }

                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return pushKey;
    }

    public String getErrorLogType() {
        return "error";
    }

    public String getOrderLogType() {
        return "order";
    }

    public String getUniteLogType() {
        return "unite";
    }

    /**
     * Builds a fresh click record from the arguments rather than from the activity's default. It
     * uses an empty fragment, fixed record version "1.2" and the current time in milliseconds,
     * then hands the record to recordOnclick, which adds the user type.
     */
    public void recordPageClick(String buttonName,String buttonByName, String page, String pageName, String type,String value, int position, String pageUUID) {
        PageOnclickRecordBean pageVisitRecordBean = new PageOnclickRecordBean();
        pageVisitRecordBean.setPage(page);
        pageVisitRecordBean.setPageName(pageName);
        pageVisitRecordBean.setFragment("");
        pageVisitRecordBean.setButtonName(buttonName);
        pageVisitRecordBean.setButtonByName(buttonByName);
        pageVisitRecordBean.setValue(value);
        pageVisitRecordBean.setType(type);
        pageVisitRecordBean.setPosition(position);
        pageVisitRecordBean.setPageUUID(pageUUID);
        pageVisitRecordBean.setRecordVersionCode("1.2");
        pageVisitRecordBean.setTime(System.currentTimeMillis());
        recordOnclick(pageVisitRecordBean);
    }

    public void recordPageAccess(String page, String fragment, String pageName) {
        // Visits with a null or empty page are dropped before any record is built.
        if (TextUtils.isEmpty(page)) {
            return;
        }
        PageAccessRecordBean pageAccessRecordBean = new PageAccessRecordBean();
        pageAccessRecordBean.setPage(page);
        pageAccessRecordBean.setPageName(pageName);
        pageAccessRecordBean.setFragment(fragment);
        pageAccessRecordBean.setUserName(ConfigManager.getUserBean().getUserName());
        pageAccessRecordBean.setUserType(ConfigManager.getUserBean().getUserType());
        // Records whether LogUtils2 logging is enabled at the time of sending.
        pageAccessRecordBean.setDebgu(LogUtils2.enabled);
        pageAccessRecordBean.setTime(System.currentTimeMillis());
        UniteLogRequest uniteLogRequest = new UniteLogRequest();
        uniteLogRequest.setLogType(getVisitLogType());
        String accessMsg = new Gson().toJson(pageAccessRecordBean);
        uniteLogRequest.setMsg(accessMsg);
        LogUtils2.infoWithTag(TAG, "recordLog: page = " + page + " pageName = " + pageName + ", " + accessMsg);

        PayManager.getInstance().onEvent("2",getVisitLogType(),uniteLogRequest.getMsg());

        // Passes a null callback, so nothing here handles the response.
        HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""), uniteLogRequest, null);
    }


    public void recordPayLog() {
        UniteLogRequest uniteLogRequest = new UniteLogRequest();
        uniteLogRequest.setLogType(getOrderLogType());

        // The pay log is serialized first. A separately stored "PayLogRecord" JSON string, if
        // non-empty, has its keys merged over it via mergeJson, so stored values win and become
        // strings.
        String payLog = new Gson().toJson(PayLogHolder.getInstance().getPayLog());
        String payLogRecord = Storage.getString("PayLogRecord", "");
        // merge the stored pay record into the pay log when one exists
        if (!TextUtils.isEmpty(payLogRecord)) {
            try {
                JSONObject jsonOne = new JSONObject(payLog);
                JSONObject jsonTwo = new JSONObject(payLogRecord);
                JSONObject jsonThree = mergeJson(jsonOne, jsonTwo);
                uniteLogRequest.setMsg(jsonThree.toString());
                LogUtils2.infoWithTag(TAG, "recordPayLog: jsonThree = " + jsonThree.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            uniteLogRequest.setMsg(payLog);
            LogUtils2.infoWithTag(TAG, "recordPayLog: msg = " + payLog);
        }
        // Posts before the holder is cleared and the stored record removed, so each pay log is
        // sent once and the next order starts empty.
        HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""), uniteLogRequest, null);
        PayLogHolder.getInstance().clearPayLog();
        Storage.remove("PayLogRecord");
    }

    public void recordPlayLog() {
        // Stamps the shared player record with the current date, the user and member ids, and a
        // finish time, formatted with DateUtil's date and time formats.
        PlayerLogManager.getInstance().getPlayerLogRecord().date = DateUtil.formatWith(Calendar.getInstance().getTime(),DateUtil.dateFormatHolder.get());
        PlayerLogManager.getInstance().getPlayerLogRecord().userId =  ConfigManager.getUserBean().getUserId();
        PlayerLogManager.getInstance().getPlayerLogRecord().memberId = ConfigManager.getUserBean().getMemberId();
        PlayerLogManager.getInstance().getPlayerLogRecord().playMediaFinishTime = DateUtil.formatWith(Calendar.getInstance().getTime(),DateUtil.timeFormatHolder.get());

        // The uid is used only to detect unsupported traffic stats. In that case netSpeed is set
        // to "-1"; otherwise it keeps whatever was already recorded.
        long uidRxBytes = TrafficStats.getUidRxBytes(activity.getApplicationInfo().uid);
        if (uidRxBytes == TrafficStats.UNSUPPORTED) {
            PlayerLogManager.getInstance().getPlayerLogRecord().netSpeed="-1";
        }

        UniteLogRequest uniteLogRequest = new UniteLogRequest();
        uniteLogRequest.setLogType(getUniteLogType());

        String playLogMsg = new Gson().toJson(PlayerLogManager.getInstance().getPlayerLogRecord()).replace("=", "=");
        uniteLogRequest.setMsg(playLogMsg);
        LogUtils2.infoWithTag(TAG, "recordPlayLog: " + playLogMsg);

        HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""), uniteLogRequest, null);
        // Cleared after posting so the next playback builds a new record.
        PlayerLogManager.getInstance().clearPlayerLogRecord();
    }

    /**
     * A null user is skipped. Otherwise the whole bean is serialized and sent under the "unite"
     * type, the same type playback logs use.
     */
    public void recordUser(UserBean userBean){
        if (userBean!=null){
            UniteLogRequest uniteLogRequest = new UniteLogRequest();
            uniteLogRequest.setLogType(getUniteLogType());
            uniteLogRequest.setMsg(new Gson().toJson(userBean));
            HttpClient.postJson(ConstantHost.getInstant().log_unite_log(""), uniteLogRequest, null);
        }
    }
    /**
     * The context is not stored, so like the no-arg constructor this leaves activity null.
     */
    public LogRecorder(Context context) {
        init();
    }

    public LogRecorder(BaseActivity activity) {
        this.activity = activity;
        init();
    }
}
