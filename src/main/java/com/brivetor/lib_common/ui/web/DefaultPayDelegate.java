/*
 * Fallback PayDelegate that only logs each call. The one method with an effect is auth, which asks
 * the application object to send its auth broadcast. No method calls the passed ResultCallback,
 * and both string getters return null, so callers must cope with a null user info and a null user
 * id.
 */
package com.brivetor.lib_common.ui.web;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.utils.LogUtils2;

public class DefaultPayDelegate implements PayDelegate {
    private static final String TAG = "DefaultPayDelegate";

    public DefaultPayDelegate(Application context) {
        // Runs init from the constructor, and here init only logs.
        this.init(context);
    }

    @Override
    public void auth(String json, ResultCallback callback) {
        LogUtils2.infoWithTag(TAG, "auth: ");
        AppCommon.getInstance().sendAuthBroadcast();
    }

    @Override
    public void init(Application context) {
        LogUtils2.infoWithTag(TAG, "init: ");
    }

    @Override
    public String getUserInfo(String json, ResultCallback callback) {
        LogUtils2.infoWithTag(TAG, "getUserInfo: " + json);
        return null;
    }

    @Override
    public void order(Context activity, String json, ResultCallback callback) {
        LogUtils2.infoWithTag(TAG, "order: " + json);
    }

    @Override
    public void destroy() {
        LogUtils2.infoWithTag(TAG, "destroy: ");
    }

    @Override
    public void getPlayUrl(String json, ResultCallback callback) {
        LogUtils2.infoWithTag(TAG, "getPlayUrl: " + json);
    }

    @Override
    public String getUserId() {
        LogUtils2.infoWithTag(TAG, "getUserId: ");
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils2.infoWithTag(TAG, "onActivityResult: ");
    }


}
