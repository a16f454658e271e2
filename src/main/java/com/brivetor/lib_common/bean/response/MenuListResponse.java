/*
 * Holds one page of ListVo menu items with the query tags, and tells its paging base class whether
 * more pages remain.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.lib_common.bean.BaseMvpPageResponse;
import com.brivetor.lib_common.bean.vo.TagVo;

public class MenuListResponse extends BaseMvpPageResponse {

    private PageBean<ListVo> listpb;// 分页列表数据
    private Object tag;// 查询参数
    private TagVo tagVo;// 查询参数

    public PageBean<ListVo> getListpb() {
        return listpb;
    }

    public Object getTag() {
        return tag;
    }

    public TagVo getTagVo() {
        return tagVo;
    }

    /**
     * True only when a page exists and its current index is not the last: cur 2 of last 5 gives
     * true, while cur 5 of 5 or a null listpb gives false.
     */
    @Override
    public boolean hasMore() {
        return listpb != null && listpb.getCur() != listpb.getLast();
    }

    public void setListpb(PageBean<ListVo> listpb) {
        this.listpb = listpb;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTagVo(TagVo tagVo) {
        this.tagVo = tagVo;
    }

}
