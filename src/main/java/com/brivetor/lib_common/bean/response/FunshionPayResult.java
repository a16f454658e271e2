package com.brivetor.lib_common.bean.response;

/**
 * Funshion pay status: "success" or "failed".
 */
public class FunshionPayResult {
    private String status;

    public String getStatus() {
        return status;
    }
}
