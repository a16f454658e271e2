package com.brivetor.lib_member.bean;

/** product/member/login/info request. */
public class MemberLoginInfoRequest {
    public String memberId;
    public String project;
    public String userId;
}
