package com.brivetor.lib_common._base.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.constant.ConfigManager;

/**
 * Hears the Home key: the system closes its dialogs with the reason "homekey". The app then exits,
 * as BaseActivity does for KEYCODE_HOME, unless the channel turned the Home key off
 * (ProjectBean.setRegisterHomeKey(false)).
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && "homekey".equals(intent.getStringExtra("reason"))
                && ConfigManager.getProjectBean().isRegisterHomeKey()) {
            AppCommon.getInstance().sendExitBroadcast();
        }
    }
}
