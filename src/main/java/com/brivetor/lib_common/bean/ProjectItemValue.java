/*
 * Pairs each channel name with an item code string. Every constant's channel text equals its own
 * constant name, and UNKNOWN carries item "1".
 */
package com.brivetor.lib_common.bean;

/**
 * 功能描述: 项目说明与渠道值的关联关系，后续若新增，则需新增对应定义项
 */
public enum ProjectItemValue {

    kukai("kukai","81"),
    leiniao("leiniao","82"),
    huawei("huawei","84"),
    dangbei("dangbei","85"),
    changhong("changhong","88"),
    xiaomi("xiaomi","89"),
    alitv("alitv","91"),
    shafa("shafa","92"),
    fengxing("fengxing","93"),
    bestv("bestv","33"),
    jimi("jimi","37"),
    lenovo("lenovo","39"),
    UNKNOWN("UNKNOWN","1");

    /**
     * Because channel matches the constant name, valueOf(channel) and a search on this field find
     * the same entry.
     */
    public final String channel;
    public final String item;

    ProjectItemValue(String channel, String item) {
        this.channel = channel;
        this.item = item;
    }
}
