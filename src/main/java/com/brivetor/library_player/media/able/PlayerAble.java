/*
 * Declares the operations a playback backend exposes: data source setup, preparation, transport
 * control, video output and state queries. MediaPlayer_M implements them on top of
 * android.media.MediaPlayer.
 */
package com.brivetor.library_player.media.able;

import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

public interface PlayerAble {


    int getAudioSessionId();

    long getCurrentPosition();

    long getDuration();

    <T> T[] getTrackInfo();

    int getVideoHeight();

    int getVideoWidth();

    boolean isPlaying();

    void pause();

    void prepare();

    void prepareAsync();

    void release();

    void reset();

    /**
     * MediaPlayer_M passes position to MediaPlayer.seekTo, where it is read as milliseconds.
     */
    void seekTo(int position);

    /**
     * In MediaPlayer_M the index refers to a position in the getTrackInfo array.
     */
    void seleckTrack(int index);

    void setDataSource(String path) throws IOException ;

    void setDataSource(Uri uri)  throws IOException ;

    void setDisplay(SurfaceHolder surfaceHolder);

    void setLoop(boolean loop);

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    void start();

    void stop();

}
