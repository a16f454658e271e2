/*
 * Click codes for the playback history page. The single constant sets its code and label in a
 * no-argument constructor, and the zone methods build codes under "lyh06".
 */
package com.brivetor.lib_common.record;

public enum HistoryOnclickRecord {
    //全部移除
    buttonFunctionBtnDelete;

    private static final String head = "lyh06";

    public final String name;
    public final String byName;

    private HistoryOnclickRecord() {
        name = "lyh06001";
        byName = "全部移除";
    }

    //历史播放列表
    public static String zoneHistoricalList(int id) {
        return PageRecordUtil.getID(6 + id,100, head);
    }


    //猜你喜欢
    public static String zoneJCTJList(int id) {
        return PageRecordUtil.getID(2 + id,5, head);
    }
}
