/*
 * Static wrapper over BlogApi for analytics reporting. init calls BlogApi.startReport and then
 * adds deviceID as a common parameter, which BlogApi.putParam stores for later events. Each track
 * method builds a new string map and sends it through trackEvent to BlogApi.track under a fixed
 * event id. Playback events go from a PlayEvent through trackPlayState, which maps eventType to an
 * id, then through buildVideoParams, which turns the fields into parameters.
 */
package app.tracking;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.auth3.AuthApi;
import app.stats.BlogApi;
import app.stats.BlogSdk;

/**
 * 数据上报
 *
 */
public class Tracking2 {


    public static void clearSession() {
        // clearSession passes null to BlogApi.stop, and startSession passes null to
        // BlogApi.report.
        BlogApi.stop(null);
    }

    public static void startSession()  {
        BlogApi.report(null);
    }

    public static void reportDeviceInfo() {
        Map<String,String> params = new HashMap();
        // The only parameter sent is tag, set to the literal "tag".
        params.put("tag","tag");
        BlogApi.track("deviceReport",params);
    }

    public static void reportPlayError(String code) {
        Map<String,String> params = new HashMap();
        // Sends errPlay with error_code alone, whereas trackPlayState type 6 sends the same event
        // id with the full video parameter set.
        params.put("error_code", code);
        BlogApi.track("errPlay",params);
    }




    /**
     * 设置公共上报参数
     * @param key
     * @param value
     */
    public static void setCommonParam(String key, String value){
        BlogApi.putParam(key, value);
    }

    /**
     * 启动上报，并设置deviceID公共参数和调试开关
     */
    public static void init(Context context, String appId, String url, boolean debug){
        BlogApi.startReport(context,appId,url,debug);
        // The device id is read from AuthApi once, here; a later change reaches reports only if
        // setCommonParam is called again.
        setCommonParam("deviceID", AuthApi.getDeviceId());
        // The debug flag goes both to startReport and to BlogApi.setDebug.
        Tracking2.setDebugEnabled(debug);
    }

    /**
     * 发送事件
     * @param eventId 事件id，例如用户登录可以定义事件id为“userLogin”
     * @param params 各种参数,和eventId结合起来才完整定义一个统计事件
     */
    public static void trackEvent(String eventId, Map<String, String> params){
        BlogApi.track(eventId,params);
    }

    /**
     * 累计数量达到10条及以上时立即上报
     * @param size
     */
    public static void flushEvents(int size){
        // The count comes from the caller and is not kept here. For example, 9 returns without
        // flushing, while 10 or more calls BlogApi.flush.
        if(size < 10){
            return;
        }
        BlogApi.flush();
    }

