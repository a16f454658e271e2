/*
 * Holds the query parameters for an artist list request: artist type and area, an optional topic
 * name and initial letter, a required display mode, an optional output resource type, and paging
 * by current page and page size. Each field is private and reached only through its getter and
 * setter pair. The int fields stay 0 when their setters are never called.
 */
package com.brivetor.lib_common.bean.req;

public class ArtistList2Request extends BaseRequest {
    /**
     * artistType
     */
    private  int artistType;
    /**
     * artistArea
     */
    private  int artistArea;
    /**
     * 歌手主题名称<String,64,可选>
     */
    private String sect;
    /**
     * 歌手首字母<String,1,可选>
     */
    private String letter;
    /**
     * 返回模式<int,0,必须>
     */
    private int displayType;
    /***
     *  输出节目信息类型<int,0,可选>
     */
    private  int resType;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public int getArtistArea() {
        return artistArea;
    }

    public void setArtistArea(int artistArea) {
        this.artistArea = artistArea;
    }

    public int getArtistType() {
        return artistType;
    }

    public void setArtistType(int artistType) {
        this.artistType = artistType;
    }

    public String getSect() {
        return sect;
    }

    public void setSect(String sect) {
        this.sect = sect;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    /**
     * cur <int,0,可选>
     * 当前页
     */
    private int cur;

    /**
     * pageSize <int,0,可选>
     * 每页数量
     */
    private int pageSize;

    /**
     * The paging fields sit after the other accessors but belong to the same request. Both default
     * to 0, and their field docs mark them as optional.
     */
    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
