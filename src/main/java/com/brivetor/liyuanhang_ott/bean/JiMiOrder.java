/*
 * Carries an order response. The int fields code and price default to 0 when never set, while the
 * String fields and the Object tag default to null. data is held as raw text, and tag can hold a
 * value of any type. Accessors read and write fields without checks.
 */
package com.brivetor.liyuanhang_ott.bean;

public class JiMiOrder {

    private int code;
    private String data;
    private String drOrderId;
    private String msg;
    /**
     * An int, so a fractional amount cannot be held here.
     */
    private int price;
    private String streamNo;
    private Object tag;
    private String text;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getDrOrderId() {
        return drOrderId;
    }

    public String getMsg() {
        return msg;
    }

    public int getPrice() {
        return price;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDrOrderId(String drOrderId) {
        this.drOrderId = drOrderId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPrice(int price) {
        this.price = price;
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
}
