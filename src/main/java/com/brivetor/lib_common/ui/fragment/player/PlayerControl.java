/*
 * Lets callers start, pause and stop playback and reach the player manager and the resource now
 * playing.
 */
package com.brivetor.lib_common.ui.fragment.player;

import com.dr.iptv.msg.vo.ResVo;
import com.brivetor.library_player.player.PlayerManager;

public interface PlayerControl {

    void play();

    void pause();

    void stopPlayback();

    PlayerManager getPlayerService();

    ResVo getPlayingRes();
}
