package com.dr.iptv.msg.res.album;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumResVo;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.util.PageBean;

/**
 * One page of an album's episodes with the album itself.
 */
public class AlbumResListResponse extends Response {
    private AlbumVo album;
    private PageBean<AlbumResVo> pb;
    private Object tag;

    public AlbumVo getAlbum() {
        return album;
    }

    public void setAlbum(AlbumVo album) {
        this.album = album;
    }

    public PageBean<AlbumResVo> getPb() {
        return pb;
    }

    public void setPb(PageBean<AlbumResVo> pb) {
        this.pb = pb;
    }

    public Object getTag() {
        return tag;
    }
}
