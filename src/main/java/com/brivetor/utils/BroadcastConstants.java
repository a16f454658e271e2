/*
 * Holds the action strings for app broadcasts, along with a permission name taken from PayConfig.
 */
package com.brivetor.utils;

import com.brivetor.lib_member.PayConfig;

public class BroadcastConstants {

    public static final String setAuthAction = "setAuth";
    public static final String authAction = "Auth";//认证
    public static final String authEndAction = "Auth_End";
    public static final String exitProgressAction = "exitProgress";
    public static final String payAction = "payAction";
    //登陆广播action
    public static final String loginAction = "loginAction";
    //强制登出广播
    public static final String forceLogoutAction = "forceLogoutData";


    /**
     * Not final, so it can be reassigned. It is copied from PayConfig once, when the class
     * initializes.
     */
    public static String memberName = PayConfig.payBroadcastPermission;
    private String broadTag = "BroadUtil";

}
