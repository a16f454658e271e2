/*
 * Click-record codes for the home page. The constants carry fixed codes and labels for the top
 * buttons and the dialogs. The static methods map positions in each home zone to codes under
 * "lyh01" via PageRecordUtil.getID, which caps each zone at its own maximum and pads the number to
 * three digits.
 */
package com.brivetor.lib_common.record;

public enum HomeRecord {
    //购买VIP
    buttonRightTopBuyVIP("lyh01001", "开通VIP"),
    //个人中心
    buttonRightTopMy("lyh01002", "个人中心"),
    //搜索
    buttonRightTopSearch("lyh01003", "搜索"),

    //播放历史
    buttonFunctionHistory("lyh01018", "播放历史"),
    //用户登录
    buttonUserLogin("lyh01019", "用户登录"),
    //绘本大全
    buttonFunctionDaQian("lyh01009", "绘本大全"),
    //名家大腕
    buttonFunctionDaWan("lyh01010", "名家大腕"),

    //弹窗广告
    buttonGuangGaoDialog("lyh01037", "弹窗广告"),
    //弹窗广告-关闭弹窗
    buttonGuangGaoDialog2("lyh01038", "关闭弹窗"),
    //退出弹窗-退出
    buttonHomeExitDialog2("lyh01041", "退出"),
    //退出弹窗-再看一会
    buttonHomeExitDialog("lyh01042", "再看一会"),
    //更新弹窗-以后再说
    buttonHomeCancelDialog("lyh01040", "以后再说"),
    //更新弹窗-立即更新
    buttonHomeUpdateDialog("lyh01039", "立即更新");

    private static final String head = "lyh01";

    public final String name;
    public final String byName;

    private HomeRecord(String s, String b) {
        name = s;
        byName = b;
    }

    //动画世界
    public static String zoneArtistCafe(int id) {
        // Positions map to 48+id, capped at 53.
        return PageRecordUtil.getID( 48 + id,53, head);
    }



    //大图
    public static String getZoneLocalRedButtonName(int id) {
        // Id 0 gives "lyh01021", and any id of 7 or more gives "lyh01028".
        return PageRecordUtil.getID( 21+ id, 28, head);
    }
    //新歌新戏
    public static String getZoneDDHJButtonName(int id) {
        return PageRecordUtil.getID( 11+ id, 16, head);
    }
    //唱念做打
    public static String getZoneYYDButtonName(int id) {
        // Only three codes are possible here: id 0 gives 015, id 1 gives 016, and any larger id
        // gives 017.
        return PageRecordUtil.getID( 15+ id, 17, head);
    }
    //新歌新戏
    public static String getZoneJXFJButtonName(int id) {
        return PageRecordUtil.getID( 43 + id, 47,head);
    }
    //一年一度
    public static String getZoneYYTButtonName(int id) {
        return PageRecordUtil.getID( 11+id, 14, head);
    }
    //猜你喜欢
    public static String getZoneCNXHButtonName(int id) {
        return PageRecordUtil.getID( 17+ id, 22, head);
    }



    public static String getZoneCNXHButton(int id) {
        // Positions map to 29+id, capped at 36.
        return PageRecordUtil.getID( 29+ id, 36, head);
    }

    public static String getNewRecommandButtonName(int id) {
        // Positions map to 54+id, capped at 60.
        return PageRecordUtil.getID( 54+ id, 60, head);
    }





}
