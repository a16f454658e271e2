/*
 * Collects user-behavior events from the click, play, play-duration and exposure calls, plus an
 * app-start event, and posts them as JSON batches of the form {"data":[...]}, where each element
 * is a flat string map. Before applyConfig supplies device info, the recording and sending calls
 * store themselves as Runnables in pendingTasks, and those are replayed at the end of sendBatch.
 * Once initialized, each event is checked against recentEvents to drop repeats within 300 ms and
 * is then cloned into pendingEvents. The buffer is drained when it already holds five events, when
 * any activity pauses, and by the start report. init must be called so that the launch activity is
 * tracked.
 */
package com.prisazo.platform.report;

import com.brivetor.process.constant.CommonHost;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivetor.utils.LogUtils2;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.AppContextHolder;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class EventReporter {
    /**
     * User fields written into every event map at the moment a batch is built, not when the event
     * is recorded.
     */
    private CommonInfo userInfo = new CommonInfo();
    /**
     * Device and app fields. A non-null value is what isInitialized tests, and only applyConfig
     * sets it.
     */
    private DeviceInfo appInfo;
    /**
     * Cloned events waiting to be sent, drained oldest first through nextPending.
     */
    private static final List<PendingEvent> pendingEvents =
            Collections.synchronizedList(new ArrayList<PendingEvent>());
    /**
     * Maps a dedup key to the time it was last recorded. A key seen again within 300 ms is
     * dropped.
     */
    private static final Map<String, Long> recentEvents =
            Collections.synchronizedMap(new HashMap<String, Long>());
    /**
     * Calls made before initialization, kept in call order and run at the end of sendBatch.
     */
    private static final List<Runnable> pendingTasks =
            Collections.synchronizedList(new ArrayList<Runnable>());
    public static final String TAG = "CommonLogReport";

    /**
     * Null until applyConfig. While it is null there are no configured elements and no print
     * output, batches go straight to sendBatch, and the default URL is used.
     */
    private ReportConfig config;

    private static final Gson gson = new Gson();

    /**
     * Eager singleton. setUserInfo and applyConfig always write to this instance.
     */
    public static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return EventReporter.INSTANCE;
    }

    /**
     * The blank ids and the fixed default user type stay in place until setUserInfo replaces them.
     */
    private EventReporter() {
        userInfo.setUserId("");
        userInfo.setDeviceId("");
        userInfo.setUserType("游客");
    }

    /**
     * Looks up the app's launch activity and registers a tracker for it. If the package has no
     * launch intent, no tracker is registered, so neither the start report nor the pause flushes
     * happen.
     */
    private void registerActivityTracker() {
        Application ctx = AppContextHolder.getApplication();
        String pkg = ctx.getPackageName();
        Intent i = ctx.getPackageManager().getLaunchIntentForPackage(pkg);
        if (i != null && i.getComponent() != null) {
            String activityClassName = i.getComponent().getClassName();
            this.activityTracker = new ActivityTracker(activityClassName);
            ctx.registerActivityLifecycleCallbacks(this.activityTracker);
        }
    }

    /**
     * Needs AppContextHolder to already hold the application. It only installs the activity
     * tracker and does not make the reporter initialized.
     */
    public void init() {
        registerActivityTracker();
    }

    /**
     * Starts from the configured element for this position, or from a blank one if there is none.
     * It then sets the action type and any non-null value, floor name and element name. floorName
     * is written to the position name field. getElement gives a copy of a configured element, so
     * these setters do not change the entry held in the config.
     */
    private BehaviorInfo buildElement(@NonNull String position, String value, String actionType, String floorName, String elementName) {
        BehaviorInfo commonInfo = getElement(position);
        if (commonInfo == null) {
            commonInfo = new BehaviorInfo();
        }
        commonInfo.setActionType(actionType);
        if (value != null) {
            commonInfo.setActionValue(value);
        }
        if (floorName != null) {
            commonInfo.setPositionName(floorName);
        }
        if (elementName != null) {
            commonInfo.setElementName(elementName);
        }
        return commonInfo;
    }

    /**
     * Runs from pendingTasks. It re-enters recordEvent, which checks initialization again.
     */
    private void recordEventDeferred(final BehaviorInfo commonInfo, final BusinessInfo businessInfo) {
        recordEvent(commonInfo, businessInfo);
    }

    /**
     * The initialization check comes before the null check, so a null commonInfo passed early is
     * queued and only dropped when it is replayed.
     */
    public void recordEvent(@NonNull final BehaviorInfo commonInfo, final BusinessInfo businessInfo) {
        if (!isInitialized()) {
            // The lambda holds the caller's objects, not clones, so changes made before the replay
            // appear in the recorded event.
            pendingTasks.add(() -> recordEventDeferred(commonInfo, businessInfo));
            return;
        }
        if (commonInfo == null) {
            return;
        }
        // 创建唯一的键
        String key;
        // The key is built from the toString output of both objects, so any two events that print
        // the same count as repeats.
        if (businessInfo == null) {
            key = commonInfo + "_null";
        } else {
            key = commonInfo + "_" + businessInfo;
        }
        // 检查300毫秒内的重复事件
        for (Map.Entry<String, Long> entry : recentEvents.entrySet()) {
            if (entry.getKey().equals(key)) {
                // 如果事件在过去300毫秒内发生，则过滤此事件
                if (System.currentTimeMillis() - entry.getValue() < 300) {
                    System.out.printf("过滤300毫秒内的重复事件 %s%n", commonInfo);
                    return; // 跳过此事件
                }
            }
        }
        // 移除此项已有的事件（如果存在）并更新时间戳
        recentEvents.remove(key);
        // The buffer is drained before this event is added. With five events buffered, the sixth
        // call sends those five in one batch and then buffers itself, so it goes out with the next
        // batch.
        if (pendingEvents.size() >= 5 && isInitialized()) {
            //上报数据
            List<Map<String, String>> list = new ArrayList<>();
            // nextPending removes under the list lock, so events added by other threads while this
            // loop runs are taken as well.
            for (PendingEvent event; (event = nextPending()) != null; ) {
                Map<String, String> eventMap = new HashMap<>();
                putCommonFields(event.commonInfo, eventMap);
                Object businessInfoObj = event.businessInfo;
                if (businessInfoObj instanceof BusinessInfo) {
                    putBusinessInfo((BusinessInfo) businessInfoObj, eventMap);
                } else if (businessInfoObj instanceof AiBusinessInfo) {
                    putAiInfo((AiBusinessInfo) businessInfoObj, eventMap);
                }
                list.add(eventMap);
            }
            if (!list.isEmpty()) {
                Map<String, Object> postEvent = new HashMap<>();
                postEvent.put("data", list);
                sendJson(toJson(postEvent));
            }
        }
        if (config != null && config.isPrintEnabled()) {
            System.out.printf("report commonInfo = %s businessInfo = %s   commonInfo = %s%n", commonInfo, businessInfo, userInfo);
        }
        // Clones are buffered so that later changes by callers do not alter a queued event. If
        // cloning fails the event is not buffered, but its timestamp is still stored, so a retry
        // within 300 ms is dropped as a repeat.
        try {
            BehaviorInfo cloneInfo = commonInfo.clone();
            BusinessInfo cloneBusinessInfo = null;
            if (businessInfo != null) {
                cloneBusinessInfo = businessInfo.clone();
            }
            pendingEvents.add(new PendingEvent(cloneInfo, cloneBusinessInfo));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        recentEvents.put(key, TimeUtil.currentTimeMillis());
    }

    /**
     * Sends everything buffered as one batch. Before initialization it returns at once and, unlike
     * the record calls, it does not queue itself. Errors are logged and not thrown to the caller,
     * and onActivityPaused is one of those callers.
     */
    public void flushPending() {
        try {
            if (!isInitialized()) {
                return;
            }
            List<Map<String, String>> list = new ArrayList<>();
            for (PendingEvent event; (event = nextPending()) != null; ) {
                Map<String, String> eventMap = new HashMap<>();
                putCommonFields(event.commonInfo, eventMap);
                Object businessInfoObj = event.businessInfo;
                if (businessInfoObj instanceof BusinessInfo) {
                    putBusinessInfo((BusinessInfo) businessInfoObj, eventMap);
                } else if (businessInfoObj instanceof AiBusinessInfo) {
                    putAiInfo((AiBusinessInfo) businessInfoObj, eventMap);
                }
                list.add(eventMap);
            }
            if (!list.isEmpty()) {
                Map<String, Object> postEvent = new HashMap<>();
                postEvent.put("data", list);
                sendJson(toJson(postEvent));
            }
        } catch (Throwable e) {
            LogUtils2.logError(TAG, e);
        }
    }
    private String toJson(Map<String, Object> map){
        return gson.toJson(map);
    }

    /**
     * businessInfo is typed Object so that one buffer can hold BusinessInfo clones, AiBusinessInfo
     * clones or null. The batch code picks the field set with instanceof, and null adds no content
     * fields.
     */
    private static class PendingEvent {
        BehaviorInfo commonInfo;
        Object businessInfo;
        public PendingEvent(BehaviorInfo commonInfo, Object businessInfo) {
            this.commonInfo = commonInfo;
            this.businessInfo = businessInfo;
        }
    }

    /**
     * In debug mode the batch goes to the local file queue instead of the network. In both modes
     * scheduleFlush then restarts the file queue's send loop, which passes any stored entry to
     * sendBatch.
     */
    public void sendJson(final String json) {
        if (!isInitialized()) {
            pendingTasks.add(() -> sendJsonDeferred(json));
            return;
        }
        if (config != null && config.isDebugEnabled()) {
            LocalFileLogReport.INSTANCE.enqueue(json);
        } else {
            sendBatch(json);
        }
        LocalFileLogReport.INSTANCE.scheduleFlush();
    }

    private void sendJsonDeferred(final String json) {
        sendJson(json);
    }

    // 公共信息转map
    private void putCommonFields(BehaviorInfo commonInfo, Map<String, String> eventMap) {
        if (appInfo == null) {
            return;
        }
        eventMap.put("os_type", appInfo.getOsName());
        eventMap.put("app_name", appInfo.getAppName());
        eventMap.put("app_version", appInfo.getVersionName());
        eventMap.put("app_channel", appInfo.getAppId());
        eventMap.put("device_brand", appInfo.getManufacturer());
        eventMap.put("device_model", appInfo.getModel());
        eventMap.put("network_type", appInfo.getConnectionType());
        eventMap.put("carrier", appInfo.getCarrier());
        eventMap.put("app_type", appInfo.getChannel());
        eventMap.put("app_item", appInfo.getAppVersion());
        eventMap.put("app_project", appInfo.getUserId());

        eventMap.put("user_id", userInfo.getUserId());
        eventMap.put("device_id", userInfo.getDeviceId());
        eventMap.put("user_type", userInfo.getUserType());
        eventMap.put("province", userInfo.getProvince());
        eventMap.put("city", userInfo.getCity());

        eventMap.put("element_type", commonInfo.getElementType());
        eventMap.put("element_name", commonInfo.getElementName());
        eventMap.put("element_position", commonInfo.getElementPosition());
        eventMap.put("position_name", commonInfo.getPositionName());
        eventMap.put("page_code", commonInfo.getPageCode());
        eventMap.put("page_name", commonInfo.getPageName());
        eventMap.put("floor_name", commonInfo.getFloorName());
        eventMap.put("action_type", commonInfo.getActionType());
        eventMap.put("action_value", commonInfo.getActionValue());

        eventMap.put("event_time", TimeUtil.formatNow());
    }

    /**
     * A null businessInfo leaves the map unchanged. The returned map is the same one that was
     * passed in.
     */
    private Map<String, String> putBusinessInfo(BusinessInfo businessInfo, Map<String, String> eventMap) {
        if (businessInfo != null) {
            eventMap.put("content_type", businessInfo.getContentType());
            eventMap.put("content_id", businessInfo.getContentId());
            eventMap.put("content_title", businessInfo.getContentTitle());
            eventMap.put("album_id", businessInfo.getAlbumId());
            eventMap.put("album_name", businessInfo.getAlbumName());
            eventMap.put("category_name", businessInfo.getCategoryName());
            eventMap.put("author_id", businessInfo.getAuthorId());
            eventMap.put("author_name", businessInfo.getAuthorName());
            eventMap.put("author_type", businessInfo.getAuthorType());
            eventMap.put("ext_attr1", businessInfo.getExtAttr1());
            eventMap.put("ext_attr2", businessInfo.getExtAttr2());
        }
        return eventMap;
    }

    /**
     * Writes only the content and extension keys, so album, category and author keys are absent
     * from these events.
     */
    private Map<String, String> putAiInfo(AiBusinessInfo aiInfo, Map<String, String> eventMap) {
        if (aiInfo != null) {
            eventMap.put("content_type", aiInfo.getContentType());
            eventMap.put("content_id", aiInfo.getContentId());
            eventMap.put("content_title", aiInfo.getContentTitle());
            eventMap.put("ext_attr1", aiInfo.getExtAttr1());
            eventMap.put("ext_attr2", aiInfo.getExtAttr2());
        }
        return eventMap;
    }


    private void recordAiEventDeferred(final BehaviorInfo commonInfo, final AiBusinessInfo businessInfo) {
        recordAiEvent(commonInfo, businessInfo);
    }

    /**
     * Buffers in the same way as recordEvent, but for AiBusinessInfo. Here the null check comes
     * first, so a null commonInfo is never queued. Both kinds share one buffer, so a single batch
     * can mix them; this branch just tests AiBusinessInfo first.
     */
    public void recordAiEvent(@NonNull final BehaviorInfo commonInfo, final AiBusinessInfo businessInfo) {
        if (commonInfo == null) {
            return;
        }
        if (!isInitialized()) {
            pendingTasks.add(() -> recordAiEventDeferred(commonInfo, businessInfo));
            return;
        }
        // 创建唯一的键
        String key;
        if (businessInfo == null) {
            key = commonInfo + "_null";
        } else {
            key = commonInfo + "_" + businessInfo;
        }
        // 检查300毫秒内的重复事件
        for (Map.Entry<String, Long> entry : recentEvents.entrySet()) {
            if (entry.getKey().equals(key)) {
                // 如果事件在过去300毫秒内发生，则过滤此事件
                if (System.currentTimeMillis() - entry.getValue() < 300) {
                    System.out.printf("过滤300毫秒内的重复事件 %s%n", commonInfo);
                    return; // 跳过此事件
                }
            }
        }

        // 移除此项已有的事件（如果存在）并更新时间戳
        recentEvents.remove(key);
        if (pendingEvents.size() >= 5 && isInitialized()) {
            //上报数据
            List<Map<String, String>> list = new ArrayList<>();
            for (PendingEvent event; (event = nextPending()) != null; ) {
                Map<String, String> eventMap = new HashMap<>();
                putCommonFields(event.commonInfo, eventMap);
                Object businessInfoObj = event.businessInfo;
                if (businessInfoObj instanceof AiBusinessInfo) {
                    putAiInfo((AiBusinessInfo) businessInfoObj, eventMap);
                } else if (businessInfoObj instanceof BusinessInfo) {
                    putBusinessInfo((BusinessInfo) businessInfoObj, eventMap);
                }
                list.add(eventMap);
            }
            if (!list.isEmpty()) {
                Map<String, Object> postEvent = new HashMap<>();
                postEvent.put("data", list);
                sendJson(toJson(postEvent));
            }
        }
        if (config != null && config.isPrintEnabled()) {
            System.out.printf("report commonInfo = %s businessInfo = %s   commonInfo = %s%n", commonInfo, businessInfo, userInfo);
        }
        try {
            BehaviorInfo cloneInfo = commonInfo.clone();
            AiBusinessInfo cloneBusinessInfo = null;
            if (businessInfo != null) {
                cloneBusinessInfo = businessInfo.clone();
            }
            pendingEvents.add(new PendingEvent(cloneInfo, cloneBusinessInfo));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        recentEvents.put(key, TimeUtil.currentTimeMillis());
    }

    private void trackClickDeferred(String positionCode, String actionValue, String floorName, String elementName, BusinessInfo businessInfo) {
        trackClickInternal(positionCode, actionValue, floorName, elementName, businessInfo);
    }

    public void trackClick(@NonNull String positionCode) {
        trackClickInternal(positionCode, null, null, null, null);
    }

    public void trackClickWithValue(@NonNull String positionCode, String actionValue) {
        trackClickInternal(positionCode, actionValue, null, null, null);
    }

    /**
     * A null positionCode is dropped before anything is queued. Otherwise the configured element
     * gets the click action type and goes through recordEvent's 300 ms repeat filter.
     */
    public void trackClickInternal(@NonNull String positionCode, String actionValue, String floorName, String elementName, BusinessInfo businessInfo) {
        if (positionCode == null) {
            return;
        }
        if (!isInitialized()) {
            pendingTasks.add(() -> trackClickDeferred(positionCode, actionValue, floorName, elementName, businessInfo));
            return;
        }
        BehaviorInfo info = buildElement(positionCode, actionValue, "点击", floorName, elementName);
        recordEvent(info, businessInfo);
    }

    /**
     * The second argument becomes the element name, not the action value. The action value stays
     * as configured.
     */
    public void trackClickWithAction(@NonNull String positionCode, String actionValue) {
        trackClickInternal(positionCode, null, null, actionValue, null);
    }

    /**
     * As with trackClickWithAction, the second argument is written as the element name.
     */
    public void trackExposeWithAction(@NonNull String positionCode, String actionValue) {
        trackExposeInternal(positionCode, null, null, actionValue, null);
    }

    private void trackPlayDeferred(@NonNull String positionCode, String floorName, String elementName, BusinessInfo businessInfo) {
        trackPlayInternal(positionCode, floorName, elementName, businessInfo);
    }

    public void trackPlay(@NonNull String positionCode) {
        trackPlayInternal(positionCode, null, null, null);
    }

    public void trackPlayInternal(@NonNull String positionCode, String floorName, String elementName, BusinessInfo businessInfo) {
        if (positionCode == null) {
            return;
        }
        if (!isInitialized()) {
            pendingTasks.add(() -> trackPlayDeferred(positionCode, floorName, elementName, businessInfo));
            return;
        }
        // An empty string is non-null, so it replaces any configured action value.
        BehaviorInfo info = buildElement(positionCode, "", "播放", floorName, elementName);
        recordEvent(info, businessInfo);
    }

    private void trackPlayDurationDeferred(@NonNull String positionCode, String actionValue, String floorName, String elementName, BusinessInfo businessInfo) {
        trackPlayDurationInternal(positionCode, actionValue, floorName, elementName, businessInfo);
    }

    public void trackPlayDurationInternal(@NonNull String positionCode, String actionValue, String floorName, String elementName, BusinessInfo businessInfo) {
        if (positionCode == null) {
            return;
        }
        if (!isInitialized()) {
            pendingTasks.add(() -> trackPlayDurationDeferred(positionCode, actionValue, floorName, elementName, businessInfo));
            return;
        }
        // actionValue is written as given, and null keeps the configured value.
        BehaviorInfo info = buildElement(positionCode, actionValue, "播放时长", floorName, elementName);
        recordEvent(info, businessInfo);
    }

    public void trackExpose(@NonNull String positionCode) {
        trackExposeInternal(positionCode, null, null, null, null);
    }

    public void trackExposeWithValue(@NonNull String positionCode, String actionValue) {
        trackExposeInternal(positionCode, actionValue, null, null, null);
    }

    private void trackExposeDeferred(@NonNull String positionCode, String actionValue, String floorName, String elementName, BusinessInfo businessInfo) {
        trackExposeInternal(positionCode, actionValue, floorName, elementName, businessInfo);
    }

    public void trackExposeInternal(@NonNull String positionCode, String actionValue, String floorName, String elementName, BusinessInfo businessInfo) {
        if (positionCode == null) {
            return;
        }
        if (!isInitialized()) {
            pendingTasks.add(() -> trackExposeDeferred(positionCode, actionValue, floorName, elementName, businessInfo));
            return;
        }
        BehaviorInfo info = buildElement(positionCode, actionValue, "曝光", floorName, elementName);
        recordEvent(info, businessInfo);
    }

    /**
     * Copies each field, nulls included, into the singleton's own userInfo, so later changes to
     * info are not picked up. Because batches read userInfo when they are built, events already
     * buffered also get the new values.
     */
    public void setUserInfo(CommonInfo info) {
        if (info == null) {
            return;
        }
        EventReporter r = EventReporter.getInstance();
        r.userInfo.setDeviceId(info.getDeviceId());
        r.userInfo.setUserType(info.getUserType());
        r.userInfo.setUserId(info.getUserId());
        r.userInfo.setProvince(info.getProvince());
        r.userInfo.setCity(info.getCity());
    }

    /**
     * Setting appInfo is what makes isInitialized true. A config without app info leaves the
     * reporter uninitialized, or returns it to that state. Queued early calls are not run here but
     * at the end of the next sendBatch.
     */
    public void applyConfig(@NonNull ReportConfig config) {
        EventReporter r = EventReporter.getInstance();
        r.appInfo = config.getAppInfo();
        r.config = config;
    }

    /**
     * The delayed task runs on the file queue's handler thread, so reportAppStart and the flush it
     * triggers run there, one second after the launch activity is created.
     */
    private void scheduleStartReport() {
        LocalFileLogReport.INSTANCE.postDelayed(() -> reportAppStart(), 1000);
    }

    /**
     * Records the fixed start-page exposure and flushes right away, so the event goes out with
     * everything buffered so far instead of waiting for the buffer to reach five.
     */
    private void reportAppStart() {
        EventReporter r = EventReporter.getInstance();
        BehaviorInfo info = new BehaviorInfo();
        info.setElementType("页面");
        info.setElementName("启动页");
        info.setElementPosition("AppStart");
        info.setPositionName("启动页");
        info.setActionType("曝光");
        info.setActionValue("");
        r.recordEvent(info, null);
        r.flushPending();
    }

    /**
     * Depends only on appInfo, not on config or on init having been called.
     */
    public boolean isInitialized() {
        return appInfo != null;
    }

    /**
     * Registered on the application by init. It compares the class name of each created activity
     * with the launch activity's.
     */
    private static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private String activityName;

        ActivityTracker(String activityName) {
            this.activityName = activityName;
        }

        public boolean isTargetActivity(Activity activity) {
            String name = activity.getComponentName().getClassName();
            return TextUtils.equals(activityName, name);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only the launch activity triggers the start report, and it does so every time that
            // activity is created, re-creation included.
            if (isTargetActivity(activity)) {
                EventReporter.INSTANCE.scheduleStartReport();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {
            // A pause of any activity sends the buffer, so events leave when the user moves
            // between screens or leaves the app.
            EventReporter.INSTANCE.flushPending();
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Set by registerActivityTracker, and stays null when the package has no launch intent.
     */
    private ActivityTracker activityTracker;

    /** Takes the oldest buffered event, or null once the buffer is empty; the check and the removal are one step. */
    private static PendingEvent nextPending() {
        synchronized (pendingEvents) {
            return pendingEvents.isEmpty() ? null : pendingEvents.remove(0);
        }
    }

    /**
     * Returns null when there is no config, no element map, or no entry for position.
     */
    public BehaviorInfo getElement(String position) {
        if (this.config != null && this.config.getElements() != null) {
            BehaviorInfo configured = this.config.getElements().get(position);
            return configured != null ? configured.clone() : null;
        }
        return null;
    }

    // 上报一批数据，然后执行初始化前积压的任务
    void sendBatch(String json) {
        try {
            // Falls back to the same default path that the config builder uses.
            String url = this.config != null ? this.config.getUrl() : CommonHost.SERVER + "bi-api/api/track/batch";
            JsonHttpClient.postJsonAsync(url, json, new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    android.util.Log.e(EventReporter.TAG, "onFailure: ", e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    // OkHttp calls this on a worker thread. The response is closed in both
                    // outcomes so its connection is released, and failures are only logged.
                    if (response == null || !response.isSuccessful()) {
                        android.util.Log.e(EventReporter.TAG, "onResponse: " + response);
                    }
                    if (response != null) {
                        response.close();
                    }
                }
            });
        } catch (Throwable throwable) {
            LogUtils2.logError(TAG, throwable);
        }
        try {
            // Each task is removed before it runs, so a task that leads to another sendBatch is
            // not run twice. A task that throws ends the loop and leaves the remaining tasks for
            // the next batch.
            while (!pendingTasks.isEmpty()) {
                Runnable r = pendingTasks.remove(0);
                r.run();
            }
        } catch (Throwable throwable) {
            LogUtils2.logError(TAG, throwable);
        }
    }
}
