/*
 * Contract for a channel payment backend that the member module drives. It covers pay entry
 * points, login hooks, lifecycle calls and forwarded activity results. It extends Serializable, so
 * implementations must be serializable types.
 */
package com.brivetor.lib_member.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.io.Serializable;

public interface IThirdPay extends Serializable {

    void toPay(Activity activity, String json);

    void toLetvPay(Activity activity, String json);

    void exit();

    void getMemberId();

    /**
     * 初始化 支付
     */
    void initPay(Application application);

    boolean login(Activity activity, boolean isVip);

    void letvCheckLoginStatus(int status);

    void letvLoginAbout(boolean yun, int status);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate();

    void onResume();

    void onDestroy(Activity activity);

    void onResult(Activity activity, Integer code, Integer status, Intent data);
}
