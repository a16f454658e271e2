/*
 * Extends Response with a list of PriceSaleInfoBean entries and a timeNow String, both null until
 * set.
 */
package com.brivetor.lib_letv.bean;

import com.dr.iptv.msg.res.base.Response;

import java.util.List;

public class PayPriceDiscountRes extends Response {

    private List<PriceSaleInfoBean> saleInfos;
    /**
     * timeNow is kept as a raw String, and nothing here parses it.
     */
    private String timeNow;

    public List<PriceSaleInfoBean> getSaleInfos() {
        return saleInfos;
    }

    public String getTimeNow() {
        return timeNow;
    }

    public void setSaleInfos(List<PriceSaleInfoBean> saleInfos) {
        this.saleInfos = saleInfos;
    }

    public void setTimeNow(String timeNow) {
        this.timeNow = timeNow;
    }
}
