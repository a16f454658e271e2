/*
 * Wraps one android.media.MediaPlayer behind the PlayerControl operations of BasePlayer, and turns
 * its native callbacks into calls on the listener slots that BasePlayer.registerListener fills.
 * The constructor creates the player and wires its callbacks, so every later call goes to that
 * same instance. Each native event goes first to its specific listener, and to the fallback
 * adapter only when that slot is null. The position, duration, size and playing-state queries
 * catch IllegalStateException, print it and return a neutral value instead of throwing.
 */
package com.brivetor.library_player.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.RequiresApi;

import com.brivetor.library_player.media.able.BasePlayer;
import com.brivetor.utils.LogUtils2;

import java.io.IOException;

public class AndroidMediaPlayer extends BasePlayer {

    /**
     * Used only by the Uri overload of setDataSource, which needs a Context to resolve the Uri.
     */
    private Context context;
    /**
     * The single native player, non-null from construction on because the constructor calls
     * initPlayer.
     */
    private MediaPlayer mediaPlayer;

    public AndroidMediaPlayer(Context context) {
        this.context = context;

        // Must run here, because the other methods use mediaPlayer without checking it for null.
        initPlayer();
    }

    public MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }

    /**
     * Creates a player only when none exists, so a second call keeps the same instance and its
     * current source. It then sets the music stream again and re-registers the callbacks, which
     * replaces the earlier native listeners rather than adding to them. Returns the player so
     * callers can use it directly.
     */
    public MediaPlayer initPlayer() {
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        }
        // MediaPlayer applies the stream type only if it is set before prepare or prepareAsync, so
        // calling initPlayer after preparation does not change the current source.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        attachListeners();
        return this.mediaPlayer;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void selectTrack(int index) {
        // The index refers to a position in the array returned by getTrackInfo.
        this.mediaPlayer.selectTrack(index);
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public <T> T[] getTrackInfo() {
        // The cast is unchecked: the array holds MediaPlayer.TrackInfo, so a caller that binds T
        // to any other type gets a ClassCastException at its own assignment.
        return (T[]) mediaPlayer.getTrackInfo();
    }

    @Override
    public void setDataSource(String path) throws IOException {
        // The IOException is printed and then passed on to the caller through the throws
        // clause.
        try {
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void prepareAsync() {
        // Returns at once; success arrives later through the onPrepared callback set in
        // attachListeners, and failure through onError.
        mediaPlayer.prepareAsync();
    }

    @Override
    public void setDataSource(Uri path) throws IOException {
        // As with the String overload, an IOException is passed on to the caller.
        try {
            mediaPlayer.setDataSource(context, path);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public long getCurrentPosition() {
        // Stays 0 when the player is in a state that rejects the call, so callers cannot tell this
        // from a real position of zero.
        int value = 0;
        try {
            value = mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public long getDuration() {
        // Starts at -1 rather than 0, so a rejected call reads as an unknown duration; MediaPlayer
        // also returns -1 itself when no duration is available.
        long value = -1;
        try {
            value = mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public int getVideoHeight() {
        // 0 both before the size is known and when the player rejects the call.
        int value = 0;
        try {
            value = mediaPlayer.getVideoHeight();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public int getVideoWidth() {
        // As with the height, 0 covers both an unknown size and a rejected call.
        int value = 0;
        try {
            value = mediaPlayer.getVideoWidth();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public boolean isPlaying() {
        // A player in a state that rejects the query reads as not playing.
        boolean value = false;
        try {
            value = mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only IOException is caught, and it is reported to the error listener as a native error is.
     * An IllegalStateException from a wrong-state call still propagates.
     */
    @Override
    public void prepare() {
        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            if (errorListener != null) {
                // The failure is reported with what MEDIA_ERROR_UNKNOWN and extra MEDIA_ERROR_IO,
                // so the caller sees it through the same error callback as native errors instead
                // of as an exception.
                errorListener.onUpdate(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            } else if (fallbackListener != null) {
                fallbackListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public void reset() {
        try {
            // Puts the player back into its idle state, where setDataSource may be called again;
            // any Exception is caught here, not only IllegalStateException.
            mediaPlayer.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seekTo(int msec) {
        try {
            // Returns before the seek finishes; completion is reported through onSeekComplete.
            mediaPlayer.seekTo(msec);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        mediaPlayer.setDisplay(sh);
    }

    @Override
    public void setLoop(boolean loop) {
        mediaPlayer.setLooping(loop);
    }

    @Override
    public void setSurface(final Surface surface) {
        // A null surface is ignored rather than passed on, so the surface already attached stays
        // in use.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    @Override
    public void start() {
        try {
            LogUtils2.error("dev---MediaPlayer--5");
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        try {
            // Like reset, this catches any Exception, not only IllegalStateException.
            mediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers one native callback per event. Each callback reads the listener fields when the
     * event fires, not when it is attached, so listeners passed to registerListener later still
     * receive events. When both the specific listener and the fallback adapter are null, the event
     * is dropped.
     */
    private void attachListeners() {

        /** 设置视频编码尺寸_改变Listener */
        OnVideoSizeChangedListener onVideoSizeChangedListener = new OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (AndroidMediaPlayer.this.videoSizeListener != null) {
                    // MediaPlayer reports no sample aspect ratio here, so -1 is passed for both
                    // the numerator and the denominator.
                    AndroidMediaPlayer.this.videoSizeListener.onLayout(mp, width, height, -1, -1);
                } else if (AndroidMediaPlayer.this.fallbackListener != null) {
                    AndroidMediaPlayer.this.fallbackListener.onVideoSizeChanged(mp, width, height, -1, -1);
                }
            }
        };
        mediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);

        /** 设置错误Listener */
        OnErrorListener onErrorListener = new OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (AndroidMediaPlayer.this.errorListener != null) {
                    AndroidMediaPlayer.this.errorListener.onUpdate(mp, what, extra);
                } else if (AndroidMediaPlayer.this.fallbackListener != null) {
                    AndroidMediaPlayer.this.fallbackListener.onError(mp, what, extra);
                }
                // Returning false tells MediaPlayer the error was not handled, so it then calls
                // the completion callback; the completion listener therefore also fires after an
                // error. The fallback adapter's boolean result is ignored.
                return false;
            }
        };
        mediaPlayer.setOnErrorListener(onErrorListener);

        /** 设置seek操作完毕的Listener */
        OnSeekCompleteListener onSeekCompleteListener = new OnSeekCompleteListener() {

            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (AndroidMediaPlayer.this.seekCompleteListener != null) {
                    AndroidMediaPlayer.this.seekCompleteListener.onComplete(mp);
                } else if (AndroidMediaPlayer.this.fallbackListener != null) {
                    AndroidMediaPlayer.this.fallbackListener.onSeekComplete(mp);
                }
            }
        };
        mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);


        /** 设置媒体信息改变的Listener */
        OnInfoListener onInfoListener = new OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (AndroidMediaPlayer.this.infoListener != null) {
                    AndroidMediaPlayer.this.infoListener.onChange(mp, what, extra);
                } else if (AndroidMediaPlayer.this.fallbackListener != null) {
                    AndroidMediaPlayer.this.fallbackListener.onInfo(mp, what, extra);
                }
                // The listeners' answers play no part in this; false is returned for every info
                // event.
                return false;
            }
        };
        mediaPlayer.setOnInfoListener(onInfoListener);


        /** 设置网络缓冲变化的Listener */
        OnBufferingUpdateListener onBufferingUpdateListener = new OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (AndroidMediaPlayer.this.bufferingListener != null) {
                    // The percent is MediaPlayer's buffered share of the media, 0 to 100.
                    AndroidMediaPlayer.this.bufferingListener.onProgress(mp, percent);
                } else if (AndroidMediaPlayer.this.fallbackListener != null) {
                    AndroidMediaPlayer.this.fallbackListener.onBufferingUpdate(mp, percent);
                }
            }
        };
        mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);

        /** 设置播放完成Listener */
        OnCompletionListener onCompletionListener = new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (AndroidMediaPlayer.this.completionListener != null) {
                    // End of playback is delivered as onSuccess on the SuccessListener slot.
                    AndroidMediaPlayer.this.completionListener.onSuccess(mp);
                } else if (AndroidMediaPlayer.this.fallbackListener != null) {
                    AndroidMediaPlayer.this.fallbackListener.onCompletion(mp);
                }
            }
        };
        mediaPlayer.setOnCompletionListener(onCompletionListener);

        /** 设置播放准备Listener */
        OnPreparedListener onPreparedListener = new OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (AndroidMediaPlayer.this.preparedListener != null) {
                    // The prepared event goes to the FailureListener slot, whose onFailure is the
                    // method called when preparation finishes.
                    AndroidMediaPlayer.this.preparedListener.onFailure(mp);
                } else if (AndroidMediaPlayer.this.fallbackListener != null) {
                    AndroidMediaPlayer.this.fallbackListener.onPrepared(mp);
                }
            }
        };
        mediaPlayer.setOnPreparedListener(onPreparedListener);
    }
}
