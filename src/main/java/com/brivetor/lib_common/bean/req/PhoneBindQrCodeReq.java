/*
 * Plain holder for phone number, stream number, item, member id and project when asking for a
 * phone-binding code. All fields start null and are stored unchanged by the setters.
 */
package com.brivetor.lib_common.bean.req;

public class PhoneBindQrCodeReq {

    private String phoneNumber;
    private String streamNo;
    private String item;
    private String memberId;
    private String project;

    public String getItem() {
        return item;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProject() {
        return project;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }
}
