/*
 * Handles the player's state callbacks for a VideoPlayFragment, reading and writing that
 * fragment's fields directly (seekPosition, playPrepared, uiHandler, playListManager and others).
 * Preparation starts playback, then either seeks to the saved position or runs the fragment's skip
 * step. It also reports the play, applies the stored mute setting and reveals the player view
 * once. Buffering codes toggle the progress bar, and completion schedules message 19 on the
 * fragment's handler. Errors are written to logs and the error recorder before the listener
 * replays the current item or switches the player, and seek completion resumes playback only for
 * permitted users.
 */
package com.brivetor.lib_common.ui.fragment.player;

import android.os.Build;
import android.util.Log;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.vo.VideoPlayException;
import com.brivetor.lib_common.utils.HandlerUtils;
import com.brivetor.library_player.player.DefaultStateListener;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import app.channel.Storage;
import com.brivetor.lib_common.constant.ConfigManager;

public class VideoPlayPlayerListener extends DefaultStateListener {
    private static final String TAG = "z";
    /**
     * Guards playerViewHelper.show() so it runs at most once per listener, on the first prepare
     * after the fragment's view exists.
     */
    boolean playbackStarted = false;
    VideoPlayFragment videoFragment;

    public VideoPlayPlayerListener(VideoPlayFragment videoFragment) {
        super(videoFragment);
        this.videoFragment = videoFragment;
    }

    @Override
    public void onProgressUpdate(int diff) {

    }

    @Override
    public void onPrepared() {
        LogUtils2.infoWithTag(TAG, "onPlayPrepared: mSeekWhenPrepared =" + videoFragment.seekPosition);
        LogUtils2.error("xgy---onPlayPrepared--1");
        // Playback starts before any seek. A saved position above 1000 (e.g. 1500) is sought to,
        // while 800 or 0 goes through skipOrNext unless the member settings disable skipping.
        videoFragment.startMedia();
        if (videoFragment.seekPosition > 1 * 1000) {
            LogUtils2.error("xgy---onPlayPrepared--12" + videoFragment.seekPosition);
            videoFragment.seekToPosition(videoFragment.seekPosition);
        } else {
            if (!MemberDelegate2.getInstance().isSkipDisabled()) {
                videoFragment.skipOrNext();
            }
        }
        videoFragment.playEventReporter.reportPlayLog();
        videoFragment.sendHideSvBg();
        if (videoFragment.isViewCreated && !playbackStarted) {
            videoFragment.playerViewHelper.show();
            playbackStarted = true;
        }
        videoFragment.playPrepared = true;

        // The mute preference is read again on every prepare, so a change in storage applies to
        // the next item; the toast appears only when mute is on.
        boolean isOpenMuteModel = Storage.getBoolean("is_open_mute_model", false);
        videoFragment.onMuteChanged(isOpenMuteModel);
        if (isOpenMuteModel) {
            ToastUtils.showToastWithDuration(videoFragment.getActivity(), videoFragment.getActivity().getString(R.string.tip_open_mute_model), 0);
        }
        if (videoFragment != null) {
            videoFragment.reportPlayEvent(1);
        }
    }

    @Override
    public void onBufferingUpdate(int percent, int extra, boolean subBuffering) {
        // Only sub-buffering events count, and here percent carries a code rather than a
        // percentage: 701 shows the progress bar, 702 hides it, and any other value is ignored.
        if (subBuffering) {
            if (percent == 701) {
                videoFragment.showProgressBar();
            } else if (percent == 702) {
                videoFragment.hideNullProgressBar();
            }
        }
    }

    @Override
    public void onCompletion() {
        if (videoFragment != null) {
            videoFragment.reportPlayEvent(4);
        }
        // Removing a pending message 19 first means several completions in quick succession leave
        // a single message, sent after a delay of 500 from the last one.
        HandlerUtils.removeMessages(videoFragment.uiHandler, 19);
        HandlerUtils.sendEmptyMessageDelayed(videoFragment.uiHandler, 19, 500);
    }


