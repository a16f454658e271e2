package com.brivetor.lib_common.bean.vo;

/**
 * One order of the member (product/member/order/get): payTime in ms as text, price in cents;
 * productCode's 7th character '1' marks a monthly order.
 */
public class OrderInfoHistoryVo {
    public String proName;
    public String payTime;
    public int price;
    public String productCode;
    public int status;
    public Integer totalDay;
    public String orderStatusStr;

    public String getProductCode() {
        return productCode;
    }

    public int getStatus() {
        return status;
    }

    public Integer getTotalDay() {
        return totalDay;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }
}
