/*
 * Bridges a VideoView to web page script. The JavascriptInterface methods receive playback,
 * layout, visibility and volume commands, and player events travel back as script calls through
 * the EpgLogDelegate listener. Commands that touch the view are posted to its UI thread and only
 * report that they were queued, while volume and track settings go straight to a MediaPlayerHolder
 * controller. VideoView callbacks bound at construction lead into the notify methods, which update
 * the integer playState, attach the prepared MediaPlayer to the controller and detach it on
 * completion, then tell script and any Java listener. playState decides what getCurrentPosition
 * and getDuration return.
 */
package com.prisazo.libweb.delegate;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.prisazo.libweb.manage.VolumeManager;
import com.prisazo.libweb.util.DisplayUtils;
import com.prisazo.libweb.util.LogUtil;

import jsbridge.MediaPlayerHolder;
import jsbridge.VideoViewBridge;

public class VideoViewDelegate implements VideoViewBridge, MediaPlayer.OnBufferingUpdateListener {

    /**
     * Shared by every instance; when true, the bridge methods log their arguments through LogUtil.
     */
    public static boolean debug;
    private String TAG = this.getClass().getSimpleName();
    protected VideoView videoView;
    /**
     * Receives the prepared MediaPlayer through bindPlayer and serves the volume, track and
     * playback-rate calls. It is a VolumeManager by default and can be replaced through
     * setController.
     */
    private MediaPlayerHolder controller;

    public VideoViewDelegate(VideoView videoView) {
        this.controller = new VolumeManager();
        this.videoView = videoView;
        bindListeners();
    }

    /**
     * Makes the video fill its parent and positions it purely through margins, which act as insets
     * from each parent edge. It must run on the UI thread, so callers reach it through post.
     */
    private void applyLayoutParams(int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.setMargins(left, top, right, bottom);
        videoView.setLayoutParams(lp);
    }

    /**
     * Clears all margins and registers the internal VideoView listeners again, restoring the
     * forwarding to the notify methods if something replaced it.
     */
    private void resetVideoView() {
        initParams(0, 0, 0, 0);
        bindListeners();
    }

    private void onPause() {
        videoView.pause();
        this.setPlayState(STATE_PAUSED);
    }

    /**
     * Passes through IDLE and ends in PREPARING, so isPlayState and the position and duration
     * getters report false or -1 until the state reaches PLAYING or PAUSED or the view reports it
     * is playing.
     */
    private void onResume() {
        this.setPlayState(STATE_IDLE);
        videoView.resume();
        this.setPlayState(STATE_PREPARING);
    }

    private void doSeekTo(int msec) {
        videoView.seekTo(msec);
    }

    private void onPrepared(MediaPlayer mp) {
        notifyPrepared(mp);
    }

    private void onCompletion(MediaPlayer mp) {
        notifyCompletion(mp);
    }

