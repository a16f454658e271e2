/*
 * Carries an order response whose fields Gson fills from the JSON keys named in the annotations.
 * code is an Integer, so it stays null when its key is absent, while chargingDuration is an int
 * and defaults to 0. Accessors only read and write fields, with no checks or conversion.
 */
package com.brivetor.liyuanhang_ott.bean;

import com.google.gson.annotations.SerializedName;

public class DaMaiOrder {

    @SerializedName("code")
    private Integer code;

    @SerializedName("text")
    private String text;

    @SerializedName("streamNo")
    private String streamNo;

    /**
     * Declared as Object, so Gson stores whatever JSON value arrives: for example, a map for a
     * JSON object or a Double for a number.
     */
    @SerializedName("tag")
    private Object tag;

    /**
     * Held as raw text, not as an AppendAttr object.
     */
    @SerializedName("appendAttr")
    private String appendAttr;

    @SerializedName("token")
    private String token;

    @SerializedName("cashAmt")
    private String cashAmt;

    @SerializedName("productName")
    private String productName;

    @SerializedName("chargingName")
    private String chargingName;

    @SerializedName("drOrderId")
    private String drOrderId;

    @SerializedName("partnerId")
    private String partnerId;

    @SerializedName("chargingDuration")
    private int chargingDuration;

    public String getAppendAttr() {
        return appendAttr;
    }

    public String getCashAmt() {
        return cashAmt;
    }

    public int getChargingDuration() {
        return chargingDuration;
    }

    public String getChargingName() {
        return chargingName;
    }

    public Integer getCode() {
        return code;
    }

    public String getDrOrderId() {
        return drOrderId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getProductName() {
        return productName;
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

    public String getToken() {
        return token;
    }

    public void setAppendAttr(String appendAttr) {
        this.appendAttr = appendAttr;
    }

    public void setCashAmt(String cashAmt) {
        this.cashAmt = cashAmt;
    }

    public void setChargingDuration(int chargingDuration) {
        this.chargingDuration = chargingDuration;
    }

    public void setChargingName(String chargingName) {
        this.chargingName = chargingName;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setDrOrderId(String drOrderId) {
        this.drOrderId = drOrderId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
