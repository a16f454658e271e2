/*
 * Page-jump event; its public type field defaults to 0, which matches no declared constant.
 */
package com.dr.iptv.event;

public class JumpPageEventMessage extends EventMessage {

    /**
     * 登录 or 验证VIP
     */
    public static final int TYPE_LOGIN_OR_VIP = 0x01;

    /**
     * 响应类型
     */
    public int type;
}
