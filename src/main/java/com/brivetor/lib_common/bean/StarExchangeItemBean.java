/*
 * Serializable holder for one prize that can be exchanged for stars, with its counts, star cost,
 * kind, image and description, as listed in the field comment. Plain getters and setters give
 * field-by-field access, and toString prints every field for logging. No setter checks values:
 * leftNum is not held to totalNum or above zero, and useCoin is not checked either.
 */
package com.brivetor.lib_common.bean;

import java.io.Serializable;

public class StarExchangeItemBean implements Serializable {

    /**
     * prizeId : 奖品Id
     * prizeLevel : 自定义等级
     * prizeName : 奖品名称
     * totalNum : 奖品数量
     * leftNum : 剩余数量
     * useCoin : 兑换消耗星星数量
     * prizeKind : 自定义奖品种类
     * prizeImg : 自定义图片
     * prizeDesc : 自定义描述
     */

    private int prizeId;
    private int prizeLevel;
    private String prizeName;
    private int totalNum;
    private int leftNum;
    private int useCoin;
    private int prizeKind;
    private String prizeImg;
    private String prizeDesc;

    public int getLeftNum() {
        return leftNum;
    }

    public String getPrizeDesc() {
        return prizeDesc;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public String getPrizeImg() {
        return prizeImg;
    }

    public int getPrizeKind() {
        return prizeKind;
    }

    public int getPrizeLevel() {
        return prizeLevel;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getUseCoin() {
        return useCoin;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public void setPrizeDesc(String prizeDesc) {
        this.prizeDesc = prizeDesc;
    }

    public void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    public void setPrizeImg(String prizeImg) {
        this.prizeImg = prizeImg;
    }

    public void setPrizeKind(int prizeKind) {
        this.prizeKind = prizeKind;
    }

    public void setPrizeLevel(int prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUseCoin(int useCoin) {
        this.useCoin = useCoin;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes so that null and empty values can be told
        // apart in the output.
        return "StarExchangeItemBean{" +
                "prizeId=" + prizeId +
                ", prizeLevel=" + prizeLevel +
                ", prizeName='" + prizeName + '\'' +
                ", totalNum=" + totalNum +
                ", leftNum=" + leftNum +
                ", useCoin=" + useCoin +
                ", prizeKind=" + prizeKind +
                ", prizeImg='" + prizeImg + '\'' +
                ", prizeDesc='" + prizeDesc + '\'' +
                '}';
    }
}
