package qos;

import android.content.Context;
import android.content.Intent;

/**
 * Entry points for sending QoS events, error reports and log-upload requests. init must be called
 * before any send.
 */
public interface QosSender {

    /**
     * Interface fields are implicitly static final, so this value is always null.
     */
    public static final Context CONTEXT = null;
    void sendEvent(String errCode, String errMsg);

    void startPlayBroadcast(Intent intent);

    void uploadSysLog(String errorCode, boolean uploadImmediate);

    void sendVideoPlayBroadcast(Intent intent);

    /**
     * 页面访问
     */
    void sendPageVisit(PageVisitedLog pv);

    /**
     * 用户体验
     */
    void sendUserExperience(UserExperienceLog ue);

    /**
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     * @param packageName default: context.getPackageName();
     * @param version     default: context.getPackageInfo.versionCode;
     */
    void sendErrorInfo(String errorCode, String errorMsg, String packageName, String version);

    /**
     * 按钮点击
     */
    void sendPositionClick(PositionClickedLog pc);


    void init(Context ctx);
}
