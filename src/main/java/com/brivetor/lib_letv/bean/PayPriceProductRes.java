/*
 * Extends Response with a list of ProductListBean entries and a timeNow String, both null until
 * set.
 */
package com.brivetor.lib_letv.bean;

import com.dr.iptv.msg.res.base.Response;

import java.util.List;

public class PayPriceProductRes extends Response {
    /**
     * The list is stored and returned by reference, not copied.
     */
    private List<ProductListBean> productList;
    private String timeNow;

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public String getTimeNow() {
        return timeNow;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public void setTimeNow(String timeNow) {
        this.timeNow = timeNow;
    }
}
