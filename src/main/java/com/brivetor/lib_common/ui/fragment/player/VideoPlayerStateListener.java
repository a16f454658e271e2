/*
 * Turns media player events into actions on VideoPlayFragment. A completed play becomes a delayed
 * handler message, and buffering events show or hide the progress bar. When the player is
 * prepared, playback starts, with a seek if one is saved. Errors are logged and recorded, then may
 * trigger changeRePlay or a fresh playMediaEntrance. Each time an error triggers changeRePlay, the
 * MediaPlayerError1004 flag is stored, and later errors read it back into their report.
 */
package com.brivetor.lib_common.ui.fragment.player;

import android.media.MediaPlayer;
import android.util.Log;

import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.vo.VideoPlayException;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.utils.HandlerUtils;
import com.brivetor.lib_member.delegate.OttPayDelegate;
import com.brivetor.library_player.player.DefaultStateListener;

import com.brivetor.utils.LogUtils2;
import app.channel.Storage;

public class VideoPlayerStateListener extends DefaultStateListener {
    String TAG = "PlayerManager v";
    VideoPlayFragment mVideoPlayFragment;
    boolean skipSplashView = false;

    public VideoPlayerStateListener(VideoPlayFragment baseFragment) {
        super(baseFragment);
        mVideoPlayFragment = baseFragment;
    }

    /**
     * Delegates to the fragment. onPlayError calls it after storing the error flag.
     */
    public void changeRePlay(){
        mVideoPlayFragment.changeRePlay();
    }



    @Override
    public void onPlayCompletion() {
        // Removing before sending means completions within 500 ms of each other leave one pending
        // message 19.
        HandlerUtils.remove_Messages(mVideoPlayFragment.playHandler, 19);
        HandlerUtils.send_EmptyMessageDelayed(mVideoPlayFragment.playHandler, 19, 500);
    }
    @Override
    public void onPlayInfo(int what, int extra, boolean isIJK) {

        // Only events from the IJK player are handled; all others are ignored.
        if (isIJK) {
            // 开始缓冲
            if (what == 701) {
                //要缓冲显示加载动画
                mVideoPlayFragment.showProgressBar();
            }
            // 结束缓冲
            else if (what == 702) {
                //要缓冲结束，恢复播放
                mVideoPlayFragment.hideNullProgressBar();

            }
        }
    }

