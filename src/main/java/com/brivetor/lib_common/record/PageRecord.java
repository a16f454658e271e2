/*
 * Enum listing screens, each carrying a page identifier string and a Chinese display name.
 */
package com.brivetor.lib_common.record;

public enum PageRecord {
    dialog("dialog", "弹框"),

    MainActivity("LYHHomePage", "首页"),

    OperaListActivity("DramasPage","绘本大全"),

    HistoryActivity2("HistoricalPage","播放历史"),

    AlbumDetailsActivity("Detailspage", "专辑详情页"),

    FamousActivity("CelebritiesPage", "名家大腕"),

    CollectActivity("FavoritesPage","我的收藏"),

    LoginPage("LoginPage","登陆页"),

    BuyVIPPage("BuyVIPPage","订购页"),

    RadioPlayActivity("RadioPlayActivity","听戏台播放页面");

    public final String page;
    public final String pageByName;

    /**
     * The pageId argument is stored in the page field; constant names and identifiers can differ,
     * e.g. MainActivity maps to LYHHomePage.
     */
    PageRecord(String pageId, String pageByName) {
        this.page = pageId;
        this.pageByName = pageByName;
    }
}
