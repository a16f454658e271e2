/*
 * Wraps one page of AlbumVo results in a PageBean, added to the common Response fields.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;

/**
 * 获取专辑分页详情API返回体
 */

public class AlbumListPBResponse extends Response {

    private PageBean<AlbumVo> pb;

    public PageBean<AlbumVo> getPb() {
        return pb;
    }

    public void setPb(PageBean<AlbumVo> pb) {
        this.pb = pb;
    }

    /**
     * Prints only pb, through its own toString, so the base Response fields are left out.
     */
    @Override
    public String toString() {
        return "AlbumListPBResponse{" +
                "pb=" + pb +
                '}';
    }
}
