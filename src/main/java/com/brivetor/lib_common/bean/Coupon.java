/*
 * Data holder for one coupon: ids, codes, member and project, status, type, name, expiry, price
 * and day counts. It has plain getters and setters and does no validation.
 */
package com.brivetor.lib_common.bean;

public class Coupon {
    /**
     * String fields stay null until set.
     */
    private String couponId;
    private String couponCode;
    private String memberId;
    private String projectCode;
    /**
     * status and type are plain ints, and no meaning is assigned to their values in this class.
     */
    private int status;
    private int type;
    private String couponName;
    /**
     * Stored as a long with no conversion, so its unit is whatever the sender used.
     */
    private long expireDate;
    /**
     * Numeric fields default to 0 when never set, so 0 can't be told apart from a missing value.
     */
    private int price;
    private int day;
    private int validDay;
    /**
     * onceLimit and overPrice are stored as given; no rule relates them to price here.
     */
    private int onceLimit;
    private int overPrice;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getDay() {
        return day;
    }

    /**
     * Returns the raw long exactly as it was set, without formatting.
     */
    public long getExpireDate() {
        return expireDate;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getOnceLimit() {
        return onceLimit;
    }

    public int getOverPrice() {
        return overPrice;
    }

    public int getPrice() {
        return price;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No checks on type, so any int is accepted and returned unchanged.
     */
    public int getType() {
        return type;
    }

    public int getValidDay() {
        return validDay;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOnceLimit(int onceLimit) {
        this.onceLimit = onceLimit;
    }

    public void setOverPrice(int overPrice) {
        this.overPrice = overPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }
}