    @Override
    public void onError(int what, int extra, String info) {
        // The whole diagnostic step is wrapped, so a failure while building or recording the log
        // still lets the recovery logic below run.
        try {
            String playUrl = videoFragment != null ? videoFragment.playUrl : "";
            // The player model falls back to "2" when the fragment or its player service is
            // absent.
            String model = videoFragment != null && videoFragment.playerService != null ? videoFragment.playerService.playerModel : "2";
            String errorInfo = "绘本视频播放错误日志" +
                    "memberId:" + ConfigManager.getUserBean().getMemberId() +
                    "\nuserId:" + ConfigManager.getUserBean().getUserId() +
                    "\nerror:(" + what + "," + extra + ")" + "\nid:" + (videoFragment != null && videoFragment.currentRes != null ? videoFragment.currentRes.getCode() : "") +
                    "\nchannel=" + ConfigManager.getProjectBean().getChannel() +
                    "\nDEVICE=" + Build.DEVICE +
                    "\nMANUFACTURER=" + Build.MANUFACTURER +
                    "\nCPU_ABI=" + Build.CPU_ABI +
                    "\nMODEL=" + Build.MODEL +
                    "\nRELEASE=" + Build.VERSION.RELEASE +
                    "\nSDK=" + Build.VERSION.SDK +
                    "\nSERIAL=" + Build.SERIAL +
                    "\nplayModel=" + model +
                    "\nerrorInfo:" + info;
            VideoPlayException e = new VideoPlayException(errorInfo, "prisazo error:" + what, "vedio error:" + extra);
            if (ActivityListManager.getInstance().currentActivity() != null) {
                LogUtils2.infoWithTag(TAG, "errorPlay: " + errorInfo);
            }
            // The URL is appended only after the exception object and the first log line are
            // built, so only the recorder and the error log carry it.
            errorInfo += "uri:" + playUrl + "\n";
            AppCommon.getInstance().getBaseRecorder().recordError(errorInfo);
            LogUtils2.errorWithTag(TAG, errorInfo);
            if (videoFragment != null) {
                videoFragment.reportPlayEvent(6);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These two switches only write the matching label to logcat; unmatched codes log nothing,
        // and no branch changes behaviour.
        switch (what) {
            case 1:
                Log.d(TAG, "MEDIA_ERROR_UNKNOWN");
                break;
            case -1004:
                Log.d(TAG, "MEDIA_ERROR_IO");
                break;
            case -1007:
                Log.d(TAG, "MEDIA_ERROR_MALFORMED");
                break;
            case 200:
                Log.d(TAG, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                break;
            case 100:
                Log.d(TAG, "MEDIA_ERROR_SERVER_DIED");
                break;
            case -110:
                Log.d(TAG, "MEDIA_ERROR_TIMED_OUT");
                break;
            case -1010:
                Log.d(TAG, "MEDIA_ERROR_UNSUPPORTED");
                break;
        }
        switch (extra) {
            case 800:
                Log.d(TAG, "MEDIA_INFO_BAD_INTERLEAVING");
                break;
            case 701:
                Log.d(TAG, "MEDIA_INFO_METADATA_UPDATE");
                break;
            case 702:
                Log.d(TAG, "MEDIA_INFO_BUFFERING_END");
                break;
            case 802:
                Log.d(TAG, "MEDIA_INFO_METADATA_UPDATE");
                break;

            case 801:
                Log.d(TAG, "MEDIA_INFO_NOT_SEEKABLE");
                break;

            case 1:
                Log.d(TAG, "MEDIA_INFO_UNKNOWN");
                break;

            case 3:
                Log.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START");
                break;

            case 700:
                Log.d(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING");
                break;
        }
        ((BaseActivity) videoFragment.activity).recorder.recordPlayLog();
        // With switch-on-error off, codes -1004, -1007 and 100 set the MediaPlayerError1004 flag
        // and switch the player. Next, what = -2 with extra = 0 replays the same type, data and
        // relative position. Otherwise, with switch-on-error on, any other error sets the flag and
        // switches. Example: switch-on-error off with what = -38 only shows the info.
        if (!MemberDelegate2.getInstance().isSwitchPlayerOnError() && (what == -1004 || what == -1007 || what == 100)) {
            LogUtils2.errorWithTag(TAG, "video payer error = " + what);
            Storage.put("MediaPlayerError1004", true);
            stopPlayback();
        }
        videoFragment.showPlayInfo(videoFragment.playListManager.getType(), videoFragment.playListManager.getDataValue(), videoFragment.playListManager.getRelativePosition() + "", what, extra);
        if (what == -2 && extra == 0) {
            videoFragment.playWithParams(videoFragment.playListManager.getType(),
                    videoFragment.playListManager.getDataValue(), videoFragment.playListManager.getRelativePosition());
        } else if (MemberDelegate2.getInstance().isSwitchPlayerOnError()) {
            Storage.put("MediaPlayerError1004", true);
            stopPlayback();
        }
    }

    /**
     * Delegates entirely to the fragment's onSwitchPlayer.
     */
    public void stopPlayback() {
        videoFragment.onSwitchPlayer();
    }

    /**
     * After the base handling and the fragment's own seek callback, playback resumes only for a
     * paid preview or, outside preview mode, for a VIP member. In all other cases the player is
     * left as it is.
     */
    @Override
    public void onSeekComplete() {
        super.onSeekComplete();
        videoFragment.onSeekComplete();
        if (videoFragment.isPreviewMode()) {
            if (videoFragment.isPaid) {
                videoFragment.resumePlayer();
            }
        } else if (ConfigManager.getUserBean().isVipAndMember()) {
            videoFragment.resumePlayer();
        }
    }
}
