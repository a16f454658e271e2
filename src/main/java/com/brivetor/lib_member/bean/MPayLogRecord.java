package com.brivetor.lib_member.bean;

/**
 * @desc 支付日志记录
 */

public class MPayLogRecord {
    /**
     * 订单号
     */
    public String order;
    /**
     * 调用登录链接时间
     */
    public String loginTime;
    /**
     * 登录链接
     */
    public String loginUrl;
    /**
     * 调用支付时间
     */
    public String payTime;

    /**
     * 支付链接
     */
    public String payUrl;

    /**
     * 支付webview的shouldOverrideUrl链接
     */
    public String payShouldOverrideUrl;
}
