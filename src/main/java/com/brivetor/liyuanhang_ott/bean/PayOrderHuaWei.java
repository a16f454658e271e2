/*
 * Holds nineteen order values mixing String, int and Object types, with one getter and one setter
 * per field and no other logic. With no annotations, Gson-style mapping would key each field by
 * its Java name. Values are kept as assigned: nothing here parses amount, checks sign or relates
 * applicationID to applicationIDNew.
 */
package com.brivetor.liyuanhang_ott.bean;

public class PayOrderHuaWei {

    private String url;
    private String productDesc;
    private String productCode;
    private String applicationID;
    private String applicationIDNew;
    /**
     * code, sdkChannel and productType are ints, so they are 0 when never set or absent from
     * parsed JSON, and that 0 cannot be told apart from a missing value. A non-numeric JSON value
     * for any of them fails Gson parsing.
     */
    private int code;
    private String drOrderId;
    private String merchantId;
    private int sdkChannel;
    /**
     * amount is text, so no rounding or currency conversion happens here, and any arithmetic needs
     * an explicit parse by the caller.
     */
    private String amount;
    private String serviceCatalog;
    private String requestId;
    private String productName;
    private String merchantName;
    private String sign;
    private int productType;
    private String text;
    private String streamNo;
    /**
     * tag is typed Object, so Gson with default settings reads a JSON object into a map, an array
     * into a list and a number into a Double. Callers must check the runtime type before casting.
     */
    private Object tag;

    public String getAmount() {
        return amount;
    }

    public String getApplicationID() {
        return applicationID;
    }

    public String getApplicationIDNew() {
        return applicationIDNew;
    }

    public int getCode() {
        return code;
    }

    public String getDrOrderId() {
        return drOrderId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductType() {
        return productType;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getSdkChannel() {
        return sdkChannel;
    }

    public String getServiceCatalog() {
        return serviceCatalog;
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

    public String getUrl() {
        return url;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }

    public void setApplicationIDNew(String applicationIDNew) {
        this.applicationIDNew = applicationIDNew;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDrOrderId(String drOrderId) {
        this.drOrderId = drOrderId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSdkChannel(int sdkChannel) {
        this.sdkChannel = sdkChannel;
    }

    public void setServiceCatalog(String serviceCatalog) {
        this.serviceCatalog = serviceCatalog;
    }

    public void setSign(String sign) {
        this.sign = sign;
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

    public void setUrl(String url) {
        this.url = url;
    }
}
