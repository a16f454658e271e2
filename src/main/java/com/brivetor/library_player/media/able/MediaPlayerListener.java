package com.brivetor.library_player.media.able;

import callbacks.Listener;

/**
 * The mp argument is whatever the player passes, and AndroidMediaPlayer passes
 * android.media.MediaPlayer. Because T is chosen per call, implementations must cast it
 * themselves. AndroidMediaPlayer sends -1 for both SAR values and ignores the onError result.
 */
public interface MediaPlayerListener extends Listener {


    /**
     * 关于视频尺寸改变的回调，这说明了它第一次确定的尺寸，
     * 并且在中间显示中间调整视频的尺寸
     *
     * @param mp    MediaPlayer
     * @param width 新的宽
     * @param height 新的高
     * @param sarNum 视频的SAR的分子
     * @param sarDen 视频的SAR的分母
     */
    <T> void onVideoSizeChanged(T mp, int width, int height, int sarNum, int sarDen);

    /**
     * 当媒体播放器函数prepare或者prepareAsync完成之后时调用
     *
     * @param mp the MediaPlayer that is ready for playback
     */
    <T> void onPrepared(T mp);

    /**
     * 当seek操作完成之后调用
     *
     * @param mp the MediaPlayer which has completed its seek operation
     */
    <T> void onSeekComplete(T mp);

    /**
     * 缓冲变化时会调用
     *
     * @param mp      the MediaPlayer associated with the callback
     * @param percent 缓冲百分比 0-100.
     */
    <T> void onBufferingUpdate(T mp, int percent);

    /**
     * 当媒体到达末尾的时候调用
     *
     * @param mp the MediaPlayer that reached the end of the file
     */
    <T> void onCompletion(T mp);

    /**
     * 媒体播放期间出现error的时候会被调用
     *
     * @param mp    the MediaPlayer the error pertains to
     * @param what  错误类型
     * @param extra 额外信息，什么样连接，超时等
     * @return 是否已处理该错误
     */
    <T> boolean onError(T mp, int what, int extra);



    /**
     * 播放器信息或状态变化的回调，
     * 例如开始缓冲和结束缓冲时的通知
     *
     * @param mp    MediaPlayer
     * @param what  当前状态
     * @param extra 额外的信息描述
     */
    <T> void onInfo(T mp, int what, int extra);
}
