/*
 * Exposes one shared instance, Ins, with an empty APP_ID; Register and Share have empty bodies, so
 * context and IsInit never change from their defaults.
 */
package com.prisazo.AI.mengbaoqiyuji.phone.wxapi;

import android.content.Context;

public class ShareHelper{

    //region 公共代码
    public static final ShareHelper Ins = new ShareHelper();
    //endregion

    public String APP_ID = "";
    private Context context;
    private boolean IsInit = false;

    public  void Register(Context context){

    }

    public  void Share(String url){

    }



}
