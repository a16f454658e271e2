/*
 * Declares a single accessor through which implementers expose their BasePlayer.
 */
package com.brivetor.library_player.player;

import com.brivetor.library_player.media.able.BasePlayer;

    /**
 * 播放控制接口
 **/
public interface  MediaAbleProvider{


    BasePlayer getMediaAble();
}
