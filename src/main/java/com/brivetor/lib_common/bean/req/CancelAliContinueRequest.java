package com.brivetor.lib_common.bean.req;

/** sdk/alitv/get/cancelMonthlyOrder request: the member's Ali TV renewal was cancelled. */
public class CancelAliContinueRequest {
    private final String memberId;
    private final String projectCode;

    public CancelAliContinueRequest(String memberId, String projectCode) {
        this.memberId = memberId;
        this.projectCode = projectCode;
    }
}
