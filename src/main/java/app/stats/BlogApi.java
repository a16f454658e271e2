/*
 * Static entry points for statistics reporting. Most calls forward straight to ReportManager,
 * while setDebug and putParam write BlogSdk's shared static state instead.
 */
package app.stats;

import android.content.Context;

import java.util.Map;

import app.report.ReportManager;

public class BlogApi {

    public static void startReport(Context context, String appId, String channelId, boolean debug) {
        ReportManager.startReport(context, appId, channelId,debug);

    }

    /**
     * debug 调试模式开关
     */
    public static void setDebug(boolean debug) {
        // This changes only BlogSdk's flag; the debug value given to startReport goes separately
        // to ReportManager.
        BlogSdk.debug = debug;
    }

    /**
     * 上报数据
     */
    public static void report(Map<String, String> json) {

        ReportManager.report(json);
    }

    public static void track(String eventId, Map<String, String> eventJson) {

        ReportManager.track(eventId, eventJson);
    }

    /**
     * 按自己定的格式，添加参数
     */
    public static void putParam(String param, String value) {
        // This writes into the same sorted map that BlogSdk.init fills, so a later init overwrites
        // any key both of them set, such as "mac".
        BlogSdk.getParams().put(param, value);
    }

    public static void flush() {
        ReportManager.flush();
    }


    public static void stop(Map<String, String> params) {
        // params is not passed on.
        ReportManager.stop();

    }

    /**
     * 设置是否可以上传
     */
    public static void setReportEnabled(boolean reportEnable){
        // The switch is held by ReportManager, not by BlogSdk.enabled.
        ReportManager.setReportEnabled(reportEnable);

    }

}
