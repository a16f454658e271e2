/*
 * Wraps a player state code. The field is package-private and has no getter.
 */
package com.brivetor.lib_common.bean.response;

/**
 * <p>
 * 功能: 播放服务状态类
 */

public class PlayerServiceState {
    int playerState = 0;

    public PlayerServiceState(int playerState) {
        this.playerState = playerState;
    }
}