    public static Map<String, String> buildVideoParams(PlayEvent e) {
        if (e == null || TextUtils.isEmpty(e.getVideoId())) {
            // trackPlayEvent passes this null straight to trackEvent, so BlogApi.track then
            // receives a null map.
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("video_id", e.getVideoId()); // 都是必传字段
        // Optional strings are added only when non-empty, so their keys are absent rather than
        // empty.
        if (!TextUtils.isEmpty(e.getErrorCode2())) {
            map.put("error_code2", e.getErrorCode2());
        }
        if (!TextUtils.isEmpty(e.getErrorCode())) {
            map.put("error_code", e.getErrorCode());
        }
        if (!TextUtils.isEmpty(e.getVideoName())) {
            map.put("video_name", e.getVideoName());
        }
        if (!TextUtils.isEmpty(e.getBitrate())) {
            map.put("bitrate", e.getBitrate());
        }
        if (!TextUtils.isEmpty(e.getPlayUrl())) {
            map.put("video_play_url", e.getPlayUrl());
        }
        // Always present; an unset length gives "0", and progress below does the same.
        map.put("video_length", String.valueOf(e.getVideoLength()));
        if (!TextUtils.isEmpty(e.getVideoType())) {
            map.put("video_type", e.getVideoType());
        }
        map.put("video_progress", String.valueOf(e.getVideoProgress()));
        return map;
    }

    /**
     * app的播放相关的统计
     *
     * @param eventId
     * @param e
     */
    public static void trackPlayEvent(String eventId, PlayEvent e) {
        trackEvent(eventId, buildVideoParams(e));
    }


    public static void trackPlayState(PlayEvent playEvent){
        if (playEvent == null) {
            return;
        }
        // Starts empty, so any eventType outside 1 to 6 falls through the switch and is dropped by
        // the isEmpty check. For example, 3 sends playResume, while 7 sends nothing.
        String eventId = "";
        switch (playEvent.getEventType()){
            case 1:
                eventId = "playStart"; //开始播放
                break;
            case 2:
                eventId = "playPause"; //暂停播放
                break;
            case 3:
                eventId = "playResume"; //继续播放
                break;
            case 4:
                eventId = "playEnd"; //播放结束
                break;
            case 5:
                eventId = "playExit"; //非正常退出
                break;
            case 6:
                eventId = "errPlay"; //播放失败
                break;
        }
        if(TextUtils.isEmpty(eventId)){
            return;
        }
        trackPlayEvent(eventId, playEvent);
    }

    /**
     *"playSearch",{key:关键字}
     * @param keyword
     */
    public static void trackSearch(String keyword){
        Map<String, String> params = new HashMap();
        // The keyword is stored as given, including null or an empty string.
        params.put("key",keyword);
        trackEvent("playSearch",params);
    }

    /**
     *"selectTab",{tab:"449143"}
     * @param tap
     */
    public static void trackTabSelect(String tap){
        Map<String, String> params = new HashMap();
        params.put("tab",tap);
        trackEvent("selectTab",params);
    }

    /**
     *"selectTag","{tag:"新片榜"}
     * @param tag
     */
    public static void trackTagSelect(String tag){
        Map<String, String> params = new HashMap();
        params.put("tag",tag);
        trackEvent("selectTag",params);
    }



    public static void setAppId(String appId) {
        // Writes BlogSdk.appId directly and also sets the app_id common parameter; the appId
        // passed to init goes only to startReport and reaches neither of these.
        BlogSdk.appId = appId;
        setCommonParam("app_id", appId);
    }

    public static void setDebugEnabled(boolean enabled) {
        BlogApi.setDebug(enabled);
    }

    public static void setEnabled(boolean enabled) {
        // Toggles reporting as a whole, separately from the debug flag in setDebugEnabled.
        BlogApi.setReportEnabled(enabled);
    }


    /******************************* 以下全部是业务定制，使用时注意 ********************************/


    /**
     * "userLogin",{"userId":"12345678","userName":"xxxx"}
     * 用户登录成功
     */
    public static void trackUserLogin(String userId,String userName) {
        // Unlike buildVideoParams, every argument is put as is, including null, with no empty
        // check.
        Map<String, String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("userName",userName);
        trackEvent("userLogin", params);
    }


    /**
     * "userLogout",{"userId":"12345678","userName":"xxxx"}
     * 用户退出登录
     */
    public static void trackUserLogout(String userId, String userName) {
        Map<String, String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("userName",userName);
        trackEvent("userLogout", params);
    }



    /**
     * "appPayStart"，{"pay_userid":"支付用户id","user_id":"用户id","product_name":"商品名称","price":"金额","order_id":"订单id",
     * "product_type":"商品类型","pay_type":"支付方式","pCode":"pCode"}
     * 用户发起支付
     * @param userId 用户 ID
     * @param productName 商品名称
     * @param price 金额
     * @param orderId 订单 ID
     * @param productType 商品类型
     * @param payType 支付方式
     */
    public static void trackPayStart(String userId, String payUserId, String productName, String price, String orderId,
                                                String productType, String payType, String pCode) {
        Map<String, String> params = new HashMap<>();
        // The argument order is userId and then payUserId, while the keys are pay_userid and
        // user_id, so swapped arguments are not caught.
        params.put("pay_userid", payUserId);
        params.put("user_id", userId);
        params.put("product_name", productName);
        params.put("price", price);
        params.put("order_id", orderId);
        params.put("product_type", productType);
        params.put("pay_type", payType);
        params.put("pCode", pCode);
        trackEvent("appPayStart", params);
    }

    /**
     * "appPayEnd"，{"pay_userid":"支付用户id","user_id":"用户id","product_name":"商品名称","price":"金额","order_id":"订单id",
     * "product_type":"商品类型","pay_type":"支付方式","pay_status":"支付状态","pCode":"pCode"}
     * 用户结束支付
     * @param userId 用户 ID
     * @param productName 商品名称
     * @param price 金额
     * @param orderId 订单 ID
     * @param productType 商品类型
     * @param payType 支付方式
     * @param payStatusstring 支付状态
     */
    public static void trackPayEnd(String userId, String payUserId, String productName, String price, String orderId,
                                   String productType, String payType, String payStatusstring, String pCode) {
        // Same keys as appPayStart, plus pay_status taken from payStatusstring.
        Map<String, String> params = new HashMap<>();
        params.put("pay_userid", payUserId);
        params.put("user_id", userId);
        params.put("product_name", productName);
        params.put("price", price);
        params.put("order_id", orderId);
        params.put("product_type", productType);
        params.put("pay_type", payType);
        params.put("pay_status", payStatusstring);
        params.put("pCode", pCode);
        trackEvent("appPayEnd", params);
    }


    /******************************* 以上为业务定制方法 ********************************/
}
