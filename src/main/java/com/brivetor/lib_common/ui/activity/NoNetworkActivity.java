/*
 * Screen shown while the device is offline. It keeps its launch extras and listens on EventBus for
 * NetworkStates. A connected state is treated like a back press, which closes the screen and
 * passes the extras to SkipNavigator.onNetworkRestored.
 */
package com.brivetor.lib_common.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common._base.universal.SkipNavigator;
import com.brivetor.lib_common.bean.NetworkStates;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoNetworkActivity extends BaseActivity{
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_network);
        Intent intent = getIntent();
        extras = intent.getExtras();
        // Stays registered for the activity's whole life; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode, so onBackPressed runs on the UI thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetwork(NetworkStates states){
        if(states.isConnect()){
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getDefaultBackgroundRes() {
        return R.drawable.bgc;
    }

    @Override
    public void onBackPressed() {
        // Both a user back press and reconnection end here and notify onNetworkRestored with the stored extras.
        super.onBackPressed();
        // extras may be null when the launching intent carried none.
        new SkipNavigator(this).onNetworkRestored(extras);
        finish();
    }
}
