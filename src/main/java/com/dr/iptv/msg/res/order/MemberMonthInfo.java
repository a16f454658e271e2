/*
 * Monthly membership payment details on top of the base response. The class holds a continue type
 * as an int and four strings, each with a getter and setter, plus a toString that renders all five
 * fields.
 */
package com.dr.iptv.msg.res.order;

import com.dr.iptv.msg.res.base.Response;

public class MemberMonthInfo extends Response {


    /**
     * continueType : 0
     * payChanel : string
     * triggerTime : string
     * price : string
     * payType : string
     */

    private int continueType;
    private String payChanel;
    private String triggerTime;
    /**
     * Price is kept as a string, not a number, so its value is passed through exactly as received.
     */
    private String price;
    private String payType;

    public int getContinueType() {
        return continueType;
    }

    public String getPayChanel() {
        return payChanel;
    }

    public String getPayType() {
        return payType;
    }

    public String getPrice() {
        return price;
    }

    public String getTriggerTime() {
        return triggerTime;
    }

    public void setContinueType(int continueType) {
        this.continueType = continueType;
    }

    public void setPayChanel(String payChanel) {
        this.payChanel = payChanel;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTriggerTime(String triggerTime) {
        this.triggerTime = triggerTime;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the int is not. For example, continueType
        // 1, price "9.9" and nulls elsewhere give MemberMonthInfo{continueType=1,
        // payChanel='null', triggerTime='null', price='9.9', payType='null'}.
        return "MemberMonthInfo{" +
                "continueType=" + continueType +
                ", payChanel='" + payChanel + '\'' +
                ", triggerTime='" + triggerTime + '\'' +
                ", price='" + price + '\'' +
                ", payType='" + payType + '\'' +
                '}';
    }
}
