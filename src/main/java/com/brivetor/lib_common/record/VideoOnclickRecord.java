/*
 * Click-record codes for the video playback page. The constants hold fixed codes and labels, and
 * zoneList maps list positions to codes under "lyh11".
 */
package com.brivetor.lib_common.record;

public enum VideoOnclickRecord {

    //收藏
    buttonFunctionBtnCollect("lyh11001", "收藏"),
    //取消收藏
    buttonCancelCollect("lyh11002", "取消收藏"),
    //跳过
    buttonFunctionBtnNext("lyh11003", "跳过"),
    //弹框区
    zoneGuideFrame("guideframe", "弹框区"),
    //立即开通
    buttonGuideFrame("lyh11004", "立即开通"),
    /**
     * Shares code "lyh11004" with buttonGuideFrame, so only byName tells the two apart.
     */
    buttonGuideFrameLogin("lyh11004", "立即登录"),
    //切换ijk播放器
    buttonFunctionBtnIjkPlayer("lyh11005", "切换ijk播放器"),
    //切换原生播放器
    buttonFunctionBtnMediaPlayer("lyh11006", "切换原生播放器"),
    /**
     * The three resolution buttons take codes 015 to 017.
     */
    buttonFenbianlvsk("lyh11015", "4K"),
    buttonFenbianlvhd("lyh11016", "高清"),
    buttonFenbianlvsd("lyh11017", "标清"),
    //首页
    buttonHome("lyh11021", "首页"),
    //绘本大全
    buttonOpera("lyh11022", "绘本大全"),
    //名家大腕
    buttonFamus("lyh11023", "名家大碗"),
    //历史播放
    buttonHistory("lyh11024", "历史播放"),
    //收藏跳转
    buttonCollection("lyh11025", "收藏跳转"),

    ;

    public final String name;
    public final String byName;

    private VideoOnclickRecord(String s, String b) {
        name = s;
        byName = b;
    }


    //选集 精彩推荐和选集
    public static String zoneList(int id) {
        // Positions map to 5+id, capped at 14.
        return PageRecordUtil.getID(5 + id, 14, "lyh11");
    }
}
