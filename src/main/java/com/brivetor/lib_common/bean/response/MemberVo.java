package com.brivetor.lib_common.bean.response;

/** The member the login request settled on. */
public class MemberVo {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }
}
