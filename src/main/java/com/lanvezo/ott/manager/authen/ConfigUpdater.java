package com.lanvezo.ott.manager.authen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanvezo.ott.utils.LogUtils;

/**
 * 监听登录成功广播
 */
public class ConfigUpdater {
    public static ConfigUpdater instance;
    public String TAG = "ConfigUpdater";

    public Context context = null;

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static ConfigUpdater getInstance() {
        if (instance == null) {
            instance = new ConfigUpdater();
        }
        return instance;
    }

    /**
     * Same as registerForBroadcasts; the context must be non-null.
     */
    public void listen(Context context) {
        registerForBroadcasts(context);
    }

    /**
     * Registers the shared receiver for the login action only; this class never unregisters it.
     */
    public void registerForBroadcasts(Context context) {
        LogUtils.info(TAG, "registerForBroadcasts");
        IntentFilter filter = new IntentFilter();
        filter.addAction("bestv.ott.action.logined");
        context.registerReceiver(receiver, filter);
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.info(TAG, "action is $action");
            if (action.equals("bestv.ott.action.logined")) {

            }
        }
    };
}
