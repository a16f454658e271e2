/*
 * Reacts to player events on behalf of a BasePlayFragment. Once media is prepared, it seeks to the
 * fragment's saved position before starting playback. When playback completes, it asks the
 * fragment to play the adjacent item. After a seek, it either stops or resumes, depending on the
 * fragment's play state.
 */
package com.brivetor.library_player.player;

import com.brivetor.library_player.BasePlayFragment;
import com.brivetor.utils.LogUtils2;

public class DefaultStateListener implements PlayerManager.PlayerListener {
    protected String logTag = "DefaultStateListener";

    BasePlayFragment playFragment;

    @Override
    public void onProgressUpdate(int position) {}

    public DefaultStateListener(BasePlayFragment playFragment){
        this.playFragment = playFragment;
    }

    @Override
    public void onPrepared() {
        LogUtils2.infoWithTag(logTag,"onPlayPrepared: 已准备好资源文件，开始播放");
        // Only positions above 1000 trigger a seek, so a seekPosition of 800 or exactly 1000
        // starts playback with no seek issued.
        if (playFragment.seekPosition > 1000) {
            // The seek is issued before startMedia.
            playFragment.seekToPosition(playFragment.seekPosition);
        }
        LogUtils2.error("xgy---DefaultStateListener--6");
        playFragment.startMedia();
    }

    @Override
    public void onBufferingUpdate(int percent, int speed, boolean isImportantBuffering) {

    }

    @Override
    public void onCompletion() {
        // 2: play the next item
        playFragment.playAdjacentMedia(2);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {}

    @Override
    public void onError(int what, int extra, String mediaUrl) {

    }

    @Override
    public void onSeekComplete() {
        // 11: player state in which a finished seek stops playback
        if(playFragment.playState == 11){
            playFragment.stopPlayer();
        }else {
            LogUtils2.error("xgy---DefaultStateListener--7");
            playFragment.startMedia();
        }
    }
}
