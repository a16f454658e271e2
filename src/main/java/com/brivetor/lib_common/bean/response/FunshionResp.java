package com.brivetor.lib_common.bean.response;

/**
 * Funshion service answer; data is encrypted.
 */
public class FunshionResp {
    private String data;

    public String getData() {
        return data;
    }
}
