package com.brivetor.process.constant;

/**
 * The hosts the app calls. All stand on one setting, the system property "app.server" (by default
 * the server on this machine); App may move them with NetSpeedMonitor.replaceHost.
 */
public class CommonHost {

    public static final String SERVER = System.getProperty("app.server", "http://127.0.0.1:18080/");

    public static String HOST_ROP = SERVER + "API_ROP/";
    public static String HOST_UBP = SERVER + "API_UBP/";
    public static String HOST_FILE = SERVER + "file/";
    public static String Host_img = SERVER + "img/";
    public static String Host_act = SERVER;
    public static String Host_temp = SERVER + "temp/";
    public static String Login_url = SERVER + "web/login.html";
    public static String Pay_url = SERVER + "web/pay.html";
    public static String Info_collect_url = SERVER + "web/info_collect.html";
    public static String WECHAT_BIND_PHONE_URL = SERVER + "web/wechat_bind_phone.html?";
    public static String BIND_WEB_URL = SERVER + "web/bind_phone.html?";
    public static String PHONE_WECHAT_BIND_URL = SERVER + "web/phone_wechat_bind.html";
    public static String PHONE_WECHAT_AUTH_URL = SERVER + "web/wechat_auth.html?redirect_uri=";
}
