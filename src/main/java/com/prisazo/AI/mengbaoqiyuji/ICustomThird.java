package com.prisazo.AI.mengbaoqiyuji;

import android.app.Activity;

import com.prisazo.AI.mengbaoqiyuji.Utils.JniServices;

/**
 * A channel's own sign-in for the game, built by name when the channel ships one.
 */
public interface ICustomThird {
    void init(Activity activity);

    void login(Activity activity);

    void logOut(Activity activity);

    void setJniServices(JniServices jniServices);
}
