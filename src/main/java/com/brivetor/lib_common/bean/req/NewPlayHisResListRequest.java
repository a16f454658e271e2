/*
 * Same shape as the other history request: the inherited play history list request plus a media
 * type that is 0 if unset.
 */
package com.brivetor.lib_common.bean.req;

import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;

/**
 * <p>
 * 功能:我的足迹请求bean类
 */
public class NewPlayHisResListRequest extends PlayHisResListRequest {

    /**
     * 媒资类型  1.专辑     2.歌曲      3.视频
     */
    private int mediaType;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
