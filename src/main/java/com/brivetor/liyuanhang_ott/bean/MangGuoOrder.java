/*
 * Holds seventeen String values, each marked with Gson's @SerializedName so it maps to a JSON key
 * spelled exactly like the field. Every getter returns its field and every setter overwrites it.
 * Nothing is parsed, trimmed or validated, so values stay exactly as received or assigned. When
 * Gson reads JSON into this class it sets fields directly by reflection rather than through the
 * setters, so a key missing from the JSON leaves its field null.
 */
package com.brivetor.liyuanhang_ott.bean;

import com.google.gson.annotations.SerializedName;

public class MangGuoOrder {
    /**
     * The annotation fixes the JSON key, so renaming the Java field keeps the key the same, while
     * editing the annotation value changes it.
     */
    @SerializedName("appId")
    private String appId;
    @SerializedName("drOrderId")
    private String drOrderId;
    @SerializedName("cpOrderNo")
    private String cpOrderNo;
    @SerializedName("cpUserId")
    private String cpUserId;
    @SerializedName("cpId")
    private String cpId;
    @SerializedName("productId")
    private String productId;
    /**
     * Stored as text, so Gson's String reading keeps the value exactly as sent, and a JSON number
     * here is read as its literal string rather than rejected.
     */
    @SerializedName("timeStamp")
    private String timeStamp;
    @SerializedName("sign")
    private String sign;
    /**
     * price and payAmount are separate text values, and nothing here compares them or converts
     * either to a number.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("cpExpand")
    private String cpExpand;
    @SerializedName("payAmount")
    private String payAmount;
    @SerializedName("productName")
    private String productName;
    @SerializedName("notifyUrl")
    private String notifyUrl;
    /**
     * code is a String here, unlike the int code in PayOrderHuaWei, so a numeric or a quoted JSON
     * value both read without a parse error.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("text")
    private String text;
    @SerializedName("tag")
    private String tag;
    @SerializedName("streamNo")
    private String streamNo;

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    public String getCpExpand() {
        return cpExpand;
    }

    public String getCpId() {
        return cpId;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public String getCpUserId() {
        return cpUserId;
    }

    public String getDrOrderId() {
        return drOrderId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSign() {
        return sign;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public Object getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCpExpand(String cpExpand) {
        this.cpExpand = cpExpand;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public void setCpOrderNo(String cpOrderNo) {
        this.cpOrderNo = cpOrderNo;
    }

    public void setCpUserId(String cpUserId) {
        this.cpUserId = cpUserId;
    }

    public void setDrOrderId(String drOrderId) {
        this.drOrderId = drOrderId;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSign(String sign) {
        this.sign = sign;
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

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
