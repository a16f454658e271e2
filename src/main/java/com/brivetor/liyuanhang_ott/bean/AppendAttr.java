/*
 * Holds a callback and an out_trade_no value, which Gson maps from the JSON keys named in the
 * annotations. The getters and setters are plain and do no checks.
 */
package com.brivetor.liyuanhang_ott.bean;

import com.google.gson.annotations.SerializedName;

public class AppendAttr {

    @SerializedName("callback")
    private String callback;

    @SerializedName("out_trade_no")
    private String outTradeNo;

    public String getCallback() {
        return callback;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
