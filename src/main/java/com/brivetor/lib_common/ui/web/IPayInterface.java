/*
 * Contract for a pluggable service: init takes the Application, and auth, getUserInfo, getPlayUrl
 * and order report outcomes through an OnCallback.
 */
package com.brivetor.lib_common.ui.web;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public interface IPayInterface {
    void init(Application app);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void auth(String userId, OnCallback onCallback);

    String getUserId();

    String getUserInfo(String userParam, OnCallback onCallback);

    void getPlayUrl(String json, OnCallback onCallback);

    void order(Context context, String jsonObject, OnCallback onCallback);

    void destroy();
}
