package com.brivetor.lib_common.bean.req;

/** ott/member/update request. */
public class UpdateMemberPhoneRequest {
    public String memberId;
    public String phoneNumber;
}
