/*
 * Carries twelve request values as plain String fields with snake_case names. They are the same
 * values MangGuoOrder holds under camelCase keys, without its drOrderId, code, text, tag and
 * streamNo. The class has no annotations, so Gson with default settings writes each field under
 * its Java name, for example cp_order_no, and renaming a field changes that key.
 */
package com.brivetor.liyuanhang_ott.bean;

public class MangGuoParams {
    /**
     * All fields start null, and Gson's default output skips null fields, so any value never set
     * is left out of the JSON.
     */
    private String app_id;
    private String cp_order_no;
    private String cp_user_id;
    private String product_id;
    private String cp_id;
    private String timestamp;
    private String sign;
    private String price;
    private String cp_expand;
    private String pay_amount;
    private String product_name;
    private String notify_url;

    public String getApp_id() {
        return app_id;
    }

    public String getCp_expand() {
        return cp_expand;
    }

    public String getCp_id() {
        return cp_id;
    }

    public String getCp_order_no() {
        return cp_order_no;
    }

    public String getCp_user_id() {
        return cp_user_id;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCp_expand(String cp_expand) {
        this.cp_expand = cp_expand;
    }

    public void setCp_id(String cp_id) {
        this.cp_id = cp_id;
    }

    public void setCp_order_no(String cp_order_no) {
        this.cp_order_no = cp_order_no;
    }

    public void setCp_user_id(String cp_user_id) {
        this.cp_user_id = cp_user_id;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * timestamp, sign and the other values are stored as given; nothing here formats, checks or
     * derives any of them.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
