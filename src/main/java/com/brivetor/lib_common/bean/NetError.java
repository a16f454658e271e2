package com.brivetor.lib_common.bean;

/**
 * A failed request: a message and a code (3: empty response).
 */
public class NetError extends Exception {
    private final int code;

    public NetError(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
