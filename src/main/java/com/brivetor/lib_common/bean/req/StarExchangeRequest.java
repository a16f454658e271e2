/*
 * Extends the star-task detail request with a prize id and prize type, so an exchange carries
 * actCode, userId and both prize fields.
 */
package com.brivetor.lib_common.bean.req;

/**
 * <h2>明星任务兑换奖品所需要的请求数据包装类</h2>
 */
public class StarExchangeRequest extends ActStarTaskGetdetailRequest {

    private int prizeId;
    private int prizeType;

    public int getPrizeId() {
        return prizeId;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }
}
