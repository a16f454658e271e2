/*
 * A response whose only added field is a page bean of album resource items, read and written
 * through getPb and setPb.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.util.PageBean;
import com.brivetor.lib_common.bean.vo.AlbumResVo;

public class AlbumResPBResponse extends Response {
    private PageBean<AlbumResVo> pb;

    public PageBean<AlbumResVo> getPb() {
        return pb;
    }

    public void setPb(PageBean<AlbumResVo> pb) {
        this.pb = pb;
    }
}
