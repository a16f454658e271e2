package com.dr.iptv.msg.vo;

import com.dr.iptv.msg.res.audio.PaintPage;

import java.util.List;

/**
 * A picture-book resource: its pages and the last page read.
 */
public class PlayPaintResVo {
    private String code;
    private List<PaintPage> pages;
    private int time;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<PaintPage> getPages() {
        return pages;
    }

    public void setPages(List<PaintPage> pages) {
        this.pages = pages;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
