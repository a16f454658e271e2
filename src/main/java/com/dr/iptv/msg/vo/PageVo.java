/*
 * Page layout value object: page id, background image or video, notice, ordering flag, type code,
 * and several lists of ElementVo, plus floors (a list of ElementVo lists) and a ResVo video list.
 * Only getDynrecs and getLayrecs replace a null list with an empty one on first read. The other
 * list getters can return null.
 */
package com.dr.iptv.msg.vo;

import java.util.ArrayList;
import java.util.List;

public class PageVo {
	private String pageId;
	private String bgImage;//	背景图
	private String notice;//	通告
	/**
	 * Per its own comment, 1 means the bound-element order matters and 0 means it does not.
	 * Nothing in this class reorders any list based on it.
	 */
	private int orderFlag; //0：绑定元素顺序无序，1：绑定元素顺序有序

	private List<ElementVo>dynrecs;//动态元素列表
	private List<ElementVo>layrecs;//状态层元素列表
	private List<ElementVo>extrecs;//绑定元素列表
	private List<ElementVo>pagerecs;
	private String video;//背景视频
	private int type;// 页面类型：0 hole 绑定,1 dyn页面(3方数据),2 lay 层,3 floor页面,4个性化最新排行 5 个性化分类

	public String getBgImage() {
		return bgImage;
	}

	public List<ElementVo> getDynrecs() {
		// Stores a new empty ArrayList in the field when it is null. Callers can iterate or add
		// without a null check, and their additions persist in this object.
		if(dynrecs==null)dynrecs=new ArrayList<>();
		return dynrecs;
	}

	public List<ElementVo> getLayrecs() {
		if(layrecs==null)layrecs=new ArrayList<>();
		return layrecs;
	}

	public List<ElementVo> getExtrecs() {
		// Has no empty default, unlike dynrecs and layrecs. It returns null until setExtrecs or
		// data binding fills it.
		return extrecs;
	}

	public List<ElementVo> getPagerecs() {
		return pagerecs;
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

	public int getType() {
		return type;
	}

	public String getVideo() {
		return video;
	}

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    /**
     * Passing null clears the field, but the next getDynrecs call replaces it with a fresh empty
     * list.
     */
    public void setDynrecs(List<ElementVo> dynrecs) {
        this.dynrecs = dynrecs;
    }

    public void setLayrecs(List<ElementVo> layrecs) {
        this.layrecs = layrecs;
    }

    public void setExtrecs(List<ElementVo> extrecs) {
        this.extrecs = extrecs;
    }

    public void setPagerecs(List<ElementVo> pagerecs) {
        this.pagerecs = pagerecs;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

	/**
	 * Each inner list holds one floor's elements. Nothing here creates the outer list, so
	 * getFloors returns null until it is set.
	 */
	private List<List<ElementVo>>floors;
	private List<ResVo>videolist;
	public void setVideolist(List<ResVo> videolist) {
		this.videolist = videolist;
	}

	public List<ResVo> getVideolist() {
		return videolist;
	}

	public void setFloors(List<List<ElementVo>> floors) {
		this.floors = floors;
	}

	public List<List<ElementVo>> getFloors() {
		return floors;
	}

}
