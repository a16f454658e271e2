package com.dr.iptv.msg.req.play;

/**
 * Asks for the background list of an artist's resource.
 */
public class PlayBgListRequest {
    private String artistCode;
    private String resCode;

    public void setArtistCode(String artistCode) {
        this.artistCode = artistCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
}
