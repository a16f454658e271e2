/*
 * Enum of click-record codes for the album detail page. Each constant holds a fixed code and a
 * display label. The static zone methods build codes for list positions through
 * PageRecordUtil.getID, using the "lyh03" prefix.
 */
package com.brivetor.lib_common.record;

public enum AlbumDetailOnclickRecord {

    //专辑封面大图
    buttonSmallVedio("lyh03001", "专辑封面大图"),
    //全屏
    buttonSmsbtnQuanPingBtn("lyh03002", "全屏"),
    //收藏
    buttonSmsbtnShouCangBtn("lyh03004", "收藏"),
    //VIP会员免费看
    buttonSmsbtnVIPBuyBtn("lyh03003", "VIP会员免费看"),
    //查看全部精彩
    buttonQuanBuJinCai("lyh03005", "查看全部精彩"),
    //横屏广告位
    btnAd("lyh03031", "横屏广告位"),
    //返回首页
    btnBackToMain("lyh03042", "返回首页"),
    //标签专辑
    btnTagTitle("lyh03043", "标签专辑");

    private static final String head="lyh03";

    public final String name;
    public final String byName;

    private AlbumDetailOnclickRecord(String s, String b) {
        name = s;
        byName = b;
    }

    //猜你喜欢-横推-唱念做打列表
    public static String zoneLocalRedList(int id) {
        // Position id maps to 23+id and is capped at 30, so id 2 gives "lyh03025".
        return PageRecordUtil.getID(23 + id, 30, head);
    }

    //猜你喜欢-横推-精彩剧场列表
    public static String zoneJctjlist(int id) {
        return PageRecordUtil.getID(7 + id, 14, head);
    }

    //标签专辑
    public static String zoneArtistCafe(int id) {
        // Codes run from 42+id up to 47, so id 1 yields "lyh03043", the same code as btnTagTitle.
        return PageRecordUtil.getID(42 + id, 47, head);
    }

    //菜单其他位
    public static String zoneOther(int id) {
        return PageRecordUtil.getID(15 + id, 22, head);
    }
}
