package com.prisazo.libweb.manage;

import android.media.MediaPlayer;
import android.os.Build;

import jsbridge.MediaPlayerHolder;

/**
 * Holds the video's MediaPlayer for the page's sound calls. While track audio is banned the
 * page's stereo volume is not applied.
 */
public class VolumeManager implements MediaPlayerHolder {
    private MediaPlayer mediaPlayer;
    private boolean trackAudio;
    private int audioMode;

    @Override
    public void setTrackAudio(boolean banned) {
        trackAudio = banned;
    }

    @Override
    public boolean isTrackAudio() {
        return trackAudio;
    }

    @Override
    public void setMediaPlayer(MediaPlayer mp) {
        mediaPlayer = mp;
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** bindPlayer hands the player over once it is prepared. */
    @Override
    public boolean isPrepared() {
        return mediaPlayer != null;
    }

    @Override
    public void setAudioMode(int mode) {
        audioMode = mode;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setStereoVolume(float left, float right) {
        if (trackAudio) return;
        setVolume(left, right);
    }

    @Override
    public double getPlaybackRate() {
        if (mediaPlayer == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return 1.0;
        try {
            return mediaPlayer.getPlaybackParams().getSpeed();
        } catch (IllegalStateException e) {
            return 1.0;
        }
    }
}
