/*
 * Extends Response with a list of CouponVoBean entries, and that list is null until setList is
 * called.
 */
package com.brivetor.lib_letv.bean;

import com.dr.iptv.msg.res.base.Response;

import java.util.List;

public class MyCouponRes extends Response {

    private List<CouponVoBean> list;

    public List<CouponVoBean> getList() {
        return list;
    }

    public void setList(List<CouponVoBean> list) {
        this.list = list;
    }
}
