package com.brivetor.lib_common.bean;

import com.dr.iptv.msg.res.base.Response;

import java.util.List;

/**
 * The user's coupons (couponUserUrl).
 */
public class CouponListResponse extends Response {
    private List<Coupon> list;

    public List<Coupon> getList() {
        return list;
    }
}
