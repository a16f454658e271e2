/*
 * Carries history lists as up to three pages: albums in albpb, lists in listpb and HistoryResVo
 * entries in pb.
 */
package com.brivetor.lib_common.bean.response;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.AlbumVo;
import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.lib_common.bean.HistoryResVo;

public class HistoryListResponse extends Response {

    private PageBean<AlbumVo> albpb;
    private PageBean<ListVo> listpb;
    private PageBean<HistoryResVo> pb;

    public PageBean<AlbumVo> getAlbpb() {
        return this.albpb;
    }

    /**
     * Alias of getAlbpb: both read the same albpb field, so either name gives the same page.
     */
    public PageBean<AlbumVo> getAlbumBean(){
        return this.albpb;
    }

    public PageBean<ListVo> getListpb() {
        return this.listpb;
    }

    public PageBean<HistoryResVo> getPb() {
        return this.pb;
    }

    public void setAlbpb(PageBean<AlbumVo> albpb){
        this.albpb=albpb;
    }

    /**
     * Alias of setAlbpb; writing through either name replaces the one shared albpb page.
     */
    public void setAlbumBean(PageBean<AlbumVo> albpb){
        this.albpb=albpb;
    }

    public void setListpb(PageBean<ListVo> listpb){
        this.listpb=listpb;
    }

    public void setPb(PageBean<HistoryResVo> pb){
        this.pb=pb;
    }

}
