/*
 * Holds launch parameters, parsed from the starting Intent, in one lazily created shared instance.
 * init must run first: it turns the Intent into JSON via f_2.a, maps it with Gson onto a
 * SplashIntentBean, and copies a non-empty access id into the project configuration. isAccessId
 * and onActivityResult then read that stored bean.
 */
package com.brivetor.lib_common.ui.activity.mystery;

import android.content.Intent;
import android.text.TextUtils;

import com.prisazo.libweb.d.f_2;
import com.google.gson.Gson;
import com.brivetor.lib_common.bean.SplashIntentBean;
import com.brivetor.lib_common.constant.ConfigManager;

import com.brivetor.utils.LogUtils2;

import org.json.JSONException;

public class SplashIntent {
    private String TAG = "SplashIntent";
    private SplashIntentBean mSplashIntentBean;
    private static SplashIntent splashIntent;
    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SplashIntent getInstall(){
        if(splashIntent == null){
            splashIntent = new SplashIntent();
        }
        return splashIntent;
    }
    public void init(Intent intent) {
        String json;
        try {
            json = f_2.a(intent);
            LogUtils2.infoWithTag(TAG, "init: " + json);
            mSplashIntentBean = new Gson().fromJson(json, SplashIntentBean.class);
            setAccessId();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private boolean setAccessId() {
        if (mSplashIntentBean != null) {
            String accessId = mSplashIntentBean.getAccessId();
            if (!TextUtils.isEmpty(accessId)) {
                ConfigManager.getProjectBean().setAccessId(accessId);
                return true;
            }
        }
        return false;
    }
    /**
     * Checks the same condition as setAccessId but writes nothing to the configuration.
     */
    public boolean isAccessId() {
        if (mSplashIntentBean != null) {
            return !TextUtils.isEmpty(mSplashIntentBean.getAccessId());
        }
        return false;
    }

    /**
     * 判断是否需要退出
     *
     * @return 是否需要退出
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The answer depends only on the stored bean: its backmain flag, or true when init has
        // produced no bean.
        if (mSplashIntentBean != null) {
            return mSplashIntentBean.isBackmain();
        }
        return true;
    }
}
