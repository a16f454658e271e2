/*
 * Records uncaught exceptions as a text crash report and then shuts the app down. getInstance
 * builds one shared handler around the application context. When uncaughtException runs, it first
 * calls collectDeviceInfo to fill the shared infos map with version data. It then builds the
 * report from channel, device build fields, time, user id, the map entries, the current activity,
 * thread and throwable details. The report goes to the debug log and to the app's recorder's
 * recordError, and after a short pause ActivityListManager is asked to exit.
 */
package com.brivetor.lib_common.application;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.brivetor.lib_common.utils.StackTraceUtils;
import com.brivetor.utils.LogUtils2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.brivetor.lib_common.constant.ConfigManager;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误报告.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {


    /**
     * Kept across calls: each collection rewrites the same two keys, so repeated crashes never add
     * duplicate entries. A failed lookup leaves earlier values in place.
     */
    private Map<String, String> infos = new HashMap<>();
    /**
     * volatile is what makes the double-checked locking in getInstance sound, since other threads
     * can't see a half-built instance.
     */
    private static volatile CrashHandler sCrashHandler;
    private Context mContext;
    //用于格式化日期
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final String TAG = "CrashHandler";

    private CrashHandler(Context context) {
        mContext = context;
    }

    /**
     * 获取CrashHandler实例,单例模式
     */
    public static CrashHandler getInstance(Context context) {

        if (sCrashHandler == null) {
            synchronized (CrashHandler.class) {
                if (sCrashHandler == null) {
                    // Only the first caller's context matters, and its application context is
                    // stored so an Activity passed in is not held by the singleton.
                    sCrashHandler = new CrashHandler(context.getApplicationContext());
                }
            }
        }
        return sCrashHandler;
    }

    /**
     * 收集设备参数信息
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null" so the map never holds a null
                // value.
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
            LogUtils2.errorWithTag(TAG, "collectDeviceInfo = " + e);

        }
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, final Throwable ex) {

        ex.printStackTrace();

        long timestamp = System.currentTimeMillis();

        String time = formatter.format(new Date());

        // Version data is gathered at crash time, so the report reflects the running package.
        collectDeviceInfo(mContext);

        StringBuffer sb = new StringBuffer();
        sb.append("绘本崩溃日志\n");
        sb.append("channel=" + ConfigManager.getProjectBean().getChannel()+ "\n");
        sb.append("DEVICE=" + Build.DEVICE + "\n");
        sb.append("MANUFACTURER=" + Build.MANUFACTURER + "\n");
        sb.append("CPU_ABI=" + Build.CPU_ABI + "\n");
        sb.append("MODEL=" + Build.MODEL + "\n");
        sb.append("RELEASE=" + Build.VERSION.RELEASE + "\n");
        sb.append("SDK=" + android.os.Build.VERSION.SDK + "\n");
        sb.append("SERIAL=" + Build.SERIAL + "\n");
        sb.append("time=" + time + "\n");
        sb.append("userId=" + ConfigManager.getUserBean().getCurrentId()+ "\n");
        // HashMap order is not fixed, so versionName and versionCode may appear in either order,
        // each as key=value.
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }
        // The activity lookup is guarded so that any failure there drops only the Activity line,
        // not the whole report.
        try {
            Activity activity = ActivityListManager.getInstance().currentActivity();
            if (activity != null) {
                String activityName = activity.getClass().getSimpleName();
                sb.append("Activity=" + activityName + "\n");
            }
        } catch (Exception ignored) {
        }
        sb.append("threadName=" + thread.getName() + "\n");
        sb.append("throwableCause=" + ex.getCause() + "\n");
        sb.append("throwableMessage=" + ex.getMessage() + "\n");
        // The full stack trace comes last because it spans many lines.
        sb.append("printStackTrace=" + StackTraceUtils.getStackTraceString(ex));

        Log.d(TAG, "uncaughtException: " + sb.toString());

        AppCommon.getInstance().getBaseRecorder().recordError(sb.toString());

        // Any asynchronous work that recordError starts gets 300 ms before exit is called.
        SystemClock.sleep(300);
        ActivityListManager.getInstance().exit();
    }


}
