/*
 * Holds the parameters of a price-discount request as six String fields with plain accessors.
 */
package com.brivetor.lib_letv.bean;

public class PayPriceDiscountReq {

    /**
     * There is no constructor here, unlike PayPriceGetReq, so item starts as null and stays null
     * unless setItem is called.
     */
    private String item;
    /**
     * memberId, productCode and the other fields have no checks, so null or empty values pass
     * through unchanged.
     */
    private String memberId;
    private String productCode;
    private String project;
    private String province;
    private String streamNo;

    public String getItem() {
        return item;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProject() {
        return project;
    }

    public String getProvince() {
        return province;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }
}
