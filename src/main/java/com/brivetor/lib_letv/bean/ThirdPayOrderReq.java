/*
 * Holds the parameters of a pay-order request: identity fields, product, sales and coupon codes,
 * resource fields, and several boolean flags and int codes. Each field is set and read through a
 * plain accessor, and nothing here validates the fields or links them.
 */
package com.brivetor.lib_letv.bean;

public class ThirdPayOrderReq {

    /**
     * contract, payType, resType, source and type are ints that read 0 until set, so 0 cannot be
     * told apart from an omitted value.
     */
    private int contract;
    /**
     * couponCode and salesId are independent Strings, and nothing here checks that a coupon fits
     * the chosen product or sales id.
     */
    private String couponCode;
    /**
     * The field is named isPad, but its accessors are isPad() and setPad(), so code that derives
     * property names from getter and setter names sees it as pad. Renaming the field or either
     * accessor changes that match.
     */
    private boolean isPad;
    private String itemCode;
    private String memberId;
    /**
     * minipro and second are booleans that start false, and their getters are isMinipro() and
     * isSecond().
     */
    private boolean minipro;
    private String nickName;
    private String openId;
    private int payType;
    private String proVersion;
    private String productCode;
    private String project;
    /**
     * resCode, resName and resType are set separately, and nothing here keeps them consistent with
     * one another.
     */
    private String resCode;
    private String resName;
    private int resType;
    private String salesId;
    private boolean second;
    private String seriesName;
    private int source;
    private String streamNo;
    /**
     * token, openId and userId are stored as plain Strings and returned unchanged.
     */
    private String token;
    private int type;
    private String userId;

    public int getContract() {
        return contract;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public int getPayType() {
        return payType;
    }

    public String getProVersion() {
        return proVersion;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProject() {
        return project;
    }

    public String getResCode() {
        return resCode;
    }

    public String getResName() {
        return resName;
    }

    public int getResType() {
        return resType;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public int getSource() {
        return source;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isMinipro() {
        return minipro;
    }

    public boolean isPad() {
        return isPad;
    }

    public boolean isSecond() {
        return second;
    }

    public void setContract(int contract) {
        this.contract = contract;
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

    public void setMinipro(boolean minipro) {
        this.minipro = minipro;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * The parameter is named isPad, like the field, so this.isPad is needed to assign the field
     * rather than the parameter.
     */
    public void setPad(boolean isPad) {
        this.isPad = isPad;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProVersion(String proVersion) {
        this.proVersion = proVersion;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setSecond(boolean second) {
        this.second = second;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
