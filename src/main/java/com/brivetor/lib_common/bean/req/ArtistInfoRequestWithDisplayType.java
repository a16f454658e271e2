package com.brivetor.lib_common.bean.req;

import com.dr.iptv.msg.req.res.ArtistInfoRequest;

/**
 * res/artist/info with the display type of the artist's images.
 */
public class ArtistInfoRequestWithDisplayType extends ArtistInfoRequest {
    public int displayType;
}
