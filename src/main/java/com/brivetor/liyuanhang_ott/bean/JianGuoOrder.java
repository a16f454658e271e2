/*
 * Holds an order response with two pay URL fields, wxPayUr and aliPayUrl, plus pay_str, a return
 * code and message, and the streamNo, text, tag and price fields. dr_order, pay_str, return_code
 * and return_msg use underscores, but their accessors drop them; for example, getDrOrder reads
 * dr_order. A mapper working on fields therefore sees the underscored names, while one using
 * getters sees the camel-case ones. code and price are ints and default to 0.
 */
package com.brivetor.liyuanhang_ott.bean;

public class JianGuoOrder {

    private String wxPayUr;
    private String pay_str;
    private String return_msg;
    private String return_code;
    private int code;
    private String streamNo;
    private String text;
    private Object tag;
    private String dr_order;
    private int price;
    private String aliPayUrl;

    public String getAliPayUrl() {
        return aliPayUrl;
    }

    public int getCode() {
        return code;
    }

    public String getDrOrder() {
        return dr_order;
    }

    public String getPayStr() {
        return pay_str;
    }

    public int getPrice() {
        return price;
    }

    public String getReturnCode() {
        return return_code;
    }

    public String getReturnMsg() {
        return return_msg;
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

    public String getWxPayUr() {
        return wxPayUr;
    }

    public void setAliPayUrl(String aliPayUrl) {
        this.aliPayUrl = aliPayUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDrOrder(String dr_order) {
        this.dr_order = dr_order;
    }

    public void setPayStr(String pay_str) {
        this.pay_str = pay_str;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setReturnCode(String return_code) {
        this.return_code = return_code;
    }

    public void setReturnMsg(String return_msg) {
        this.return_msg = return_msg;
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

    public void setWxPayUr(String wxPayUr) {
        this.wxPayUr = wxPayUr;
    }
}
