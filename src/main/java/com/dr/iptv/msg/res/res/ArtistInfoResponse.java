package com.dr.iptv.msg.res.res;

import com.dr.iptv.msg.res.base.Response;
import com.dr.iptv.msg.vo.ArtistVo;

/**
 * The answer of res/artist/info: one artist.
 */
public class ArtistInfoResponse extends Response {
    private ArtistVo artist;

    public ArtistVo getArtist() {
        return artist;
    }
}
