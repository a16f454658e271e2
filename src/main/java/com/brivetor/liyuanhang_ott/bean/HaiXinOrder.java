/*
 * Mutable holder for an order and its payment parameters: identifiers such as streamNo, drOrderId,
 * tradeNum and subTradeNo, goods and product details, a notify URL and a key value. Every accessor
 * just reads or writes its own field without validation or conversion. Unlike the annotated beans,
 * no field carries a serialized name, so a mapper that matches by name uses the Java field names
 * as keys.
 */
package com.brivetor.liyuanhang_ott.bean;

public class HaiXinOrder {

    /**
     * Boxed like status and timeNow, so it reads null when never set rather than 0.
     */
    private Integer code;
    private String streamNo;
    private String text;
    private String subTradeNo;
    private String body;
    private String tradeNum;
    private String goodsDesc;
    /**
     * A Long, so null means not set, as distinct from a time of 0.
     */
    private Long timeNow;
    private String drProductCode;
    private Integer status;
    /**
     * Declared as Object, so any value can be stored and its type is not checked.
     */
    private Object tag;
    private String token;
    private String drOrderId;
    private String notifyUrl;
    private String appName;
    private String packageName;
    private String goodsName;
    /**
     * Price, count and available days are kept as Strings, so this class does no numeric parsing
     * and keeps whatever text it is given.
     */
    private String goodsPrice;
    private String planId;
    /**
     * Stored and returned exactly as given. This class never uses it for any computation.
     */
    private String paymentMD5Key;
    private String productNo;
    private String goodsCount;
    private String productCode;
    private String productAvailDays;
    private String flowType;
    private String relationFlag;

    public String getAppName() {
        return appName;
    }

    public String getBody() {
        return body;
    }

    public Integer getCode() {
        return code;
    }

    public String getDrOrderId() {
        return drOrderId;
    }

    public String getDrProductCode() {
        return drProductCode;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPaymentMD5Key() {
        return paymentMD5Key;
    }

    public String getPlanId() {
        return planId;
    }

    public String getProductAvailDays() {
        return productAvailDays;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getRelationFlag() {
        return relationFlag;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public String getSubTradeNo() {
        return subTradeNo;
    }

    public Object getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public Long getTimeNow() {
        return timeNow;
    }

    public String getToken() {
        return token;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDrOrderId(String drOrderId) {
        this.drOrderId = drOrderId;
    }

    public void setDrProductCode(String drProductCode) {
        this.drProductCode = drProductCode;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPaymentMD5Key(String paymentMD5Key) {
        this.paymentMD5Key = paymentMD5Key;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setProductAvailDays(String productAvailDays) {
        this.productAvailDays = productAvailDays;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setRelationFlag(String relationFlag) {
        this.relationFlag = relationFlag;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setSubTradeNo(String subTradeNo) {
        this.subTradeNo = subTradeNo;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimeNow(Long timeNow) {
        this.timeNow = timeNow;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }
}
