package com.brivetor.lib_common.bean.req;

/**
 * Asks for the server page whose code is given.
 */
public class PageRequest {
    private String code;

    public PageRequest() {
    }

    public PageRequest(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
