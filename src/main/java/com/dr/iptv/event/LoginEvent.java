/*
 * Event holding one final type string, fixed at construction; the TYPE_* constants supply the
 * authorize, login and logout values, which must be compared with equals.
 */
package com.dr.iptv.event;

public class LoginEvent extends EventMessage {

    /**
     * 鉴权
     */
    public static final String TYPE_AUTHORIZE = "authorize";
    /**
     * 登录
     */
    public static final String TYPE_LOGIN = "login";
    /**
     * 登出
     */
    public static final String TYPE_LOGOUT = "logout";

    public final String type;

    public LoginEvent(String type) {
        this.type = type;
    }
}
