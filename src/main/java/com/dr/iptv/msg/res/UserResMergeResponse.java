/*
 * Response adding two ints, a logout flag and a store count, to the base fields. Both stay 0 until
 * they are set.
 */
package com.dr.iptv.msg.res;

import com.dr.iptv.msg.res.base.Response;

public class UserResMergeResponse extends Response {
    private int logoutFlag;
    private int storeNum;
    public UserResMergeResponse(){}


    public int getLogoutFlag() {
        return logoutFlag;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public void setLogoutFlag(int logoutFlag) {
        this.logoutFlag = logoutFlag;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    /**
     * The error constructors only forward to the base, so both ints remain 0.
     */
    public UserResMergeResponse(String errKey, int code, String errorMsg) {
        super(errKey, code, errorMsg);
    }


    public UserResMergeResponse(int code, String errorMsg) {
        super(code, errorMsg);
    }
}
