/*
 * Carries one coupon's data as held in MyCouponRes's list, with plain getters and setters and no
 * derived values or checks.
 */
package com.brivetor.lib_letv.bean;

public class CouponVoBean {

    private String couponCode;
    private String couponId;
    private String couponName;
    /**
     * day, overPrice, price, status and type are ints, so any that are never set read as 0, and a
     * missing value cannot be told apart from a real 0.
     */
    private int day;
    /**
     * exchangeDate and expireDate are raw Strings. Nothing here parses or compares them, so
     * callers do any date handling and must cope with null.
     */
    private String exchangeDate;
    private String expireDate;
    private String memberId;
    /**
     * overPrice and price are independent fields, and no rule here relates them or limits their
     * range.
     */
    private int overPrice;
    private int price;
    private String productCode;
    private String projectCode;
    private int status;
    /**
     * CouponReq holds its type as a String, while this type is an int, and no conversion between
     * them exists in these classes.
     */
    private int type;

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

    public String getExchangeDate() {
        return exchangeDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getOverPrice() {
        return overPrice;
    }

    public int getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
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

    public void setExchangeDate(String exchangeDate) {
        this.exchangeDate = exchangeDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOverPrice(int overPrice) {
        this.overPrice = overPrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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
}
