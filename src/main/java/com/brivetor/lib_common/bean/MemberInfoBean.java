package com.brivetor.lib_common.bean;

/** user/member/info: the member's bindings (an empty mobile means no phone is bound). */
public class MemberInfoBean {
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
