package com.dr.iptv.msg.res.search;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ArtistVo;
import com.dr.iptv.util.PageBean;

/**
 * The answer of an artist list: one page of artists.
 */
public class ArtistListResponse extends Response {
    private PageBean<ArtistVo> pb;

    public PageBean<ArtistVo> getPb() {
        return pb;
    }
}
