/*
 * Contract a payment backend implements. Asynchronous outcomes go back through the passed
 * ResultCallback, while getUserInfo and getUserId can also answer directly.
 */
package com.brivetor.lib_common.ui.web;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public interface PayDelegate {

    void init(Application application);

    void auth(String json, ResultCallback callback);

    String getUserInfo(String json, ResultCallback callback);

    void order(Context activity, String json, ResultCallback callback);

    void destroy();

    void getPlayUrl(String json, ResultCallback callback);

    String getUserId();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
