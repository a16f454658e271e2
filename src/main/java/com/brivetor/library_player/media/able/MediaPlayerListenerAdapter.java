/*
 * Gives every MediaPlayerListener callback an empty body, and false for onError, so a subclass
 * overrides only the events it needs. It also adds empty hooks for start, pause, stop, release,
 * seek and reset.
 */
package com.brivetor.library_player.media.able;

public abstract class MediaPlayerListenerAdapter implements MediaPlayerListener {

    @Override
    public <T> void onVideoSizeChanged(T mp, int width, int height, int sarNum, int sarDen) {

    }

    @Override
    public <T> void onPrepared(T mp) {

    }

    @Override
    public <T> void onSeekComplete(T mp) {

    }

    @Override
    public <T> void onBufferingUpdate(T mp, int percent) {

    }

    @Override
    public <T> void onCompletion(T mp) {

    }

    @Override
    public <T> boolean onError(T mp, int what, int extra) {
        return false;
    }

    @Override
    public <T> void onInfo(T mp, int what, int extra) {

    }

    /**
     * These hooks are empty bodies for a subclass to override.
     */
    public void onStart() {};

    public void onPause() {};

    public void onStop() {};

    public void onRelease() {};

    public void onSeekTo(int msec) {};

    public void onReset() {}
}
