package com.brivetor.process.constant;

import android.text.TextUtils;

/**
 * The server's request paths. Each method gives the URL under the host named by its argument, or
 * under CommonHost.HOST_ROP when the argument is null or empty.
 */
public class ConstantArg {

    private static final ConstantArg instance = new ConstantArg();

    public static ConstantArg getInstant() {
        return instance;
    }

    protected String url(String host, String path) {
        return (TextUtils.isEmpty(host) ? CommonHost.HOST_ROP : host) + path;
    }

    public String page_get(String host) {
        return url(host, "page/get");
    }

    public String page_init(String host) {
        return url(host, "page/init");
    }

    public String element_get(String host) {
        return url(host, "element/get");
    }

    public String menu_detail(String host) {
        return url(host, "list/detail");
    }

    public String get_tag_list(String host) {
        return url(host, "tag/res/list");
    }

    public String album_res_list(String host) {
        return url(host, "album/res/list");
    }

    public String artist_info(String host) {
        return url(host, "res/artist/info");
    }

    public String artist_reslist(String host) {
        return url(host, "res/artist/reslist");
    }

    public String get_info(String host) {
        return url(host, "res/get/info");
    }

    public String search_reslist(String host) {
        return url(host, "search/res/list");
    }

    public String reslist(String host) {
        return url(host, "user/play/get/reslist");
    }

    public String store_add_res(String host) {
        return url(host, "user/store/add/res");
    }

    public String store_del_res(String host) {
        return url(host, "user/store/del/res");
    }

    public String store_get_reslist(String host) {
        return url(host, "user/store/get/reslist");
    }

    public String add_res(String host) {
        return url(host, "user/media/add/res");
    }

    public String get_reslist(String host) {
        return url(host, "user/media/get/reslist");
    }

    public String play_add_res(String host) {
        return url(host, "user/play/add/res");
    }

    public String play_del_res(String host) {
        return url(host, "user/play/del/res");
    }

    public String playres(String host) {
        return url(host, "play/get/playurl");
    }

    public String processUpdate(String host) {
        return url(host, "user/play/process/update");
    }

    public String apkversionGet(String host) {
        return url(host, "apk/version/get");
    }

    public String userLoginInit(String host) {
        return url(host, "user/login/init");
    }

    public String recommand_local_album(String host) {
        return url(host, "recommand/local/album");
    }

    public String bglist(String host) {
        return url(host, "play/bg/list");
    }

    public String addTel(String host) {
        return url(host, "act/lottery/tel/add");
    }

    public String getLotteryInfo(String host) {
        return url(host, "act/lottery/info");
    }

    public String getWinInfo(String host) {
        return url(host, "act/lottery/win/info");
    }

    public String lottery(String host) {
        return url(host, "act/lottery/draw");
    }

    public String updateTimes(String host) {
        return url(host, "act/times/update");
    }

    public String synUserInfo(String host) {
        return url(host, "user/info/syn");
    }

    public String userProductSyn(String host) {
        return url(host, "user/product/syn");
    }

    public String userProductAuthSyn(String host) {
        return url(host, "user/product/auth/syn");
    }

    public String userProductOderSyn(String host) {
        return url(host, "user/product/order/syn");
    }
}
