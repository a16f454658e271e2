/*
 * Describes a page's content: background image, notice, ordering flag, type, video, several
 * ElementVo recommendation lists, and floors, where each inner list holds one floor's elements.
 * Only getDynrecs and getLayrecs replace a null list with a new empty one and store it, so items
 * added to the returned list stay with the page. The remaining list getters return their fields as
 * they are and may return null.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.vo.ElementVo;
import com.dr.iptv.msg.vo.ResVo;

import java.util.ArrayList;
import java.util.List;

public class PageVo {

    /**
     * Builds an empty page; every list starts null and the int fields start at 0.
     */
    public PageVo() {
    }

    private String bgImage; // 背景地址
    private List<ElementVo> dynrecs;
    private List<ElementVo> extrecs;
    private List<List<ElementVo>> floors;
    private List<ElementVo> layrecs;
    private String notice;// 公告
    private int orderFlag;//排序方式  1 默认 常用于电影 ，2付费(包含剧集数量)顺序优先，3更新(剧集更新)顺序优先，4喜爱(喜爱指数)顺序优先，5时间(上架时间)顺序优先)，6名称顺序优先（名称排序）
    private String pageId;// 页面的主键Id
    private List<ElementVo> pagerecs;
    private int type;// 页面类型
    private String video;
    private List<ResVo> videolist;

    public String getBgImage() {
        return bgImage;
    }

    /**
     * Creates and stores the list on the first call, so this never returns null and repeated calls
     * return the same list.
     */
    public List<ElementVo> getDynrecs() {
        if (dynrecs == null) {
            dynrecs = new ArrayList<ElementVo>();
        }
        return dynrecs;
    }

    public List<ElementVo> getExtrecs() {
        return extrecs;
    }

    /**
     * Each inner list is one floor; either level can be null or empty, since nothing here fills
     * them.
     */
    public List<List<ElementVo>> getFloors() {
        return floors;
    }

    /**
     * Uses the same lazy creation as getDynrecs: never null, and the stored list is shared across
     * calls.
     */
    public List<ElementVo> getLayrecs() {
        if (layrecs == null) {
            layrecs = new ArrayList<ElementVo>();
        }
        return layrecs;
    }

    public String getNotice() {
        return notice;
    }

    public int getOrderFlag() {
        return orderFlag;
    }

    public String getPageId() {
        return pageId;
    }

    public List<ElementVo> getPagerecs() {
        return pagerecs;
    }

    public int getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public List<ResVo> getVideolist() {
        return videolist;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setDynrecs(List<ElementVo> dynrecs) {
        this.dynrecs = dynrecs;
    }

    public void setExtrecs(List<ElementVo> extrecs) {
        this.extrecs = extrecs;
    }

    public void setFloors(List<List<ElementVo>> floors) {
        this.floors = floors;
    }

    public void setLayrecs(List<ElementVo> layrecs) {
        this.layrecs = layrecs;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOrderFlag(int orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPagerecs(List<ElementVo> pagerecs) {
        this.pagerecs = pagerecs;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideolist(List<ResVo> videolist) {
        this.videolist = videolist;
    }

}
