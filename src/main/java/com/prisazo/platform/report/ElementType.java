/*
 * Lists the kinds of reportable UI element, each pairing an id with a display name, and offers a
 * lookup from id to name.
 */
package com.prisazo.platform.report;

public enum ElementType {
    PAGE("page", "页面"),
    VLIST("vlist", "只视节目单"),
    PLIST("plist", "播放节目单"),
    RES("res", "单个资源"),
    ACT("act", "活动"),
    LINK("link", "链接"),
    ART("art", "艺人"),
    WALL("wall", "照片墙"),
    ALBUM("album", "专辑"),
    TAG_CLASS("tagClass", "标签大类"),
    TAG_CLASS_LIST("tagClassList", "标签大类集合页"),
    TAG("tag", "标签"),
    VIDEO("video", "小视频"),
    ANDROID("Android", "产品应用"),
    COURSE("course", "课程"),
    FUNC("func", "产品功能"),
    ORDER_BTN("orderBtn", "订购按钮"),
    OPERAS_TYPE("operasType", "剧种"),
    VOUCHER("voucher", "代金券"),
    ADVERTISEMENT("advertisement", "广告位");

    private final String id;  // 第一个字段，例如 "vlist"
    private final String name; // 第二个字段，例如 "只视节目单"

    ElementType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * 根据 ID 获取对应的名称
     */
    public static String getNameById(String id) {
        // Scans every constant in order with case-sensitive equals; e.g. "vlist" finds VLIST, but
        // "android" finds nothing because the stored id is "Android". A null or unknown id returns
        // null.
        for (ElementType type : values()) {
            if (type.id.equals(id)) {
                return type.name;
            }
        }
        return null; // 找不到对应的 ID
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
