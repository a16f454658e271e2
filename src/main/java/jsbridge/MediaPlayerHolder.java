/*
 * Wraps an Android MediaPlayer with extra state for the bridges: whether it is prepared, whether
 * audio is tracked, the audio mode, the volume and the playback rate.
 */
package jsbridge;

import android.media.MediaPlayer;

public interface MediaPlayerHolder {
    void setTrackAudio(boolean b);

    boolean isTrackAudio();

    void setMediaPlayer(MediaPlayer mp);

    MediaPlayer getMediaPlayer();

    boolean isPrepared();

    void setAudioMode(int mode);

    void setVolume(float leftVolume, float rightVolume);

    void setStereoVolume(float left, float right);
    
    double getPlaybackRate();
}
