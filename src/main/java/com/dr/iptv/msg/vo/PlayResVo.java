package com.dr.iptv.msg.vo;

/**
 * A playable resource: its URL, the last position and the head and tail to skip, in seconds.
 */
public class PlayResVo {
    private String code;
    private String playurl;
    private int time;
    private int allTime;
    private int headTime;
    private int tailTime;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getAllTime() {
        return allTime;
    }

    public void setAllTime(int allTime) {
        this.allTime = allTime;
    }

    public int getHeadTime() {
        return headTime;
    }

    public void setHeadTime(int headTime) {
        this.headTime = headTime;
    }

    public int getTailTime() {
        return tailTime;
    }

    public void setTailTime(int tailTime) {
        this.tailTime = tailTime;
    }
}
