package com.dr.iptv.msg.res.base;

import com.brivetor.process.constant.ConstantCode;

/**
 * The envelope of every server answer: streamNo, code and text. Only code 10000000 is success;
 * otherwise text says why.
 */
public class Response<T> {
    protected String streamNo;
    protected int code;
    protected String text;

    public Response() {
    }

    public Response(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public Response(String streamNo, int code, String text) {
        this.streamNo = streamNo;
        this.code = code;
        this.text = text;
    }

    public boolean isSuccess() {
        return getCode() == ConstantCode.code_success;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
