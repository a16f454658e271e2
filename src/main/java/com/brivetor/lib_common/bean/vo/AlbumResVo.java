/*
 * Extends the shared album value object with playback-progress and list-display fields. It only
 * holds data: each field is read and written through a plain accessor pair, with no validation and
 * no derived values.
 */
package com.brivetor.lib_common.bean.vo;

public class AlbumResVo extends com.dr.iptv.msg.vo.AlbumResVo {
    /**
     * 总时长
     */
    private int allTime;

    /**
     * 当前集数
     */
    private int curNum;

    /**
     * 收藏和播放列表页用到的时长（16:59播放）
     */
    private String playTime;
    /**
     * 收藏和播放列表页用到的时间（11分钟前播放）
     */
    private String publishTime;
    /**
     * 档口
     */
    private String sect;

    public int getAllTime() {
        return allTime;
    }

    public int getCurNum() {
        return curNum;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSect() {
        return sect;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    /**
     * The parameter is named currentNumber but is stored in curNum, which getCurNum returns
     * unchanged.
     */
    public void setCurNum(int currentNumber) {
        this.curNum = currentNumber;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setSect(String sect) {
        this.sect = sect;
    }
}
