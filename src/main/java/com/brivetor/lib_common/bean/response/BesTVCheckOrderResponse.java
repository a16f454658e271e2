package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;

/** product/ott/tp/getorder answer; status 1 means paid. */
public class BesTVCheckOrderResponse extends Response {
    private int status;

    public int getStatus() {
        return status;
    }
}
