/*
 * A response holding a page of album resource items for radio history. The field is named albpb,
 * but its accessors are getPb and setPb.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.util.PageBean;
import com.brivetor.lib_common.bean.vo.AlbumResVo;

/**
 * 功能:电台历史返回对象类型
 */

public class RadioHistoryListResponse extends Response {
    private PageBean<AlbumResVo> albpb;

    public PageBean<AlbumResVo> getPb() {
        return albpb;
    }

    public void setPb(PageBean<AlbumResVo> albpb) {
        this.albpb = albpb;
    }
}
