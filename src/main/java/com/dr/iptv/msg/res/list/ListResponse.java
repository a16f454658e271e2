/*
 * List response on the MVP base: one list descriptor plus a page bean whose entries are list
 * detail records.
 */
package com.dr.iptv.msg.res.list;

import com.dr.iptv.msg.vo.ListDetailVo;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.lib_common.bean.BaseMvpResponse;

public class ListResponse extends BaseMvpResponse {

    /**
     * list : {}
     * pb : {"cur":0,"pageCount":0,"pageSize":0,"totalRecord":0}
     */

    private ListVo list;
    /**
     * Holds the paging values and the detail entries of the requested page; it is null until set.
     */
    private PageBean<ListDetailVo> pb;

    public ListVo getList() {
        return list;
    }

    public void setList(ListVo list) {
        this.list = list;
    }

    public PageBean<ListDetailVo> getPb() {
        return pb;
    }

    public void setPb(PageBean<ListDetailVo> pb) {
        this.pb = pb;
    }

}
