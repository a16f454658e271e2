/*
 * Click-record codes for the collection page: fixed button codes, plus zone codes built under
 * "lyh07".
 */
package com.brivetor.lib_common.record;

public enum CollectRecord {
    //全部移除
    buttonFunctionBtnDelete("lyh07001", "全部移除"),
    //立即登录
    buttonEntryLoginBtn("lyh07006", "立即登录");

    private static final String head = "lyh07";

    public final String name;
    public final String byName;

    private CollectRecord(String s, String b) {
        name = s;
        byName = b;
    }

    //收藏列表
    public static String zoneList(int id) {
        // Collection entries start at 7, and the cap of 100 gives the four-digit suffix "lyh07100"
        // for any id of 93 or more.
        return PageRecordUtil.getID(7 + id,100, head);
    }


    //猜你喜欢
    public static String zoneJCTJList(int id) {
        return PageRecordUtil.getID(2 + id,5, head);
    }
}
