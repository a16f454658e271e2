/*
 * Wraps an android.media.MediaPlayer so it can serve as a PlayerAbs backend. The constructor calls
 * init, which creates the player and registers the platform callbacks. Each callback passes its
 * event to the inherited listener for that event kind, or to playerListenerAbs if that one is
 * unset. Most queries and transport calls catch IllegalStateException, print it and return a
 * default value (0, -1 or false) instead of throwing. release marks the player as spent, so a
 * later init builds a fresh one.
 */
package com.brivetor.library_player.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.RequiresApi;

import com.brivetor.library_player.media.able.PlayerAbs;

import java.io.IOException;

public class MediaPlayer_M extends PlayerAbs {

    /**
     * The wrapped player; init replaces it only when it is null or has been released.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set by release and cleared by init when it builds a new player; init is the only reader.
     */
    private boolean released;
    /**
     * Read only by the Uri overload of setDataSource, which needs it to resolve the Uri.
     */
    private Context context;

    /**
     * Creating the player here means every other method can assume mediaPlayer is non-null.
     */
    public MediaPlayer_M(Context context) {
        this.context = context;
        init();
    }

    /**
     * Every callback prefers its specific listener and falls back to playerListenerAbs, so at most
     * one listener receives each event, never both.
     */
    private void initListener() {
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (MediaPlayer_M.this.playVideoChangedListener != null) {
                    // The platform callback gives only width and height, so -1 is passed for each
                    // of the listener's two extra parameters.
                    playVideoChangedListener.onVideoSizeChanged(mp, width, height, -1, -1);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onVideoSizeChanged(mp, width, height, -1, -1);
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int framework_err, int impl_err) {
                if (playErrorListener != null) {
                    playErrorListener.onError(mediaPlayer, framework_err, impl_err);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onError(mediaPlayer, framework_err, impl_err);
                }
                // Returning false marks the error as unhandled, so the platform then calls the
                // completion listener as well.
                return false;
            }
        });

        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                if (playSeekListener != null) {
                    playSeekListener.onSeekComplete(mediaPlayer);
                }else if (playerListenerAbs != null) {
                    playerListenerAbs.onSeekComplete(mediaPlayer);
                }
            }
        });


        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (playInfoListener != null) {
                    playInfoListener.onInfo(mp, what, extra);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onInfo(mp, what, extra);
                }
                return false;
            }
        });

        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (mPlayBufferingListener != null) {
                    mPlayBufferingListener.onBufferingUpdate(mp, percent);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onBufferingUpdate(mp, percent);
                }
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (playCompletionListener != null) {
                    playCompletionListener.onCompletion(mp);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onCompletion(mp);
                }
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (playPreparedListener != null) {
                    playPreparedListener.onPrepared(mediaPlayer);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onPrepared(mediaPlayer);
                }
            }
        });
    }


    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public long getCurrentPosition() {
        // Stays 0 when the player is in a state where the position cannot be read.
        int msec = 0;
        try {
            msec = mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return msec;
    }

    @Override
    public long getDuration() {
        // Stays -1 when the duration cannot be read, for example before preparation has finished.
        long msec = -1;
        try {
            msec = mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return msec;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    @RequiresApi
    public <T> T[] getTrackInfo() {
        // The array holds MediaPlayer.TrackInfo objects, so the caller's T must be that type or a
        // supertype.
        return (T[]) mediaPlayer.getTrackInfo();
    }

    @Override
    public int getVideoHeight() {
        int height = 0;
        try {
            height= mediaPlayer.getVideoHeight();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return height;
    }

    @Override
    public int getVideoWidth() {
        int width = 0;
        try {
            width= mediaPlayer.getVideoWidth();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return width;
    }

    /**
     * The existing player is reused unless it was released, but the stream type and the callbacks
     * are applied again on every call. For example, after release() released is true, so a new
     * MediaPlayer is built and released goes back to false.
     */
    public MediaPlayer init() {
        if (mediaPlayer == null || released) {
            mediaPlayer = new MediaPlayer();
            released = false;
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        initListener();
        return mediaPlayer;
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // A failed state query is treated as not playing.
        return false;
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepare() {
        try {
            // An IOException is printed and reported to the error listener, as a native error is.
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            if (playErrorListener != null) {
                playErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            } else if (playerListenerAbs != null) {
                playerListenerAbs.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Override
    public void prepareAsync() {
        // This returns at once; readiness arrives later through the onPrepared callback registered
        // in initListener, so start should wait for it.
        mediaPlayer.prepareAsync();
    }

    @Override
    public void release() {
        // The field stays set after release; a later init creates a new player.
        mediaPlayer.release();
        // Only init reads this flag, and it then swaps in a new player.
        released = true;
    }

    @Override
    public void reset() {
        try {
            // reset returns the player to idle, so a data source must be set and prepared again
            // before start; any exception is caught here.
            mediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void seekTo(int msec) {
        try {
            // Completion of the seek is reported later, through onSeekComplete.
            mediaPlayer.seekTo(msec);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    @RequiresApi
    public void seleckTrack(int index) {
        // The index refers to a position in the array returned by getTrackInfo.
        mediaPlayer.selectTrack(index);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        try {
            // Unlike prepare, an IOException here reaches the caller instead of the error
            // listener.
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            throw e;
        }
    }

    @Override
    public void setDataSource(Uri uri) throws IOException {
        try {
            // The stored context lets the platform resolve content and file Uris.
            mediaPlayer.setDataSource(context, uri);
        } catch (IOException e) {
            throw e;
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        mediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public void setLoop(boolean loop) {
        mediaPlayer.setLooping(loop);
    }

    @Override
    public void setSurface(Surface surface) {
        // A null surface is ignored, so the surface already attached stays attached; null cannot
        // be used to detach output.
        if (surface == null) {
            return;
        }
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void start() {
        try {
            // Starting in a state that does not allow it only prints the exception.
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        try {
            // Every exception is caught; after stop the player must be prepared again before it
            // can start.
            mediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
