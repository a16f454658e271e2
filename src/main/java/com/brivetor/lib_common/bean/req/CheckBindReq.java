package com.brivetor.lib_common.bean.req;

public class CheckBindReq {

    private String phoneNumber;
    private String memberId;

    /**
     * The member id is fixed at construction. The phone number stays null until setPhoneNumber is
     * called.
     */
    public CheckBindReq(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
