/*
 * Carries one page's set data: the page id and a list of SectVo section objects, printed together
 * by toString.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.brivetor.lib_common.bean.vo.SectVo;

import java.util.List;

/**
 * 页面套牌数据
 *
 */

public class PageSetResponse extends Response {

    private String pageId;// 页面id（mod_page表里的id）
    private List<SectVo> sects;// 区域数据对像数组

    public String getPageId() {
        return pageId;
    }

    public List<SectVo> getSects() {
        return sects;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setSects(List<SectVo> sects) {
        this.sects = sects;
    }

    /**
     * Prints pageId in quotes and sects through the list's own toString; base Response fields are
     * not included.
     */
    @Override
    public String toString() {
        return "PageSetResponse{" +
                "pageId='" + pageId + '\'' +
                ", sects=" + sects +
                '}';
    }
}
