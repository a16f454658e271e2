/*
 * Fixed click-record codes and labels for the member center buttons; unlike most of the record
 * enums, this one builds no position codes.
 */
package com.brivetor.lib_common.record;

public enum MemberRecord {
    //账号登录
    buttonMyInfoHtn("lyh08001", "账号登录"),
    //登出（退出登录）
    buttonMyInfoOut("lyh08002", "账号登出"),
    //开通VIP
    buttonVIPBtn("lyh08003", "开通VIP"),
    //历史订单查询
    buttonBuyListBtn("lyh08004", "订购记录"),
    //我的收藏
    buttonFavoriteBtn("lyh08005", "我的收藏"),
    //用户反馈
    buttonUserFeedbackBtn("lyh08006", "用户反馈");

    public final String name;
    public final String byName;

    private MemberRecord(String s, String b) {
        name = s;
        byName = b;
    }
}
