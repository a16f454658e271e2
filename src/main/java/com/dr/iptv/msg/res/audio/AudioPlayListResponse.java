/*
 * Audio list response built on the MVP base response. It holds one list descriptor plus a page
 * bean whose entries are media items of the audio player library.
 */
package com.dr.iptv.msg.res.audio;

import com.dr.iptv.msg.vo.ListVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.lib_audio_player.bean.MediaItem;
import com.brivetor.lib_common.bean.BaseMvpResponse;

public class AudioPlayListResponse extends BaseMvpResponse {

    /**
     * list : [{}]
     * pb : {"cur":0,"pageCount":0,"pageSize":0,"totalRecord":0}
     */

    private ListVo list;
    /**
     * Typed as a page of MediaItem, so each paged entry is a player item.
     */
    private PageBean<MediaItem> pb;

    public ListVo getList() {
        return list;
    }

    public void setList(ListVo list) {
        this.list = list;
    }

    public PageBean<MediaItem> getPb() {
        return pb;
    }

    public void setPb(PageBean<MediaItem> pb) {
        this.pb = pb;
    }

}
