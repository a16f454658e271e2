package com.brivetor.lib_common.application;

import android.content.Context;

import com.prisazo.core.utils.DeviceIdUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * The app's UMeng analytics: started once the user has agreed to the protocol; events before that
 * are dropped.
 */
public class AppUMeng {

    private static final AppUMeng instance = new AppUMeng();

    private Context context;

    public static AppUMeng getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        UMConfigure.init(this.context, DeviceIdUtils.getMetaData("UMENG_APPKEY", ""),
                DeviceIdUtils.getMetaData("CHANNEL_KEY", ""), UMConfigure.DEVICE_TYPE_BOX, "");
    }

    public void onEventObject(String eventId, Map<String, Object> map) {
        if (context != null) {
            MobclickAgent.onEventObject(context, eventId, map);
        }
    }

    public void killProcess() {
        if (context != null) {
            MobclickAgent.onKillProcess(context);
        }
    }
}
