/*
 * Turns connectivity broadcasts into network state events on EventBus, and posts only when the
 * state changes. A static networkState remembers the last state reported, so repeated broadcasts
 * with the same outcome post nothing. On the first loss, the current activity from
 * ActivityListManager, if there is one, is handed to SkipNavigator.onNetworkLost before the
 * NetworkStates event is posted.
 */
package com.brivetor.lib_common.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivetor.lib_common._base.universal.SkipNavigator;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.bean.NetworkStates;
import com.brivetor.utils.LogUtils2;

import org.greenrobot.eventbus.EventBus;

public class NetWorkStateReceiver extends BroadcastReceiver {

    String tag = getClass().getSimpleName();
    //0:默认初始值
    //1:无网
    //2:有网
    private static int networkState = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils2.infoWithTag(tag, "onReceive: " +intent.getAction());
        // Other actions are only logged.
        if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network counts as no network.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            //判断当前是否有网络
            if(null != networkInfo && networkInfo.isConnected()){
                LogUtils2.infoWithTag(tag, "onReceive: true");
                if (networkState != 2) {
                    networkState = 2;
                    EventBus.getDefault().post((new NetworkStates(networkState)));
                }
            }else{
                if (networkState != 1) {
                    LogUtils2.infoWithTag(tag, "onReceive: false");
                    networkState = 1;
                    Activity curAct = ActivityListManager.getInstance().currentActivity();
                    if(null != curAct){
                        new SkipNavigator(curAct).onNetworkLost(curAct);
                    }
                    EventBus.getDefault().post((new NetworkStates(networkState)));
                }
            }

        }
    }
}
