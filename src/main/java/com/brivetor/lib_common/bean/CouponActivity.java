/*
 * Data holder for one coupon campaign: id, name, start and end times, online state, code prefix,
 * an untyped active-time value and its coupons. It has plain getters and setters.
 */
package com.brivetor.lib_common.bean;

import java.util.List;

public class CouponActivity {
    private String actiId;
    private String actiName;
    private long startTime;
    private long endTime;
    /**
     * Matches CouponActivityDetailResp.ACTI_ONLINE and ACTI_OFFLINE.
     */
    private int active;//0=在线，1=下线
    private String couponPrefix;
    /**
     * Typed Object, so whatever value is set is kept without conversion.
     */
    private Object activeTime;
    /**
     * Holds the Coupon objects of this campaign; null until set.
     */
    private List<Coupon> list;

    public String getActiId() {
        return actiId;
    }

    public String getActiName() {
        return actiName;
    }

    public int getActive() {
        return active;
    }

    public Object getActiveTime() {
        return activeTime;
    }

    public String getCouponPrefix() {
        return couponPrefix;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Coupon> getList() {
        return list;
    }

    /**
     * startTime and endTime are independent longs; nothing here checks that start precedes end.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setActiId(String actiId) {
        this.actiId = actiId;
    }

    public void setActiName(String actiName) {
        this.actiName = actiName;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setActiveTime(Object activeTime) {
        this.activeTime = activeTime;
    }

    public void setCouponPrefix(String couponPrefix) {
        this.couponPrefix = couponPrefix;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setList(List<Coupon> list) {
        this.list = list;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
