/*
 * Holds one shared instance, Ins, whose Register, WXLogin, ShareLogin and Logout bodies are empty,
 * so calling them has no effect, while IsLogin always returns false.
 */
package com.prisazo.AI.mengbaoqiyuji.phone.wxapi;

import android.content.Context;

public class LoginHelper {

    //region 公共代码
    public static final LoginHelper Ins = new LoginHelper();
    //endregion

    public void Register(Context context){

    }

    /**
     * 微信登录
     */
    public void WXLogin(){

    }

    public void ShareLogin(){

    }

    /**
     * 退出登录
     */
    public void Logout(){

    }

    /**
     * 当前用户登录状态
     */
    public boolean IsLogin() {
        return false;
    }
}