    private boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return notifyError(mediaPlayer, what, extra);
    }

    private boolean onInfo(MediaPlayer mp, int what, int extra) {
        return notifyInfo(mp, what, extra);
    }

    /**
     * An empty or null path only shows a toast. Otherwise the new source is set, the state becomes
     * PREPARING and the view is made visible.
     */
    private void onVideoPath(String path) {
        if (TextUtils.isEmpty(path)) {
            showToastLater("播放地址为空");
            return;
        }
        videoView.setVideoPath(path);
        this.setPlayState(STATE_PREPARING);
        videoView.setVisibility(View.VISIBLE);
    }

    /**
     * Any value other than exactly VISIBLE or INVISIBLE, including null or lower case, hides the
     * view with GONE.
     */
    private void onVisibility(String visibility) {
        if ("VISIBLE".equals(visibility)) {
            if (videoView.getVisibility() != View.VISIBLE) {
                videoView.setVisibility(View.VISIBLE);
            }
        } else if ("INVISIBLE".equals(visibility)) {
            videoView.setVisibility(View.INVISIBLE);
        } else {
            videoView.setVisibility(View.GONE);
        }
    }

    private void doStart() {
        videoView.start();
        this.setPlayState(STATE_PLAYING);
        videoView.setVisibility(View.VISIBLE);
    }

    private void doStop() {
        videoView.stopPlayback();
        videoView.setVisibility(View.INVISIBLE);
    }

    private void showToast(String msg) {
        Toast.makeText(videoView.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Routes the VideoView callbacks into the notify methods, which update playState, hand the
     * player to the controller, and forward the event to script and to any listener set from Java.
     */
    private void bindListeners() {
        if (videoView != null) {
            videoView.setOnPreparedListener((MediaPlayer mp) -> {
                onPrepared(mp);
            });
            videoView.setOnCompletionListener((MediaPlayer mp) -> {
                onCompletion(mp);
            });
            videoView.setOnErrorListener((MediaPlayer mediaPlayer, int what, int extra) -> {
                return onError(mediaPlayer, what, extra);
            });
            videoView.setOnInfoListener((MediaPlayer mp, int what, int extra) -> {
                return onInfo(mp, what, extra);
            });
        }
    }

    /**
     * Defers the toast with post, and does nothing when there is no video view.
     */
    private void showToastLater(String s) {
        if (videoView == null) return;
        videoView.post(() -> {
            showToast(s);
        });
    }

    private void banFlag(boolean banFlag) {
        controller.setTrackAudio(banFlag);
    }

    /**
     * Receives player events as script calls through loadJavascript. The Java listeners below get
     * the same events afterwards.
     */
    public EpgLogDelegate listener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnInfoListener infoListener;
    /**
     * Marks COMPLETED and passes null to the controller before notifying script and then the Java
     * listener.
     */
    public void notifyCompletion(MediaPlayer mp) {
        setPlayState(STATE_COMPLETED);
        bindPlayer(null);
        if (listener != null) {
            listener.loadJavascript("onCompletion()");
        }
        if (completionListener != null) {
            completionListener.onCompletion(mp);
        }
    }

    /**
     * Records PLAYER_ERROR and reports what and extra to script, for example onError(1,-1004). It
     * returns false, so the error counts as not handled by this listener.
     */
    public boolean notifyError(MediaPlayer mp, int what, int extra) {
        setPlayState(PLAYER_ERROR);
        if (listener != null) {
            listener.loadJavascript(String.format("onError(%d,%d)", what, extra));
        }
        if (errorListener != null) {
            errorListener.onError(mp, what, extra);
        }
        return false;
    }

    public boolean notifyInfo(MediaPlayer mp, int what, int extra) {
        if (listener != null) {
            listener.loadJavascript(String.format("onInfo(%d,%d)", what, extra));
        }
        if (infoListener != null) {
            infoListener.onInfo(mp, what, extra);
        }
        return false;
    }

    /**
     * Registers this object for buffering updates and binds the player to the controller before
     * script hears onPrepared(). This way, volume and track calls made from the onPrepared handler
     * already have a player.
     */
    public void notifyPrepared(MediaPlayer mp) {
        setPlayState(STATE_PREPARED);
        mp.setOnBufferingUpdateListener(this);
        bindPlayer(mp);
        if (listener != null) {
            listener.loadJavascript("onPrepared()");
        }
        if (preparedListener != null) {
            preparedListener.onPrepared(mp);
        }
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getPlayState() {
        return playState;
    }

    public void setListener(EpgLogDelegate listener) {
        this.listener = listener;
    }

    public EpgLogDelegate getListener() {
        return listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void bindPlayer(MediaPlayer mp) {
        controller.setMediaPlayer(mp);
    }

    public MediaPlayerHolder getController() {
        return controller;
    }

    public void setController(MediaPlayerHolder controller) {
        this.controller = controller;
    }

    /**
     * Bridge methods are invoked on a WebView background thread, so the change is posted to the UI
     * thread. Nothing happens without a video view.
     */
    @JavascriptInterface
    @Override
    public void changeBanFlag(boolean banned) {
        if (debug)
            LogUtil.d(TAG, "changeBanFlag: " + banned);
        if (null != videoView) {
            videoView.post(() -> {
                banFlag(banned);
            });
        }
    }


    /**
     * Returns the controller's playback rate as is.
     */
    @JavascriptInterface
    public double getCheckTrackFlag() {
        return controller.getPlaybackRate();
    }

    /**
     * Yields -1 while isPlayState is false, such as during PREPARING, PREPARED, COMPLETED or after
     * an error, unless the view reports it is playing.
     */
    @JavascriptInterface
    @Override
    public long getCurrentPosition() {
        if (videoView == null) {
            return -1;
        }
        if (isPlayState())
            return videoView.getCurrentPosition();
        else
            return -1;
    }

    @JavascriptInterface
    @Override
    public long getDuration() {
        if (videoView == null) {
            return -1;
        }
        if (!isPlayState())
            return -1;
        return videoView.getDuration();
    }

    /**
     * Turns a rectangle into edge margins before scaling. On a 1920 by 1080 screen, x 100, y 50,
     * width 800 and height 450 give left, top, right and bottom margins of 100, 50, 1020 and 580.
     */
    @JavascriptInterface
    public void initParam(int x, int y, int width, int height) {
        if (debug)
            LogUtil.d(TAG, "initParam:left= " + x + " ,top= " + y + " ,height= " + height + " ,width= " + width);
        int sHeight = DisplayUtils.getScreenHeight(videoView.getContext());
        int sWidth = DisplayUtils.getScreenWidth(videoView.getContext());
        initParams(x, y, (sWidth - x - width), (sHeight - y - height));
    }

    /**
     * Scales the four margins through DisplayUtils on the calling thread, then posts the layout
     * change to the UI thread.
     */
    @JavascriptInterface
    @Override
    public void initParams(int leftPad, int topPad, int rightPad, int bottomPad) {
        if (debug)
            LogUtil.d(TAG, "initParams:left= " + leftPad + " ,top= " + topPad + " ,width= " + rightPad + " ,height= " + bottomPad);
        int left = DisplayUtils.scaleHorizontal(leftPad, videoView.getContext());
        int top = DisplayUtils.scaleVertical(topPad, videoView.getContext());
        int right = DisplayUtils.scaleHorizontal(rightPad, videoView.getContext());
        int bottom = DisplayUtils.scaleVertical(bottomPad, videoView.getContext());
        if (null != videoView) {
            videoView.post(() -> {
                applyLayoutParams(left, top, right, bottom);
            });
        }
    }

    @JavascriptInterface
    @Override
    public void initVideoView() {
        if (null != videoView) {
            videoView.post(() -> {
                resetVideoView();
            });
        }
    }

    /**
     * Returns -1 when the controller holds no player, 1 when it holds one that is not prepared,
     * and 0 otherwise.
     */
    @JavascriptInterface
    @Override
    public int isBanFlag() {
        if (debug)
            LogUtil.d(TAG, "isBanFlag: ");
        if (controller.getMediaPlayer() == null)
            return -1;
        else if (!controller.isPrepared())
            return 1;
        return 0;
    }

    /**
     * True in PLAYING or PAUSED, or whenever the view itself reports playing, so a paused video
     * still counts.
     */
    @JavascriptInterface
    public boolean isPlayState(){
        return (playState == STATE_PAUSED || playState == STATE_PLAYING || (this.videoView != null && this.videoView.isPlaying()));
    }

    @JavascriptInterface
    @Override
    public boolean isPlaying() {
        if (videoView == null) {
            return false;
        }
        return videoView.isPlaying();
    }

    @JavascriptInterface
    @Override
    public boolean isTrackAudio() {
        if (debug)
            LogUtil.d(TAG, "isTrackAudio: ");
        return controller.isTrackAudio();
    }

    /**
     * Play states held in playState: IDLE 0, PREPARING 1, PREPARED 2, PLAYING 3, PAUSED 4,
     * COMPLETED 5, and PLAYER_ERROR -1 after a reported error.
     */
    private static final int PLAYER_ERROR = -1;
    protected static final int STATE_PREPARED = 2;
    protected static final int STATE_PLAYING = 3;
    protected static final int STATE_PAUSED = 4;
    protected static final int STATE_COMPLETED = 5;
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PREPARING = 1;

    private int playState = STATE_IDLE;

    /**
     * True from PREPARED through COMPLETED; IDLE, PREPARING and PLAYER_ERROR give false.
     */
    protected boolean isActiveState() {
        return playState == STATE_PREPARED || playState == STATE_PLAYING || playState == STATE_PAUSED || playState == STATE_COMPLETED;
    }

    /**
     * Each can hook returns true here. A subclass overriding one makes the matching bridge command
     * return false without posting anything.
     */
    protected boolean canSetPath() {
        return true;
    }

    protected boolean canStart() {
        return true;
    }

    protected boolean canStop() {
        return true;
    }

    protected boolean canPause() {
        return true;
    }

    protected boolean canResume() {
        return true;
    }

    protected boolean canSeek() {
        return true;
    }

    @JavascriptInterface
    public void playResCode(String url, int seekPos) {
    }

    /**
     * Like the other posted commands, returns true once the action is queued and before it runs,
     * so true does not mean the video has paused yet.
     */
    @JavascriptInterface
    @Override
    public boolean pause() {
        if (debug)
            LogUtil.d(TAG, "pause: ");
        if (canPause() && videoView != null) {
            videoView.post(() -> {
                onPause();
            });
            return true;
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public boolean resume() {
        if (debug)
            LogUtil.d(TAG, "resume: ");
        if (canResume() && videoView != null) {
            videoView.post(() -> {
                onResume();
            });
            return true;
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public boolean seekTo(int msec) {
        if (debug)
            LogUtil.d(TAG, "seekTo:msg= " + msec);
        if (canSeek() && videoView != null) {
            videoView.post(() -> {
                doSeekTo(msec);
            });
            return true;
        }
        return false;
    }

    /**
     * Passes the script's integer straight to the controller's setAudioMode.
     */
    @JavascriptInterface
    public void setCheckTrackFlag(int videoType) {
        controller.setAudioMode(videoType);
    }

    /**
     * Unlike the layout and playback commands, volume calls go to the controller directly on the
     * calling thread, without post.
     */
    @JavascriptInterface
    @Override
    public void setProcessVolume(float volumeB, float volumeY) {
        if (debug)
            LogUtil.d(TAG, "volumeB: " + volumeB + " ,volumeY=" + volumeY);
        controller.setStereoVolume(volumeB, volumeY);
    }


    @JavascriptInterface
    @Override
    public boolean setVideoPath(String path) {
        if (debug)
            LogUtil.d(TAG, "onVideoPath: " + path);
        if (canSetPath() && videoView != null) {
            videoView.post(() -> {
                onVideoPath(path);
            });
            return true;
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public void setVisibility(String visibility) {
        if (null != videoView) {
            videoView.post(() -> {
                onVisibility(visibility);
            });
        }
    }

    @JavascriptInterface
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (debug)
            LogUtil.d(TAG, "left: " + leftVolume + " ,right=" + rightVolume);
        controller.setVolume(leftVolume, rightVolume);
    }

    @JavascriptInterface
    @Override
    public boolean start() {
        if (debug)
            LogUtil.d(TAG, "start: ");
        if (canStart() && videoView != null) {
            videoView.post(() -> {
                doStart();
            });
            return true;
        }
        return false;
    }

    @JavascriptInterface
    @Override
    public boolean stop() {
        if (debug)
            LogUtil.d(TAG, "stop: ");
        if (canStop() && videoView != null) {
            videoView.post(() -> {
                doStop();
            });
            return true;
        }
        return false;
    }

    /**
     * Called for the player registered in notifyPrepared. It sends the percentage to script, for
     * example onBufferingUpdate(40), and has no Java listener counterpart.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) {
            listener.loadJavascript(String.format("onBufferingUpdate(%d)", percent));
        }
    }
}
