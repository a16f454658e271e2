package com.brivetor.lib_common.bean.req;

/**
 * One log sent to the unite-log URL: its type (click, visit, error, order, unite) and its message,
 * usually a record serialised as JSON.
 */
public class UniteLogRequest {
    private String logType;
    private String msg;

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
