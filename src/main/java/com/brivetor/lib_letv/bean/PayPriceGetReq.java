/*
 * Holds the parameters of a price request. Its item field is filled from project configuration at
 * construction, and the other fields come through setters.
 */
package com.brivetor.lib_letv.bean;

import com.brivetor.lib_common.constant.ConfigManager;

public class PayPriceGetReq {

    private String item;
    /**
     * platform is an int and reads 0 until setPlatform is called.
     */
    private int platform;
    private String project;
    private String province;
    private String streamNo;

    /**
     * The only constructor reads ConfigManager.getProjectBean().getProjectItem(), so every
     * instance depends on project configuration, and a null from getProjectBean() would fail with
     * a NullPointerException. setItem can replace the value afterwards.
     */
    public PayPriceGetReq(){
        item = ConfigManager.getProjectBean().getProjectItem();
    }

    public String getItem() {
        return item;
    }

    public int getPlatform() {
        return platform;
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

    public void setItem(String item) {
        this.item = item;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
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
}
