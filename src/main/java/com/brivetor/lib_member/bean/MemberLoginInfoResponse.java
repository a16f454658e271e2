package com.brivetor.lib_member.bean;

import com.dr.iptv.msg.res.base.Response;

/** product/member/login/info answer; logoutFlag 0 means the member was logged out elsewhere. */
public class MemberLoginInfoResponse extends Response {
    public int logoutFlag;
}
