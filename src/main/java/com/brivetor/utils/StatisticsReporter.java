/*
 * Collects analytics events and hands them to EventReporter. A singleton built when the class
 * loads initialises the reporter. A delayed task then loads element definitions from an asset
 * file, applies them along with user details, and fetches the user's area to refresh those
 * details. Public report methods fill in a BehaviorInfo or pass event strings, then queue the
 * EventReporter call on one shared worker thread, and flush uses the same queue. A missing element
 * is created blank for click, exposure and behavior reports, while collect reports stop with a
 * warning.
 */
package com.brivetor.utils;

import android.text.TextUtils;

import com.prisazo.core.utils.DelayedExecutor;
import com.prisazo.core.utils.DeviceIdUtils;
import com.brivetor.utils.LogUtils2;
import com.prisazo.platform.report.BehaviorInfo;
import com.prisazo.platform.report.BusinessInfo;
import com.prisazo.platform.report.CommonInfo;
import com.prisazo.platform.report.DeviceInfo;
import com.prisazo.platform.report.EventReporter;
import com.prisazo.platform.report.ReportConfig;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.BaseRequest;
import com.brivetor.lib_common.bean.response.AreaListResponse;
import com.brivetor.lib_common.utils.ManifestUtils;
import com.brivetor.process.constant.CommonHost;

import app.AppContextHolder;
import app.channel.ChannelUtils;
import com.brivetor.lib_common.constant.ConstantHost;
import com.brivetor.lib_common.constant.RequestUrl;
import com.brivetor.lib_common.constant.ConfigManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

public class StatisticsReporter {
    private static final String LOG_TAG = "StatisticsReport";
    /**
     * These are the action-type labels written into BehaviorInfo: clicks and exposures use these
     * two, collect reports use a literal, and reportBehavior takes the caller's value.
     */
    private static final String ACTION_TYPE_CLICK = "点击";
    private static final String ACTION_TYPE_EXPOSURE = "曝光";
    private static final String EVENT_TYPE_PICTURE_BOOK = "绘本";

    /**
     * One worker thread keeps report sends in submission order and off the caller's thread. The
     * factory below names the thread and attaches its exception handler.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> createReportThread(runnable));

    // ============ 单例 ============
    private static final StatisticsReporter instance = new StatisticsReporter();

    /**
     * Runs during class initialisation, after the static executor has been created. Any first
     * reference to the class, such as preload or getInstance, therefore starts reporter setup.
     */
    private StatisticsReporter() {
        initReporter();
    }

    // 空方法，调用时触发类加载并创建单例
    public static void preload() {

    }
    /**
     * The private send helpers only forward to EventReporter. BehaviorInfo reports go to
     * recordEvent, event strings go to trackExposeInternal, and key-value info goes to
     * trackClickInternal, with null filling any slot a variant does not take. They are called only
     * from tasks queued on the executor.
     */
    private static void sendClickReport(BehaviorInfo info, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.recordEvent(info, bizInfo);
    }

    private static void sendCollectionNamedReport(BehaviorInfo info, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.recordEvent(info, bizInfo);
    }

    private static void sendCollectionReport(BehaviorInfo info, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.recordEvent(info, bizInfo);
    }

    private static void sendBehaviorReport(BehaviorInfo info, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.recordEvent(info, bizInfo);
    }

    private static void sendEventReport(String event, String action, String message, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.trackExposeInternal(event, action, message, null, bizInfo);
    }

    private static void sendEventWithValueReport(String event, String action, String message, String value, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.trackExposeInternal(event, action, message, value, bizInfo);
    }

    private static void sendSimpleEventReport(String eventName, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.trackExposeInternal(eventName, null, null, null, bizInfo);
    }

    private static void sendNamedEventReport(String eventName, String extra, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.trackExposeInternal(eventName, null, null, extra, bizInfo);
    }

    private static void sendExposureReport(BehaviorInfo info, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.recordEvent(info, bizInfo);
    }

    private static void sendExposureDetailReport(BehaviorInfo info, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.recordEvent(info, bizInfo);
    }

    private static void sendNamedInfoReport(String key, String value, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.trackClickInternal(key, null, null, value, bizInfo);
    }

    private static void sendSimpleInfoReport(String key, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.trackClickInternal(key, null, null, null, bizInfo);
    }

    private static void sendClickEventReport(BehaviorInfo info, BusinessInfo bizInfo) {
        EventReporter.INSTANCE.recordEvent(info, bizInfo);
    }

    /**
     * Logs any throwable that escapes a queued report task under LOG_TAG, instead of leaving it to
     * the default handler.
     */
    private static void handleUncaughtException(Thread thread, Throwable throwable) {
        LogUtils2.logError(LOG_TAG, "uncaughtException: ", throwable);
    }

