/*
 * Adds a leastNum count to BaseRequest, starting at 0 until set.
 */
package com.brivetor.lib_common.bean.req;

public class GetPageSetRequest extends BaseRequest {

    private int leastNum;

    public int getLeastNum() {
        return leastNum;
    }

    public void setLeastNum(int leastNum) {
        this.leastNum = leastNum;
    }

    /**
     * Prints only leastNum. For leastNum 3 this gives GetPageSetRequest{leastNum=3}.
     */
    @Override
    public String toString() {
        return "GetPageSetRequest{" +
                "leastNum=" + leastNum +
                '}';
    }
}
