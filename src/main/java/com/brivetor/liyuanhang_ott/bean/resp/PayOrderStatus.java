package com.brivetor.liyuanhang_ott.bean.resp;

import com.dr.iptv.msg.res.base.Response;

/**
 * State of one order; status "1" means paid.
 */
public class PayOrderStatus extends Response {
    private String status;

    public String getStatus() {
        return status;
    }
}
