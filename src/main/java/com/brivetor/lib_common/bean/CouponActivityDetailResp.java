/*
 * Response listing coupon campaigns with a success flag, a tag and a total.
 */
package com.brivetor.lib_common.bean;

import com.dr.iptv.msg.res.base.Response;

import java.util.List;

public class CouponActivityDetailResp extends Response {
    /**
     * Values for CouponActivity's active field.
     */
    public static final int ACTI_ONLINE = 0;
    public static final int ACTI_OFFLINE = 1;
    private boolean success;
    private Object tag;
    /**
     * Set separately, so it need not equal the size of actis.
     */
    private int total;
    private List<CouponActivity> actis;

    public List<CouponActivity> getActis() {
        return actis;
    }

    public Object getTag() {
        return tag;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns this class's own success field, set through setSuccess.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setActis(List<CouponActivity> actis) {
        this.actis = actis;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
