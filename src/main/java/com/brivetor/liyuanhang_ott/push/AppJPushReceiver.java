/*
 * Handles JPush callbacks and keeps the device's push registration ID in local Storage. onRegister
 * stores the ID under a fixed key, and uploadRegistrationId later reads it back and posts it with
 * the current user and member IDs. An upload therefore sends nothing until registration has stored
 * an ID and a user is known. Opening a notification clears the badge, parses routing fields from
 * the notification extras JSON and relaunches SplashActivity with them. The remaining callbacks
 * only log.
 */
package com.brivetor.liyuanhang_ott.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import app.channel.Storage;

import app.common.ApiEndpoints;
import com.brivetor.lib_common.constant.ConfigManager;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.PushRegistrationRequest;
import com.brivetor.liyuanhang_ott.act.SplashActivity;

import org.json.JSONObject;

/**
 * JPush 消息接收器。
 *
 * 处理以下推送事件：
 * - onRegister: 极光注册成功，保存 registrationId
 * - onMessage: 透传消息（自定义消息）
 * - onNotifyMessageArrived: 通知消息到达
 * - onNotifyMessageOpened: 用户点击通知打开 App
 */
public class AppJPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "AppJPushReceiver";
    /** 本地持久化 key：保存的 registrationId */
    private static final String KEY_CACHED_REGISTRATION_ID = "jpush_registration_id";

    public static final String ACTION_PUSH_CLICK = "com.brivetor.liyuanhang_ott.push.PUSH_CLICK";
    /**
     * These names serve twice: as keys read from the notification extras JSON and as the Intent
     * extra names passed to SplashActivity.
     */
    public static final String EXTRA_ELE_TYPE   = "eleType";
    public static final String EXTRA_ELE_VALUE  = "eleValue";
    public static final String EXTRA_RES_TYPE   = "resType";

    /**
     * 通过 {@link JPushInterface#setBadgeNumber} 将角标清零。
     */
    public static void clearBadgeAndNotifications(Context context) {
        if (context == null) {
            return;
        }
        // Catching Throwable ensures a badge failure cannot stop onNotifyMessageOpened from
        // routing.
        try {
            JPushInterface.setBadgeNumber(context, 0);
        } catch (Throwable t) {
            Log.w(TAG, "setBadgeNumber(0) failed", t);
        }
    }

    /**
     * 上报已保存的 registrationId 及 userId/memberId。
     * 以下情况跳过上报：
     *   1. registrationId 为空
     *   2. userId 与 memberId 均为空（等待 initUser/login）
     */
    public static void uploadRegistrationId(Context context) {
        // The "" default makes a never-stored ID take the same early-return path as an empty one.
        String regId = Storage.getString(KEY_CACHED_REGISTRATION_ID, "");
        if (TextUtils.isEmpty(regId)) {
            Log.d(TAG, "uploadRegistrationIdIfReady: empty registrationId");
            return;
        }
        String userId = ConfigManager.getUserBean().getUserId();
        String memberId = ConfigManager.getUserBean().getMemberId();
        // Only both being empty blocks the upload; for example, userId "" with memberId "m1" still
        // posts, sending an empty userId.
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(memberId)) {
            Log.d(TAG, "uploadRegistrationIdIfReady: userId/memberId both empty, wait initUser/login");
            return;
        }
        PushRegistrationRequest req = new PushRegistrationRequest();
        req.setRegistrationId(regId);
        req.setUserId(userId);
        req.setMemberId(memberId);
        // Runs asynchronously and only logs the outcome. The stored ID is kept, so calling this
        // again after a failure resends it. The callback logs the IDs captured when the request
        // was built.
        HttpClient.postJson(ApiEndpoints.PUSH_REGISTRATION, req, new BeanCallback<String>(String.class) {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "uploadRegistrationId: success, userId=" + userId + ", memberId=" + memberId);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                Log.e(TAG, "uploadRegistrationId: failed", e);
            }
        });
    }

    /**
     * 极光连接状态回调，仅记录日志。
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        Log.d(TAG, "onConnected: " + isConnected);
    }

    /**
     * 收到极光自定义消息（透传消息），仅记录日志。
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Passes the message field straight to the log.
        Log.d(TAG, "onMessage: " + customMessage.message);
    }

    /**
     * 通知消息已到达，仅记录日志。
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.d(TAG, "onNotifyMessageArrived: title=" + notificationMessage.notificationTitle
                + ", content=" + notificationMessage.notificationContent
                + ", extras=" + notificationMessage.notificationExtras);
    }

    /**
     * 用户点击了通知。
     * 从 notificationExtras 读取 eleType/eleValue/resType，通过启动 SplashActivity 完成路由。
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // 先清零角标
        clearBadgeAndNotifications(context);
        Log.d(TAG, "onNotifyMessageOpened: title=" + notificationMessage.notificationTitle
                + ", extras=" + notificationMessage.notificationExtras);

        // These defaults reach SplashActivity unchanged when extras are empty or malformed, so the
        // receiver must treat "" and -1 as no routing target.
        String eleType  = "";
        String eleValue = "";
        int    resType  = -1;
        try {
            String extras = notificationMessage.notificationExtras;
            if (!TextUtils.isEmpty(extras)) {
                JSONObject json = new JSONObject(extras);
                eleType  = json.optString(EXTRA_ELE_TYPE,  "");
                eleValue = json.optString(EXTRA_ELE_VALUE, "");
                // optInt falls back to -1 when the key is missing or not numeric. For example,
                // {"eleType":"a","eleValue":"b"} yields resType -1.
                resType  = json.optInt   (EXTRA_RES_TYPE,  -1);
            }
        } catch (Exception e) {
            // Only the JSONObject constructor can throw here, so a failure leaves all three
            // defaults in place and routing still proceeds.
            Log.w(TAG, "parse notificationExtras failed", e);
        }
        Log.d(TAG, "routing → eleType=" + eleType + ", eleValue=" + eleValue + ", resType=" + resType);

        Intent router = new Intent(context, SplashActivity.class);
        // NEW_TASK is required to start an activity from a receiver's non-Activity context.
        // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing SplashActivity through
        // onNewIntent instead of recreating it.
        router.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
        router.putExtra(EXTRA_ELE_TYPE, eleType);
        router.putExtra(EXTRA_ELE_VALUE, eleValue);
        // Stored as an int, so the receiving side must read it with getIntExtra.
        router.putExtra(EXTRA_RES_TYPE, resType);
        context.startActivity(router);
    }

    /**
     * JPush SDK 注册成功，返回 registrationId（极光设备唯一标识）。
     * registrationId 非空时保存到本地。
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Log.d(TAG, "onRegister: registrationId=" + registrationId);
        // A null or empty ID is not stored, so any previously saved ID stays in place.
        if (!TextUtils.isEmpty(registrationId)) {
            Storage.put(KEY_CACHED_REGISTRATION_ID, registrationId);
        }
    }
}
