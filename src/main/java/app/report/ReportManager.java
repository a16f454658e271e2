package app.report;

import android.content.Context;

import com.brivetor.utils.LogUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.stats.BlogSdk;

/**
 * Collects the sign-in SDK's tracking events with BlogSdk's common parameters. The vendor's
 * collector is not part of this build, so flush writes the collected events to the log.
 */
public class ReportManager {
    private static final String TAG = "ReportManager";
    private static final List<Map<String, String>> events = new ArrayList<>();
    private static boolean reportEnabled = true;

    public static void startReport(Context context, String appId, String channelId, boolean debug) {
        BlogSdk.init(context, channelId, appId, null, debug);
    }

    public static void report(Map<String, String> json) {
        track("report", json);
    }

    public static synchronized void track(String event, Map<String, String> params) {
        if (!reportEnabled) {
            return;
        }
        Map<String, String> record = new HashMap<>(BlogSdk.getParams());
        if (params != null) {
            record.putAll(params);
        }
        record.put("event", event);
        events.add(record);
    }

    public static synchronized void flush() {
        for (Map<String, String> record : events) {
            LogUtils2.debug(TAG, record.toString());
        }
        events.clear();
    }

    public static void stop() {
        flush();
    }

    public static void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }
}
