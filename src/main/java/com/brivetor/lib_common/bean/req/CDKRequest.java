/*
 * Plain holder for a coupon code, item code, member id, project and stream number. Every field
 * starts null and is filled only through the setters, which store values exactly as passed, with
 * no checks.
 */
package com.brivetor.lib_common.bean.req;

public class CDKRequest {

    private String couponCode;
    private String itemCode;
    private String memberId;
    private String project;
    private String streamNo;

    public String getCouponCode() {
        return couponCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getProject() {
        return project;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }
}
