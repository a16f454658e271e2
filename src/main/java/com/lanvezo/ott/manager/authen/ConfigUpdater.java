/*
 * Keeps one lazily created ConfigUpdater that registers a receiver for the login broadcast action
 * on a caller-supplied context. The receiver logs every action it gets and compares it with that
 * action, but does nothing further on a match.
 */
package com.lanvezo.ott.manager.authen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivetor.utils.LogUtils2;

/**
 * 监听登录成功广播
 */
public class ConfigUpdater {
    public static ConfigUpdater instance;
    public String TAG = "ConfigUpdater";

    public Context context = null;

    /**
     * Created on first call and then reused; the context field is not set by any method here.
     */
    public static ConfigUpdater getInstance() {
        if (instance == null) {
            instance = new ConfigUpdater();
        }
        return instance;
    }

    public void listen(Context context) {
        // Only delegates; the context argument is not stored in the context field.
        registerForBroadcasts(context);
    }

    public void registerForBroadcasts(Context context) {
        LogUtils2.info(TAG, "registerForBroadcasts");
        IntentFilter filter = new IntentFilter();
        filter.addAction("bestv.ott.action.logined");
        // The login broadcast comes from this app only (UiHelper.sendInternalBroadcast); from API 33 a
        // runtime receiver must say so.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Created with the instance, so every registration hands the same receiver object to Android.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils2.info(TAG, "action is " + action);
            if (action.equals("bestv.ott.action.logined")) {

            }
        }
    };
}
