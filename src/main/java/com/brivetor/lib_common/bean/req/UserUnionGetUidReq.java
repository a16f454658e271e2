/*
 * Request for a related id. It gathers the identifiers that can describe one user: phone, member
 * id, WeChat unionId, third-party id and device unique number. It also carries device IP, client
 * type, stream number, item, project and province. There is no constructor logic, so every field
 * starts null and is filled only by the setters. Each setter stores its value unchanged with no
 * validation, and the getters return exactly what was set.
 */
package com.brivetor.lib_common.bean.req;

/**
 * <h2>获取关联 id 所需要的请求数据包装类</h2>
 */
public class UserUnionGetUidReq {
    // 手机号
    private String phone;
    // 会员 id
    private String memberId;
    // 微信 unionId
    private String wxUnionId;
    // 第三方 id
    private String thirdId;
    // 设备唯一号
    private String devUid;
    // 设备 ip
    private String ip;
    // 前端类型
    private String client;
    // 项目流水号
    private String streamNo;
    // 项目编码
    private String item;
    // 项目名称
    private String project;
    // 省编码
    private String province;

    /**
     * Each getter returns the stored value, or null if its setter was never called.
     */
    public String getClient() {
        return client;
    }

    public String getDevUid() {
        return devUid;
    }

    public String getIp() {
        return ip;
    }

    public String getItem() {
        return item;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPhone() {
        return phone;
    }

    public String getProject() {
        return project;
    }

    public String getProvince() {
        return province;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public String getThirdId() {
        return thirdId;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setDevUid(String devUid) {
        this.devUid = devUid;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }
}