    @Override
    public void onPlayError(int what, int extra) {
        // Any exception while building or recording the report is printed and does not stop the
        // logging and recovery below.
        try {

            boolean isIJKPlayer = Storage.getBoolean("MediaPlayerError1004", false);
            // A missing fragment or resource falls back to empty strings in the message.
            String playUrl = mVideoPlayFragment != null ? mVideoPlayFragment.mPlayUrl : "";
            String resCode = mVideoPlayFragment != null && mVideoPlayFragment.resVo != null ? mVideoPlayFragment.resVo.getCode() : "";
            String message = "memberId:" + ConfigManager.getUserBean().getMemberId() +
                    ",userId:" + ConfigManager.getUserBean().getUserId() +
                    ",error:(" + what + "," + extra + ")" +
                    ",id:" + resCode +
                    ",uri:" + playUrl +
                    ",isIJK:" + isIJKPlayer;
            VideoPlayException exception = new VideoPlayException(message,"prisazo error:"+what,"vedio error:"+extra);
            AppCommon.getInstance().getBaseRecorder().recordPageAccess("VideoPlayError", message, "isIJKPlayer=" + isIJKPlayer);
            LogUtils2.logException(TAG,exception);

        } catch (Exception e) {
            e.printStackTrace();
        }

        String info = "";
        // what and extra are matched separately and only logged; -1007 and -1004 are matched as
        // literal values.
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                info = "MEDIA_ERROR_UNKNOWN";
                Log.d(TAG, info);
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                info = "MEDIA_ERROR_SERVER_DIED";
                Log.d(TAG, info);
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                Log.d(TAG, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            case -1007:
                info = "MEDIA_ERROR_MALFORMED";
                Log.d(TAG, info);
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                info = "MEDIA_ERROR_UNSUPPORTED";
                Log.d(TAG, info);
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                info = "MEDIA_ERROR_TIMED_OUT";
                Log.d(TAG, info);
                break;
            case -1004:
                info = "MEDIA_ERROR_IO";
                Log.d(TAG, info);
                break;
            default:
                break;
        }

        switch (extra) {
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                info = "MEDIA_INFO_UNKNOWN";
                Log.d(TAG, info);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                info = "MEDIA_INFO_METADATA_UPDATE";
                Log.d(TAG, info);
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                info = "MEDIA_INFO_VIDEO_RENDERING_START";
                Log.d(TAG, info);
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                info = "MEDIA_INFO_BUFFERING_END";
                Log.d(TAG, info);
                break;
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                info = "MEDIA_INFO_BAD_INTERLEAVING";
                Log.d(TAG, info);
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                info = "MEDIA_INFO_NOT_SEEKABLE";
                Log.d(TAG, info);
                break;
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                Log.d(TAG, "MEDIA_INFO_METADATA_UPDATE");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                Log.d(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING");
                break;
            default:
                break;
        }
        // 打印错误记录
        ((BaseActivity)mVideoPlayFragment.parentActivity).recorder.recordPlayLog();
        // When isKuKai is false, what values -1004, -1007 and 100 store the flag and replay. The
        // branch below then applies only to what -2 with extra 0.
        if (!OttPayDelegate.getInstance().isKuKai() && (what == -1004 || what == -1007 || what == 100)) {
            LogUtils2.logWarning(TAG, "video payer error = " + what);
            Storage.put("MediaPlayerError1004",true);
            changeRePlay();
        }

       // Records the error codes together with the playlist's type, value and relative position.
       mVideoPlayFragment.setTestPlayInfo(((VideoPlayFragment)mVideoPlayFragment).playListManager.getType(), ((VideoPlayFragment)mVideoPlayFragment).playListManager.getValue(), ((VideoPlayFragment) mVideoPlayFragment).playListManager.getPosition() + "", what, extra);
        // what -2 with extra 0 restarts through playMediaEntrance at the same type, value and
        // position. Otherwise, when isKuKai is true, any other error stores the flag and replays.
        if (what == -2 && extra == 0) {
            mVideoPlayFragment.playMediaEntrance(((VideoPlayFragment)mVideoPlayFragment).playListManager.getType(), ((VideoPlayFragment)mVideoPlayFragment).playListManager.getValue(), ((VideoPlayFragment) mVideoPlayFragment).playListManager.getPosition());
        } else if (OttPayDelegate.getInstance().isKuKai()) {
            Storage.put("MediaPlayerError1004",true);
            changeRePlay();
        }

    }

    @Override
    public void onPlayPrepared() {
        // Playback starts before the seek, and the seek runs only when the saved value is greater
        // than 1000. isPlayPrepared is set last, after the play record, background hiding and the
        // splash view.
        LogUtils2.info(TAG,"onPlayPrepared: mSeekWhenPrepared ="+mVideoPlayFragment.mSeekWhenPrepared);
        mVideoPlayFragment.startMedia();
        if (mVideoPlayFragment.mSeekWhenPrepared>1000){
            mVideoPlayFragment.seekToMedia(mVideoPlayFragment.mSeekWhenPrepared);
        }
        mVideoPlayFragment.mPlayLogManager.addPlayRecord();
        mVideoPlayFragment.sendHideSvBg();
        // The splash view is shown only once the fragment has been created and skipSplashView is
        // false.
        if (mVideoPlayFragment.hasCreateFragment &&
                !skipSplashView) {
            mVideoPlayFragment.splashView.show();
            skipSplashView = false;
        }
        mVideoPlayFragment.isPlayPrepared = true;
    }

    @Override
    public void onSeekComplete() {
        // Base handling runs first. userPlayMedia is called only for users who are both VIP and
        // member.
        super.onSeekComplete();
        mVideoPlayFragment.onSeekComplete();
        if (ConfigManager.getUserBean().isVipAndMember()){
            mVideoPlayFragment.userPlayMedia();
        }
    }



    @Override
    public void onPlayBufferingUpdate(int percent) {
    }

}