    /**
     * ThreadPoolExecutor calls this again to replace a worker that died from an exception thrown
     * by a queued task. Each new worker gets the same name and handler.
     */
    private static Thread createReportThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName(StatisticsReporter.LOG_TAG);
        thread.setUncaughtExceptionHandler((exceptionThread, exception) -> handleUncaughtException(exceptionThread, exception));
        return thread;
    }
    // ============ 公有方法 ============
    public static StatisticsReporter getInstance() {
        return instance;
    }

    private void initReporter() {
        // 初始化上报
        EventReporter.getInstance().init();
        // EventReporter is initialised synchronously, while reading the asset file and posting the
        // area request are deferred through DelayedExecutor.
        DelayedExecutor.getInstance().execute(this::reportFromAssets);
    }
    private void reportFromAssets() {
        String channel = ChannelUtils.getPrefix();
        DeviceInfo deviceInfo = new DeviceInfo(
                AppContextHolder.getContext(),
                channel,
                TextUtils.equals(ManifestUtils.getProjectType(), "tv") ? "电视" : "平板",
                ConfigManager.getProjectBean().getProjectItem(),
                ConfigManager.getProjectBean().getProject()
        );
        ReportConfig.ConfigBuilder builder = new ReportConfig.ConfigBuilder().setAppInfo(deviceInfo);
        builder.setPrintEnabled(false);
        //设置事件上报的url
        builder.setUrl(CommonHost.SERVER + "bi-api/api/track/batch");
        InputStream is = null;
        try {
            is = AppContextHolder.getContext().getAssets().open("report_dianwei");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line;
            // Each line holds six pipe-separated fields: element type, name, position, position
            // name, action type and action value.
            while ((line = br.readLine()) != null) {
                if (line.isEmpty()) continue;
                // 去除所有空格
                String cleanedLine = line.replaceAll(" ", "");
                // 按管道符分割
                String[] parts = cleanedLine.split(Pattern.quote("|"), 6);
                // Every space is removed before splitting, and the limit of 6 keeps any further
                // pipes in the last field, so "a | b|c|d|e|f|g" becomes a, b, c, d, e and "f|g". A
                // line of only spaces becomes one empty part and is skipped here, as is any line
                // with fewer than five pipes.
                if (parts.length < 6) continue;
                BehaviorInfo behaviorInfo = new BehaviorInfo();
                // 设置字段
                behaviorInfo.setElementType(parts[0]);
                behaviorInfo.setElementName(parts[1]);
                behaviorInfo.setElementPosition(parts[2]);
                behaviorInfo.setPositionName(parts[3]);
                behaviorInfo.setActionType(parts[4]);
                behaviorInfo.setActionValue(parts[5]);
                // The builder accumulates elements, so each line re-applies a config holding every
                // element read so far, and user info is set again before each apply.
                builder.addElement(behaviorInfo);
                reportUserInfo();
                EventReporter.INSTANCE.applyConfig(builder.build());
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after the finally block whether or not the asset could be opened.
        requestAreaInfo();
    }
    public void requestAreaInfo() {
        BaseRequest request = new BaseRequest();
        HttpClient.postJson(RequestUrl.AREA_LIST, request, new BeanCallback<AreaListResponse>(AreaListResponse.class) {
            @Override
            public void onSuccess(AreaListResponse response) {
                // Only non-empty province and city codes overwrite the user bean, so a reply
                // without them keeps the stored values.
                if (response != null && response.data != null) {
                    if (!TextUtils.isEmpty(response.data.provinceCode)) {
                        ConfigManager.getUserBean().setProvinceId(response.data.provinceCode);
                    }
                    if (!TextUtils.isEmpty(response.data.cityCode)) {
                        ConfigManager.getUserBean().setCityId(response.data.cityCode);
                    }
                }
                // User info is re-sent even when the reply or its data is null, so the reporter
                // picks up the current user bean in both cases.
                reportUserInfo();
            }
        });
    }

    public void reportInfo(String key, BusinessInfo bizInfo) {
        // reportInfo goes through trackClickInternal with the value slot left null.
        executor.execute(() -> sendSimpleInfoReport(key, bizInfo));
    }


    public void reportNamedInfo(String key, String value, BusinessInfo bizInfo) {
        executor.execute(() -> sendNamedInfoReport(key, value, bizInfo));
    }

    // 点击上报-简约版
    public void reportClick(String playerKey, String elementName, String elementType, BusinessInfo bizInfo) {
        // Starts from the element EventReporter holds for playerKey, or a blank one when none is
        // registered. It then sets the name, type and position and marks the element as a click;
        // other fields keep whatever the stored element had.
        BehaviorInfo behaviorInfo = EventReporter.INSTANCE.getElement(playerKey);
        if (behaviorInfo == null) {
            behaviorInfo = new BehaviorInfo();
        }
        behaviorInfo.setElementName(elementName);
        behaviorInfo.setElementType(elementType);
        behaviorInfo.setElementPosition(playerKey);
        behaviorInfo.setActionType(ACTION_TYPE_CLICK);
        // This final copy lets the lambda capture the element, since behaviorInfo may be
        // reassigned above.
        BehaviorInfo finalBehaviorInfo = behaviorInfo;
        executor.execute(() -> sendClickEventReport(finalBehaviorInfo, bizInfo));
    }

    // 点击上报-完整版
    public void reportClickFull(String playerKey, String elementName, String elementType, String pageCode, String pageName, String floorName, BusinessInfo bizInfo) {
        // Passes an empty location, so positionName is set to "" instead of keeping the stored
        // element's value, which reportClick leaves untouched.
        reportClickDetail(playerKey, elementName, elementType, pageCode, pageName, floorName, "", bizInfo);
    }

    // 点击上报-最完整版
    public void reportClickDetail(String playerKey, String elementName, String elementType, String pageCode, String pageName, String floorName, String location, BusinessInfo bizInfo) {
        // Same lookup as reportClick, but it also sets page code, page name, floor name and
        // position name. Null arguments are passed to those setters as given.
        BehaviorInfo behaviorInfo = EventReporter.INSTANCE.getElement(playerKey);
        if (behaviorInfo == null) {
            behaviorInfo = new BehaviorInfo();
        }
        behaviorInfo.setElementName(elementName);
        behaviorInfo.setElementType(elementType);
        behaviorInfo.setElementPosition(playerKey);
        behaviorInfo.setPageCode(pageCode);
        behaviorInfo.setPageName(pageName);
        behaviorInfo.setFloorName(floorName);
        behaviorInfo.setPositionName(location);
        behaviorInfo.setActionType(ACTION_TYPE_CLICK);
        BehaviorInfo finalBehaviorInfo1 = behaviorInfo;

        executor.execute(() -> sendClickReport(finalBehaviorInfo1, bizInfo));
    }
    // 收藏类型上报
    public void reportCollect(String playerKey, BusinessInfo bizInfo) {
        // Unlike click reports, a collect report needs an element registered under playerKey;
        // otherwise it only logs a warning and nothing is queued.
        BehaviorInfo behaviorInfo = EventReporter.INSTANCE.getElement(playerKey);
        if (behaviorInfo == null) {
            LogUtils2.logWarning(LOG_TAG, "reportCollection: behaviorInfo is null");
            return;
        }
        behaviorInfo.setActionType("收藏");
        executor.execute(() -> sendCollectionReport(behaviorInfo, bizInfo));
    }
    // 收藏类型上报(带元素名称)
    public void reportCollectWithName(String playerKey, String elementName, BusinessInfo bizInfo) {
        BehaviorInfo behaviorInfo = EventReporter.INSTANCE.getElement(playerKey);
        if (behaviorInfo == null) {
            LogUtils2.logWarning(LOG_TAG, "reportCollection: behaviorInfo is null");
            return;
        }
        // Only the element name and action type change; type and position stay as stored.
        behaviorInfo.setElementName(elementName);
        behaviorInfo.setActionType("收藏");
        executor.execute(() -> sendCollectionNamedReport(behaviorInfo, bizInfo));
    }

    // 动作事件上报
    public void reportBehavior(String playerKey, String elementName, String actionType, BusinessInfo bizInfo) {
        // The element type is not set here, so a blank element gets none and a stored one keeps
        // its own.
        BehaviorInfo behaviorInfo = EventReporter.INSTANCE.getElement(playerKey);
        if (behaviorInfo == null) {
            behaviorInfo = new BehaviorInfo();
        }
        behaviorInfo.setElementName(elementName);
        behaviorInfo.setElementPosition(playerKey);
        behaviorInfo.setActionType(actionType);
        BehaviorInfo finalBehaviorInfo2 = behaviorInfo;
        executor.execute(() -> sendBehaviorReport(finalBehaviorInfo2, bizInfo));
    }

    // 事件上报
    public void reportEvent(String event, String action, String message, BusinessInfo bizInfo) {
        // Event reports skip BehaviorInfo and send strings through trackExposeInternal. The
        // variants differ only in which of action, message and value stay null.
        executor.execute(() -> sendEventReport(event, action, message, bizInfo));
    }

    // 事件上报
    public void reportEventWithValue(String event, String action, String message, String value, BusinessInfo bizInfo) {
        executor.execute(() -> sendEventWithValueReport(event, action, message, value, bizInfo));
    }

    // 事件上报
    public void reportSimpleEvent(String event, BusinessInfo bizInfo) {
        executor.execute(() -> sendSimpleEventReport(event, bizInfo));
    }

    // 事件上报
    public void reportNamedEvent(String event, String extra, BusinessInfo bizInfo) {
        executor.execute(() -> sendNamedEventReport(event, extra, bizInfo));
    }

    // 数据上报-曝光类型（简约版）
    public void reportExposure(String elementPosition, String elementName, String elementType, BusinessInfo bizInfo) {
        // Uses the same lookup-or-blank rule as reportClick, keyed by elementPosition and marked
        // as an exposure.
        BehaviorInfo behaviorInfo = EventReporter.INSTANCE.getElement(elementPosition);
        if (behaviorInfo == null) {
            behaviorInfo = new BehaviorInfo();
        }
        behaviorInfo.setElementName(elementName);
        behaviorInfo.setElementType(elementType);
        behaviorInfo.setElementPosition(elementPosition);
        behaviorInfo.setActionType(ACTION_TYPE_EXPOSURE);
        BehaviorInfo finalBehaviorInfo3 = behaviorInfo;
        executor.execute(() -> sendExposureReport(finalBehaviorInfo3, bizInfo));
    }

    // 数据上报-曝光类型（完整版）
    public void reportExposureFull(String elementPosition, String elementName, String elementType, String pageCode, String pageName, String floorName, BusinessInfo bizInfo) {
        // Passes an empty location, so positionName is set to "" rather than kept from the stored
        // element.
        reportExposureDetail(elementPosition, elementName, elementType, pageCode, pageName, floorName, "", bizInfo);
    }

    // 数据上报-曝光类型（最完整版）
    public void reportExposureDetail(String elementPosition, String elementName, String elementType, String pageCode, String pageName, String floorName, String location, BusinessInfo bizInfo) {
        BehaviorInfo behaviorInfo = EventReporter.INSTANCE.getElement(elementPosition);
        if (behaviorInfo == null) {
            behaviorInfo = new BehaviorInfo();
        }
        behaviorInfo.setElementName(elementName);
        behaviorInfo.setElementType(elementType);
        behaviorInfo.setElementPosition(elementPosition);
        behaviorInfo.setPageCode(pageCode);
        behaviorInfo.setPageName(pageName);
        behaviorInfo.setFloorName(floorName);
        behaviorInfo.setPositionName(location);
        behaviorInfo.setActionType(ACTION_TYPE_EXPOSURE);
        BehaviorInfo finalBehaviorInfo4 = behaviorInfo;
        executor.execute(() -> sendExposureDetailReport(finalBehaviorInfo4, bizInfo));
    }

    // 数据上报-用户信息
    public void reportUserInfo() {
        CommonInfo userInfo = new CommonInfo();
        userInfo.setDeviceId(DeviceIdUtils.getOaid());
        userInfo.setUserId(ConfigManager.getUserBean().getCurrentId());
        // VIP takes precedence over logged-in, and a user who is neither is reported as a guest.
        userInfo.setUserType(ConfigManager.getUserBean().isVIP() ? "VIP用户" : ConfigManager.getUserBean().isLogin() ? "普通用户" : "游客");
        // The province and the city come from the user bean, which requestAreaInfo updates.
        userInfo.setProvince(ConfigManager.getUserBean().getProvinceId());
        userInfo.setCity(ConfigManager.getUserBean().getCityId());
        EventReporter.INSTANCE.setUserInfo(userInfo);
    }

    // 数据上报-强制上报
    public void flush() {
        // Queued behind every report already submitted, so flushPending runs only after all of
        // them have been handed to EventReporter.
        executor.execute(EventReporter.INSTANCE::flushPending);
    }

    // 数据上报-创建业务参数对象
    // eventName=事件名称  eventValue=事件值
    public BusinessInfo buildParams(String eventKey, String eventName, String eventValue) {
        // A null name or value becomes an empty string, and the event type is always
        // EVENT_TYPE_PICTURE_BOOK.
        if (eventName == null) {
            eventName = "";
        }
        if (eventValue == null) {
            eventValue = "";
        }
        return new BusinessInfo.Builder()
                .setEventType(EVENT_TYPE_PICTURE_BOOK)
                .setEventName(eventName)
                .setEventValue(eventValue)
                .build();
    }
}
