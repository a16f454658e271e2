/*
 * Adapts the ijkplayer IjkMediaPlayer to the PlayerAbs player abstraction. Construction calls
 * init, which loads the native libraries, creates the player, resets it and applies tuning
 * options. init then selects the music audio stream and attaches listeners that pass each playback
 * event to the listener fields inherited from PlayerAbs. Control calls such as setDataSource,
 * prepare, start, seekTo and release go straight to the wrapped player, so they follow the
 * library's order: data source, then prepare, then start once prepared. The Context from the
 * constructor is needed only by the Uri data source.
 */
package com.brivetor.library_player.media;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.brivetor.library_player.media.able.PlayerAbs;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkLibLoader;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.MediaInfo;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public class MediaPlayer_Ijk extends PlayerAbs {
    private String TAG = "MediaPlayer_Ijk";

    /**
     * Assigned only in init, always as a new IjkMediaPlayer; firstSetting, setOption and
     * seleckTrack cast it to that class for the options and track calls.
     */
    private IMediaPlayer mediaPlayer;

    /**
     * Only setDataSource(Uri) reads this; the no-argument constructor leaves it null.
     */
    private Context context;

    public MediaPlayer_Ijk() {
        this(null);
    }

    public MediaPlayer_Ijk(Context context) {
        this.context = context;
        // Because the constructor runs init, a new instance already has a configured native player
        // with its listeners attached.
        init();
    }


    /**
     * 初始化media player对象.提供给外部调用
     */
    public void init() {
        // With a null loader the library falls back to its default loader, and later calls return
        // without loading again.
        IjkMediaPlayer.loadLibrariesOnce((IjkLibLoader) null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        mediaPlayer = new IjkMediaPlayer();
        // reset() recreates the native player and drops every option set on it, so it runs
        // before the options.
        mediaPlayer.reset();
        // The tuning options from firstSetting are applied first. Setting mediacodec to 1 then
        // asks for hardware decoding through Android MediaCodec.
        firstSetting();
        setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
        // Plays audio on the music stream, so the system media volume controls it.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_INFO);
        initListener();
    }

    private void initListener() {
        // Each of the seven listeners below sends an event to exactly one receiver: the dedicated
        // listener field if it is set, otherwise the shared playerListenerAbs, never both. If both
        // are null, the event is dropped.
        mediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                if (mPlayBufferingListener != null) {
                    mPlayBufferingListener.onBufferingUpdate(mp, percent);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onBufferingUpdate(mp, percent);
                }
            }
        });


        // 视频准备渲染画面并播放
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (playPreparedListener != null) {
                    playPreparedListener.onPrepared(mp);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onPrepared(mp);
                }
            }
        });

        // 视频播放完成事件
        mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                if (playCompletionListener != null) {
                    playCompletionListener.onCompletion(mp);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onCompletion(mp);
                }

            }
        });

        // 视频播放信息事件
        mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                if (playInfoListener != null) {
                    playInfoListener.onInfo(mp, what, extra);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onInfo(mp, what, extra);
                }
                // The receiver's result is ignored and false is returned, so the library treats
                // the info event as not handled here.
                return false;
            }
        });

        // 视频跳转完成事件
        mediaPlayer.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer mp) {
                if (playSeekListener != null) {
                    playSeekListener.onSeekComplete(mp);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onSeekComplete(mp);
                }
            }
        });

        // 视频播放错误事件
        mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                if (playErrorListener != null) {
                    playErrorListener.onError(mp, what, extra);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onError(mp, what, extra);
                }
                // As with onInfo, the receiver's result is discarded and false is reported to the
                // library.
                return false;
            }
        });

        // 视频播放画面大小改变事件
        mediaPlayer.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
                if (playVideoChangedListener != null) {
                    // sar_num and sar_den form the sample aspect ratio and are passed through
                    // unchanged, so a view can scale non-square pixels.
                    playVideoChangedListener.onVideoSizeChanged(mp, width, height, sar_num, sar_den);
                } else if (playerListenerAbs != null) {
                    playerListenerAbs.onVideoSizeChanged(mp, width, height, sar_num, sar_den);

                }
            }
        });
    }

    @Override
    public void setSurface(Surface sf) {
        mediaPlayer.setSurface(sf);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        mediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public void setDataSource(String videoPath) throws IOException {
        mediaPlayer.setDataSource(videoPath);
    }


    @Override
    public void setDataSource(Uri uri) throws IOException {
        if (context == null) {
            // Fails early with a NullPointerException when the object was built without a context,
            // because the library's Uri overload needs one.
            throw new NullPointerException("context为空，需要在构造方法传context");
        }

        mediaPlayer.setDataSource(context, uri);
    }

    @Override
    public void prepare() {
        // Both prepare and prepareAsync call prepareAsync, so neither blocks and readiness arrives
        // through onPrepared. Because firstSetting sets start-on-prepared to 0, playback waits for
        // start() after preparing.
        mediaPlayer.prepareAsync();
    }

    @Override
    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }


    @Override
    public void release() {
        // Frees the native player; this object cannot play again until init creates a new one.
        mediaPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        // Milliseconds, the same unit as getDuration and seekTo.
        return mediaPlayer.getCurrentPosition();
    }

    /**
     * 获取视频的总时长,单位为毫秒
     */
    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    /**
     * 视频是否在播放
     */
    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    @Override
    public void seekTo(int position) {
        // Position is in milliseconds. enable-accurate-seek in firstSetting makes the seek land at
        // that time rather than at a nearby keyframe, and the result is reported through
        // onSeekComplete.
        mediaPlayer.seekTo(position);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    /**
     * 设置是否循环播放
     */
    @Override
    public void setLoop(boolean isLoop) {
        mediaPlayer.setLooping(isLoop);
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    /*使用ijk后，相关的一些配置=====================================================*/

    public void firstSetting() {

        try {
            // These options are native settings the player reads when it prepares. Setting
            // opensles to 0 keeps audio output on AudioTrack, and setting start-on-prepared to 0
            // stops playback from starting by itself.
            IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) mediaPlayer;
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
                    "http-detect-range-support", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 10);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 200L);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 20240L);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1L);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public MediaInfo getMediaInfo() {
        return mediaPlayer.getMediaInfo();
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public void seleckTrack(int index) {

        // Selects a stream by its index in the array returned by getTrackInfo, for example to
        // switch audio tracks.
        IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) mediaPlayer;
        ijkMediaPlayer.selectTrack(index);
    }

    @Override
    public ITrackInfo[] getTrackInfo() {

        // The positions in this array are the indexes that seleckTrack accepts.
        return mediaPlayer.getTrackInfo();
    }

    /**
     * Options set after prepare may not apply; init() sets its options after reset() and before
     * any data source.
     */
    public void setOption(int mode, String key, int value) {
        // mode is the option category, such as OPT_CATEGORY_PLAYER, OPT_CATEGORY_FORMAT or
        // OPT_CATEGORY_CODEC as used in firstSetting. The int value widens to the library's long
        // overload.
        IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) mediaPlayer;
        ijkMediaPlayer.setOption(mode, key, value);
    }


    public void setOption(int mode, String key, String value) {
        IjkMediaPlayer ijkMediaPlayer = (IjkMediaPlayer) mediaPlayer;
        ijkMediaPlayer.setOption(mode, key, value);
    }

    public IMediaPlayer getMediaPlayer() {
        // getMediaPlayer and getMediaPlay return the same player. Calls made on it bypass this
        // wrapper, and a listener set on it directly replaces the forwarding listener from
        // initListener.
        return mediaPlayer;
    }

    public IMediaPlayer getMediaPlay() {
        return mediaPlayer;
    }

}
