/*
 * Holds the parameters of a coupon request as plain fields, each with a getter and a setter, with
 * no validation or logic between them.
 */
package com.brivetor.lib_letv.bean;

public class CouponReq {

    private String actiId;
    private String couponId;
    private String memberId;
    /**
     * An order that is never set reads as 0, the int default, and cannot be told apart from an
     * explicit setOrder(0).
     */
    private int order;
    private String projectCode;
    private String streamNo;
    /**
     * A single String type and an int array types are kept side by side, and nothing here keeps
     * the two consistent.
     */
    private String type;
    private int[] types;

    public String getActiId() {
        return actiId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getOrder() {
        return order;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public String getType() {
        return type;
    }

    public int[] getTypes() {
        return types;
    }

    public void setActiId(String actiId) {
        this.actiId = actiId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the caller's array itself, not a copy, so later writes to that array, or to the one
     * returned by getTypes, change this request.
     */
    public void setTypes(int[] types) {
        this.types = types;
    }
}
