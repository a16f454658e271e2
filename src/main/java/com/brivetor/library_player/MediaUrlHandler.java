package com.brivetor.library_player;

import com.dr.iptv.msg.vo.ResVo;

/**
 * 播放 url 或 resVo 请求处理
 */
public interface MediaUrlHandler {
    /**
     * 处理播放url
     *
     * @param sourceUrl
     */
    void resolveUrl(String sourceUrl, long time, MediaSourceListener sourceListener, int index);

    /**
     * 根据resVo获取播放地址
     *
     * @param resVo
     */
    void resolveResVo(ResVo resVo, int type, MediaSourceListener sourceListener, int index);
}
