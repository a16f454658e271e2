package com.brivetor.library_player.player;

import com.brivetor.library_player.media.able.PlayerAbs;

/**
 * One-method callback through which an implementer supplies a PlayerAbs instance when
 * createOtherMedia is called.
 */
public interface IMediaPlayerListener {
    PlayerAbs createOtherMedia();
}
