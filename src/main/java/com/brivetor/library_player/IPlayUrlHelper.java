/*
 * Resolves playback sources: results are delivered through an IPlayUrlCallback rather than
 * returned, and vipState is passed to both methods.
 */
package com.brivetor.library_player;

import com.dr.iptv.msg.vo.ResVo;

public interface IPlayUrlHelper {
    /**
     * 获取播放地址
     */
    void getPlayResVo(ResVo resVo,int vipState,IPlayUrlCallback responseCallback,int requestCode);

    /**
     * 获取播放地址
     */
    void handlePlayUrl(String temp,long position,IPlayUrlCallback responseCallback,int vipState);
}
