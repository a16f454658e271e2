package com.brivetor.library_player.media.able;

import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Implementations may swallow errors. AndroidMediaPlayer returns defaults such as 0 or -1 instead
 * of throwing, and it does not rethrow an IOException from setDataSource.
 */
public interface PlayerControl {

    /**
     * 开始播放
     */
    void start();

    /**
     * 停止
     */
    void stop();

    /**
     * 暂停
     */
    void pause();


    /**
     * 回收整个Player
     */
    void release();

    /**
     * 重置
     */
    void reset();

    /**
     * 设置是否循环播放
     *
     * @param looping true表示循环
     */
    void setLoop(boolean looping);

    /**
     * 设置音量
     *
     * @param leftVolume  左声道
     * @param rightVolume 右声道
     */
    void setVolume(float leftVolume, float rightVolume);

    /**
     * 获取当前是否正在Playing状态
     *
     * @return true表示正在播放
     */
    boolean isPlaying();

    /**
     * 当视频加载完成之后，使用这个方法设置Time到指定位置
     *
     * @param msec 播放位置，ms为单位
     */
    void seekTo(int msec);

    /**
     * 获取总时长
     *
     * @return 时长描述
     */
    long getDuration();

    /**
     * 获取当前播放的时长
     *
     * @return 当前播放位置
     */
    long getCurrentPosition();

    /**
     * 通过路径或地址设置数据源
     *
     * @param path location
     * @throws IOException
     */
    void setDataSource(String path) throws IOException;

    /**
     * 通过Uri设置数据源
     *
     * @param uri 源
     * @throws IOException
     */
    void setDataSource(Uri uri) throws IOException;

    /**
     * 返回audio session id
     *
     * @return int值
     */
    int getAudioSessionId();

    /**
     * 准备方法初始化
     */
    void prepare();

    /**
     * 异步准备
     */
    void prepareAsync();

    /**
     * 设置显示内容
     *
     * @param holder holder
     */
    void setDisplay(SurfaceHolder holder);

    /**
     * 设置surface
     *
     * @param surface surface
     */
    void setSurface(Surface surface);

    /**
     * 获取视频宽
     *
     * @return int值
     */
    int getVideoWidth();

    /**
     * 获取视频高
     *
     * @return int值
     */
    int getVideoHeight();

    /**
     * The index refers to an entry of the array returned by getTrackInfo.
     */
    void selectTrack(int index);

    /**
     * T is not checked here. AndroidMediaPlayer returns MediaPlayer.TrackInfo elements.
     */
    public <T> T[] getTrackInfo();
}
