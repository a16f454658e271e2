/*
 * Holds one entry of PayPriceDiscountRes's saleInfos list, with plain accessors and no logic.
 * Dates, counts and sales values are all Strings, and productPrice is the only numeric field.
 */
package com.brivetor.lib_letv.bean;

public class PriceSaleInfoBean {

    /**
     * allowTimes and orderCount hold numbers as Strings. Nothing here validates them, so callers
     * must parse them and handle null or non-numeric text themselves.
     */
    private String allowTimes;
    private String areas;
    /**
     * beginDate and endDate are raw Strings with no parsing or ordering check, so an endDate
     * earlier than beginDate is accepted.
     */
    private String beginDate;
    /**
     * des and reNewDes are free-form Strings with no checks.
     */
    private String des;
    private String endDate;
    private String item;
    private String orderCount;
    private String productCode;
    /**
     * productPrice is a double, so decimal amounts carry binary rounding; for example, 0.1 is not
     * stored exactly. It reads 0.0 when never set.
     */
    private double productPrice;
    private String province;
    private String reNewDes;
    /**
     * sales, secondSales and touristSales are three separate String values, and nothing here
     * chooses between them or relates them to productPrice.
     */
    private String sales;
    private String salesCode;
    /**
     * salesDay, salesCode and salesId are Strings stored as given and null until set.
     */
    private String salesDay;
    private String salesId;
    private String secondSales;
    private String touristSales;

    public String getAllowTimes() {
        return allowTimes;
    }

    public String getAreas() {
        return areas;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getDes() {
        return des;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getItem() {
        return item;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getProductCode() {
        return productCode;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProvince() {
        return province;
    }

    public String getReNewDes() {
        return reNewDes;
    }

    public String getSales() {
        return sales;
    }

    public String getSalesCode() {
        return salesCode;
    }

    public String getSalesDay() {
        return salesDay;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getSecondSales() {
        return secondSales;
    }

    public String getTouristSales() {
        return touristSales;
    }

    public void setAllowTimes(String allowTimes) {
        this.allowTimes = allowTimes;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReNewDes(String reNewDes) {
        this.reNewDes = reNewDes;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSalesCode(String salesCode) {
        this.salesCode = salesCode;
    }

    public void setSalesDay(String salesDay) {
        this.salesDay = salesDay;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setSecondSales(String secondSales) {
        this.secondSales = secondSales;
    }

    public void setTouristSales(String touristSales) {
        this.touristSales = touristSales;
    }
}
