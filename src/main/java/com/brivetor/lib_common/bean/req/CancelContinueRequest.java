package com.brivetor.lib_common.bean.req;

/** sdk/alitv/get/cancelMonthlyOrderParams request. */
public class CancelContinueRequest {
    public String memberId;
    public String projectCode;
}
