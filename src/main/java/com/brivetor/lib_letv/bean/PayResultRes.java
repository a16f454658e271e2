package com.brivetor.lib_letv.bean;

import com.dr.iptv.msg.res.base.Response;

/**
 * @describe 支付结果查询返回参数，status 为 1 表示已支付
 */
public class PayResultRes extends Response {
    private int status;

    public int getStatus() {
        return status;
    }
}
