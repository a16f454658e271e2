package com.dr.iptv.msg.res.user.play;

import com.dr.iptv.msg.res.base.Response;

/**
 * Answer to a play-log entry: the ids that later progress reports name.
 */
public class PlayLogAddResponse extends Response {
    private String playhisId;
    private String playlogId;

    public String getPlayhisId() {
        return playhisId;
    }

    public void setPlayhisId(String playhisId) {
        this.playhisId = playhisId;
    }

    public String getPlaylogId() {
        return playlogId;
    }

    public void setPlaylogId(String playlogId) {
        this.playlogId = playlogId;
    }
}
