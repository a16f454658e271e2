/*
 * A response carrying one album and a page bean of its resource items. Both fields stay null until
 * their setters are called.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;

/**
 * 功能:专辑详情
 */
public class AlbumDetailResponse extends Response {

    private AlbumVo album;

    private PageBean<ResVo> pb;

    public AlbumVo getAlbum() {
        return album;
    }

    public void setAlbum(AlbumVo album) {
        this.album = album;
    }

    public PageBean<ResVo> getPb() {
        return pb;
    }

    public void setPb(PageBean<ResVo> pb) {
        this.pb = pb;
    }

}
