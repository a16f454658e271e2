package app.common;

import com.brivetor.process.constant.CommonHost;

/**
 * Full URLs of the server's requests: content under CommonHost.HOST_ROP, user, product, coupon
 * and activity requests under CommonHost.HOST_UBP.
 */
public class ApiEndpoints {

    public static final String pageUrl = CommonHost.HOST_ROP + "page/get";
    public static final String newPageUrl = CommonHost.HOST_ROP + "page/new/get";
    public static final String popupPageUrl = CommonHost.HOST_ROP + "page/popup/get";
    public static final String elementGetUrl = CommonHost.HOST_ROP + "element/get";
    public static final String listDetailUrl = CommonHost.HOST_ROP + "list/detail";
    public static final String tagListUrl = CommonHost.HOST_ROP + "tag/list";
    public static final String tagMenuListUrl = CommonHost.HOST_ROP + "tag/menu/list";
    public static final String recMenuUrl = CommonHost.HOST_ROP + "recommand/menu/list";
    public static final String configUrl = CommonHost.HOST_ROP + "config/get";
    public static final String CITY_IP_URL = CommonHost.HOST_ROP + "city/ip/get";
    public static final String copyWritingUrl = CommonHost.HOST_ROP + "product/copy/writing";
    public static final String readReportUrl = CommonHost.HOST_ROP + "user/read/report";

    public static final String memberLoginUrl = CommonHost.HOST_UBP + "product/member/login/info";
    public static final String memberInfoUrl = CommonHost.HOST_UBP + "user/member/info";
    public static final String unionSynUrl = CommonHost.HOST_UBP + "user/union/syn";
    public static final String checkRewardUrl = CommonHost.HOST_UBP + "user/reward/check";
    public static final String userResListUrl = CommonHost.HOST_UBP + "user/res/list";
    public static final String PUSH_REGISTRATION = CommonHost.HOST_UBP + "user/push/registration";
    public static final String starTaskDetailUrl = CommonHost.HOST_UBP + "act/star/task/getdetail";
    public static final String actStarFinishUrl = CommonHost.HOST_UBP + "act/star/task/finish";
    public static final String prizeListUrl = CommonHost.HOST_UBP + "act/star/prize/list";
    public static final String exchangePrizeUrl = CommonHost.HOST_UBP + "act/star/prize/exchange";
    public static final String couponUserUrl = CommonHost.HOST_UBP + "coupon/user/list";
    public static final String couponActiDetailUrl = CommonHost.HOST_UBP + "coupon/acti/detail";
    public static final String couponReceiveUrl = CommonHost.HOST_UBP + "coupon/receive";
    public static final String unbindCouponUrl = CommonHost.HOST_UBP + "coupon/unbind";
    public static final String productListUrl = CommonHost.HOST_UBP + "product/list";
    public static final String productSalesInfoUrl = CommonHost.HOST_UBP + "product/sales/info";
    public static final String resAuthUrl = CommonHost.HOST_UBP + "product/res/auth";
    public static final String resProInfoUrl = CommonHost.HOST_UBP + "product/res/info";
    public static final String unifiedOrderBackupUrl = CommonHost.HOST_UBP + "product/order/unified/backup";
    public static final String ottOrderUrl = CommonHost.HOST_UBP + "product/ott/getorder";
    public static final String GET_PAY_STATUS2 = CommonHost.HOST_UBP + "product/order/status";
    public static final String checkUserOrderUrl = CommonHost.HOST_UBP + "product/order/user/check";
    public static final String huaweiSyncUrl = CommonHost.HOST_UBP + "sdk/huawei/order/notice";
}
