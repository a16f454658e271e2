/*
 * Holds an order number and a pay URL. Both start null and are only read and written through plain
 * accessors.
 */
package com.brivetor.liyuanhang_ott.bean;

public class JiMi {
    private String gmOrderNo;
    private String gmPayUrl;

    public String getGmOrderNo() {
        return gmOrderNo;
    }

    public String getGmPayUrl() {
        return gmPayUrl;
    }

    public void setGmOrderNo(String gmOrderNo) {
        this.gmOrderNo = gmOrderNo;
    }

    public void setGmPayUrl(String gmPayUrl) {
        this.gmPayUrl = gmPayUrl;
    }
}
