/*
 * Holds the query for an artist list: type, letter, area, an official-tag filter, sect list,
 * paging and display options. All values are set through setters or addSect. Nothing is filled in
 * at construction, so ints start at 0 and the strings and sect list start null.
 */
package com.brivetor.lib_common.bean.req;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import tv.prisazo.cn.libfocuslayout.mvp.PresenterView;

public class ArtistListRequest implements PresenterView {

    /**
     * 流水号
     */
    private String streamNo;
    /**
     * 艺人类型
     */
    private int artistType;

    private String letter;

    /**
     * 艺人地区
     */
    private int artistArea;
    /**
     * 是否过滤官方标签
     */
    private int isOpera;

    private List<String> sect;

    /**
     * Appends one sect to the list. Callers can build the list a value at a time instead of
     * passing a whole list to setSect.
     */
    public void addSect(String sect) {
        // The list is created on the first call even when the value is then skipped. For example,
        // addSect(null) turns getSect() from null into an empty list.
        if (this.sect == null) {
            this.sect = new ArrayList<>();
        }
        // Null and "" are dropped, so only non-empty strings enter the list. Duplicates are not
        // filtered: adding "a" twice stores it twice.
        if (!TextUtils.isEmpty(sect)) {
            this.sect.add(sect);
        }
    }


    /**
     * 当前页
     */
    private int cur;
    /**
     * 每页数量
     */
    private int pageSize;
    /**
     * 展示类型
     */
    private int displayType;
    /**
     * 分类
     */
    private int resType;

    public int getArtistArea() {
        return artistArea;
    }

    public int getArtistType() {
        return artistType;
    }

    public int getCur() {
        return cur;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getIsOpera() {
        return isOpera;
    }

    public String getLetter() {
        return letter;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getResType() {
        return resType;
    }

    public List<String> getSect() {
        return sect;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setArtistArea(int artistArea) {
        this.artistArea = artistArea;
    }

    public void setArtistType(int artistType) {
        this.artistType = artistType;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    @Override
    public void updateNextPage(int cur) {

    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setIsOpera(int isOpera) {
        this.isOpera = isOpera;
    }


    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    /**
     * Replaces the list reference outright. Later addSect calls append to whatever list was passed
     * in here, or create a fresh one if null was passed.
     */
    public void setSect(List<String> sect) {
        this.sect = sect;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }
}
