package com.brivetor.process.constant;

/**
 * Full URLs of the requests that the media, user and member calls post.
 */
public class OkhttpsArg {

    public static String page_get = CommonHost.HOST_ROP + "page/get";
    public static String get_reslist = CommonHost.HOST_ROP + "user/media/get/reslist";
    public static String opt_reslist = CommonHost.HOST_ROP + "user/media/opt/reslist";
    public static String add_res = CommonHost.HOST_ROP + "user/media/add/res";
    public static String play_del_res = CommonHost.HOST_ROP + "user/play/del/res";
    public static String getUserInfo = CommonHost.HOST_UBP + "user/info/get";
    public static String productAuth = CommonHost.HOST_UBP + "product/auth";
    public static String productAuthVas = CommonHost.HOST_UBP + "product/auth/vas";
    public static String orderProduct = CommonHost.HOST_UBP + "product/order";
    public static String cancleProduct = CommonHost.HOST_UBP + "product/cancel";
    public static String MEMBER_GET = CommonHost.HOST_UBP + "product/member/get";
    public static String MEMBER_CANCEL = CommonHost.HOST_UBP + "product/member/cancel";
}
