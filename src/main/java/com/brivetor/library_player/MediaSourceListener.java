package com.brivetor.library_player;

import com.dr.iptv.msg.res.play.PlayResResponse;

/**
 * 播放资源处理
 */
public interface MediaSourceListener {
    /**
     * 设置播放数据
     */
    void onSourceSet(String sourceUrl, int index);

    /**
     * 处理播放响应
     */
    void onPlayResponse(PlayResResponse playResResponse, int index);
}
