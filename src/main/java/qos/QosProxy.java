/*
 * Turns QoS events into broadcasts delivered only to the app's own package: error reports, play
 * events, log upload requests, user experience markers, and the page visit, position click and
 * user experience records built by the sender classes. getInstance creates the object lazily, and
 * init must then store the application context that the sending methods use; the error and upgrade
 * methods fall back to it only when no context is passed. Most methods print and swallow any
 * Throwable, while the three record methods let failures propagate.
 */
package qos;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;

public class QosProxy implements QosSender {

    public static final String QOS_VERSION = "1.5";
    public static final String QOS_PROXY_TAG = "QosProxy";

    public static QosProxy instance;
    public Context context = null;

    public static final String FIELD_SEPARATOR = "|";

    public QosProxy() {
    }

    /**
     * The new instance has a null context until init runs.
     */
    public static QosProxy getInstance() {

        if (instance == null) {
            Log.d(QOS_PROXY_TAG, "QosProxy Version :" + QOS_VERSION);
            instance = new QosProxy();
        }

        return instance;
    }

    /**
     * Whitespace-only text counts as empty, e.g. "  " gives true, so a blank package name or
     * version is replaced in sendErrorBroadcast.
     */
    public static boolean isEmpty(String str) {

        return str == null || "".equals(str.trim());
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * Null elements become empty fields, e.g. {"10", null, "7"} gives "10||7"; a null array gives
     * the empty string.
     */
    private String joinFields(String[] fields) {
        StringBuffer sb = new StringBuffer();
        if (fields != null) {
            for (int i = 0; i < fields.length; i++) {
                if (i != 0) {
                    sb.append(FIELD_SEPARATOR);// 不是第一个参数加分割符号
                }
                sb.append(nullToEmpty(fields[i]));
            }
        }

        return sb.toString();
    }

    /**
     * 发送代码错误
     */
    public void sendEvent(String errorCode, String errorMsg) {
        // Passing a null context, package and version makes sendErrorBroadcast derive all three
        // from the stored context.
        sendErrorBroadcast(context, errorCode, errorMsg, null, null);
    }

    @Override
    public void startPlayBroadcast(Intent intent) {
        try {
            // setAction replaces any action the caller set, while the caller's extras stay on the
            // intent.
            intent.setAction("com.lanvezo.msg.video.play.start");
            intent.setPackage(context.getPackageName());

            context.sendBroadcast(intent);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void uploadSysLog(String errorCode, boolean uploadNow) {
        try {
            Log.d(QOS_PROXY_TAG, "uploadSysLog, errcode = " + errorCode + "uploadNow = " + uploadNow);
            Intent intent = new Intent("bestv.ott.action.uploadlogcat");
            intent.putExtra("pkgName", context.getPackageName());
            intent.putExtra("errorCode", errorCode);
            intent.putExtra("UploadNow", uploadNow);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendVideoPlayBroadcast(Intent intent) {
        try {
            intent.setAction("com.lanvezo.msg.video.play");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面访问
     */
    public void sendPageVisit(PageVisitedLog pv) {
        // The sender broadcasts from its constructor, so creating it is the whole send; there is
        // no try here, unlike the other broadcast methods.
        new PageVisitSender(context, pv);
    }

    /**
     * 用户体验
     */
    public void sendUserExperience(UserExperienceLog ue) {
        new UserExperienceSender(context, ue);
    }

    @Override
    public void sendErrorInfo(String errorCode, String errorMsg, String packageName, String version) {
        sendErrorBroadcast(context, errorCode, errorMsg, packageName, version);
    }

    /**
     * 按钮点击
     */
    public void sendPositionClick(PositionClickedLog pc) {
        new PositionClickSender(context, pc);
    }

    @Override
    public void init(Context ctx) {
        // Keeps the application context rather than ctx, so a shorter-lived context such as an
        // activity is not held by the singleton.
        this.context = ctx.getApplicationContext();
    }

    /**
     * Fills gaps in order: a null context becomes the stored one, a blank package name becomes the
     * context's package, and a blank version becomes the installed versionCode as text, e.g. 42
     * becomes "42". If that lookup fails, version stays as passed. A null code or message is sent
     * as an empty string.
     */
    public void sendErrorBroadcast(Context context, String errorCode, String errorMsg, String packageName, String version) {
        try {
            if (context == null) {
                context = this.context;
            }
            if (isEmpty(packageName)) {
                packageName = context.getPackageName();
            }
            if (isEmpty(version)) {
                try {
                    PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    int versionCode = pi.versionCode;
                    version = (versionCode + "");
                }
                catch (Exception e) {
                }
            }

            Intent intent = new Intent("com.lanvezo.msg.errorinfo");
            intent.putExtra("errorCode", QosProxy.nullToEmpty(errorCode));
            intent.putExtra("errorMsg", QosProxy.nullToEmpty(errorMsg));
            intent.putExtra("packageName", packageName);
            intent.putExtra("version", version);

            // Delivery uses the context's own package, which can differ from the packageName extra
            // when a caller supplied one.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void sendFavClickBroadcast(Intent intent) {
        try {
            Intent broadcast = new Intent("com.lanvezo.msg.userexperience");
            broadcast.putExtra("extra", "favclick");
            // The caller's extras are copied after the marker, so a caller extra named extra would
            // replace favclick.
            broadcast.putExtras(intent);
            broadcast.setPackage(context.getPackageName());

            context.sendBroadcast(broadcast);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void sendBindBroadcast(Intent intent) {
        try {
            Intent broadcast = new Intent("com.lanvezo.msg.userexperience");
            // Same layout as sendFavClickBroadcast, with the marker bind; sendPluginBroadcast uses
            // plugin.
            broadcast.putExtra("extra", "bind");
            broadcast.putExtras(intent);
            broadcast.setPackage(context.getPackageName());

            context.sendBroadcast(broadcast);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void sendPluginBroadcast(Intent intent) {
        try {
            Intent broadcast = new Intent("com.lanvezo.msg.userexperience");
            broadcast.putExtra("extra", "plugin");
            broadcast.putExtras(intent);
            broadcast.setPackage(context.getPackageName());

            context.sendBroadcast(broadcast);
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for null info. The four numbers are sent twice: joined under param, so start
     * 1000, end 2000, code 5 and retries 1 give "1000|2000|5|1", and as the raw string array under
     * fields.
     */
    public void uploadLogUpgrade(Context context, QosUploadInfo info) {

        if (info != null) {
            try {
                if (context == null) {
                    context = this.context;
                }

                String[] fields = new String[]{ info.startTime + "", info.endTime + "", info.errorCode + "",
                        info.retryCount + "" };

                String logParam = joinFields(fields);

                Intent intent = new Intent("com.lanvezo.msg.logupload.upgrade");
                intent.putExtra("param", logParam);
                intent.putExtra("fields", fields);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
            catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
