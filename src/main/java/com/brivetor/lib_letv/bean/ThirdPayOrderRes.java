/*
 * Holds the reply to an order request as plain mutable fields. Prices, dates and identifiers are
 * kept as strings, and counts and codes as ints. Each field has one getter and one setter that
 * read or write it directly, with no checks or conversion. No other member reads or changes state,
 * so an instance holds exactly what was last set on it.
 */
package com.brivetor.lib_letv.bean;

/**
 * @describe 获取下单信息返回参数
 */
public class ThirdPayOrderRes {

    /**
     * Prices are stored as text exactly as set. A caller that compares or adds them must parse
     * them first, and an unset price stays null.
     */
    private String autoRenewPrice;
    /**
     * No date format is enforced here; the value is whatever string was set.
     */
    private String autoRenewStartDate;
    /**
     * As an int, code reads 0 until it is set, so an unset code can't be told apart from an
     * explicit 0.
     */
    private int code;
    private String customParams;
    /**
     * Both deduction fields default to 0 when never set and have no range check, so negative
     * values are kept as given.
     */
    private int deductionPeriod;
    private int deductionPeriodType;
    private String drOrderId;
    /**
     * num also reads 0 until set.
     */
    private int num;
    private String orderId;
    private String productId;
    private String productName;
    /**
     * Kept as text, like autoRenewPrice.
     */
    private String productPrice;
    private String streamNo;
    private String tag;
    private String text;
    /**
     * Stored as text only; nothing here reads the clock or parses this value.
     */
    private String timeNow;

    public String getAutoRenewPrice() {
        return autoRenewPrice;
    }

    public String getAutoRenewStartDate() {
        return autoRenewStartDate;
    }

    public int getCode() {
        return code;
    }

    public String getCustomParams() {
        return customParams;
    }

    public int getDeductionPeriod() {
        return deductionPeriod;
    }

    public int getDeductionPeriodType() {
        return deductionPeriodType;
    }

    public String getDrOrderId() {
        return drOrderId;
    }

    public int getNum() {
        return num;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getTimeNow() {
        return timeNow;
    }

    public void setAutoRenewPrice(String autoRenewPrice) {
        this.autoRenewPrice = autoRenewPrice;
    }

    public void setAutoRenewStartDate(String autoRenewStartDate) {
        this.autoRenewStartDate = autoRenewStartDate;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCustomParams(String customParams) {
        this.customParams = customParams;
    }

    public void setDeductionPeriod(int deductionPeriod) {
        this.deductionPeriod = deductionPeriod;
    }

    public void setDeductionPeriodType(int deductionPeriodType) {
        this.deductionPeriodType = deductionPeriodType;
    }

    public void setDrOrderId(String drOrderId) {
        this.drOrderId = drOrderId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimeNow(String timeNow) {
        this.timeNow = timeNow;
    }
}
