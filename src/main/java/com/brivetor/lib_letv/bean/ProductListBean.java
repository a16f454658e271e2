/*
 * Holds one entry of PayPriceProductRes's productList: a product code, prices and period values as
 * Strings, plus a selected flag, all with plain accessors.
 */
package com.brivetor.lib_letv.bean;

public class ProductListBean {

    private String alias;
    /**
     * continueType is an int that reads 0 until set.
     */
    private int continueType;
    /**
     * day and month are Strings here, whereas CouponVoBean keeps day as an int, so parse them
     * before any arithmetic.
     */
    private String day;
    private String des;
    /**
     * price, salesPrice and formatPrice are three independent Strings, and nothing here derives
     * formatPrice from price or checks that they agree.
     */
    private String formatPrice;
    private String month;
    private String platForm;
    private String price;
    private String productCode;
    private String salesPrice;
    /**
     * selected is the only boolean. It starts false and changes only through setSelected, with
     * isSelected as its getter.
     */
    private boolean selected;
    /**
     * status is a String here, while CouponVoBean keeps its status as an int.
     */
    private String status;

    public String getAlias() {
        return alias;
    }

    public int getContinueType() {
        return continueType;
    }

    public String getDay() {
        return day;
    }

    public String getDes() {
        return des;
    }

    public String getFormatPrice() {
        return formatPrice;
    }

    public String getMonth() {
        return month;
    }

    public String getPlatForm() {
        return platForm;
    }

    public String getPrice() {
        return price;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setContinueType(int continueType) {
        this.continueType = continueType;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setFormatPrice(String formatPrice) {
        this.formatPrice = formatPrice;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
