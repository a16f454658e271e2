/*
 * Pairs a trade number and flow type, both given at construction, with a sub-trade number that
 * starts null and is filled only through setSubTradeNo. There is no no-argument constructor, so
 * every instance is built with the first two values, and either of them may be null.
 */
package com.brivetor.liyuanhang_ott.bean;

public class HaiXinPayStatus {

    private String tradeNum;
    private String subTradeNo;
    private String flowType;

    public HaiXinPayStatus(String tradeNum, String flowType){
        this.tradeNum = tradeNum;
        this.flowType = flowType;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getSubTradeNo() {
        return subTradeNo;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setSubTradeNo(String subTradeNo) {
        this.subTradeNo = subTradeNo;
    }

    public void setTradeNum(String tradeNum) {
        this.tradeNum = tradeNum;
    }
}
