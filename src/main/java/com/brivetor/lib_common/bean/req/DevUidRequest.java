/*
 * Holds device identity for a related-id lookup: device id, brand, model, client type and stream
 * number. All fields start null. Each setter stores its value unchanged, and the getters return it
 * as set, with no defaults or checks in between.
 */
package com.brivetor.lib_common.bean.req;

/**
 * <h2>获取关联 id 所需要的请求数据包装类</h2>
 */
public class DevUidRequest {
    // 设备 id
    private String devId;
    // 品牌
    private String brand;
    // 型号
    private String model;
    // 前端类型
    private String client;
    // 项目流水号
    private String streamNo;

    public String getBrand() {
        return brand;
    }

    public String getClient() {
        return client;
    }

    public String getDevId() {
        return devId;
    }

    public String getModel() {
        return model;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }
}
