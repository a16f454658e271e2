/*
 * Plays a media URL through a BasePlayer and keeps that player's lifecycle off the caller's
 * thread. setDataSource and stopMediaAsync post messages to a lazily created HandlerThread, where
 * the old player is released and a new one is created, pointed at the URL and prepared
 * asynchronously. Each request carries an increasing request id, and a stop flag is checked before
 * and after the release, so stale or cancelled requests are dropped. Player callbacks update the
 * int state machine and are then posted to the main looper for the PlayerListener. A static list
 * of recent worker threads lets a new load wait for the previous thread while the sleeping flag is
 * set.
 */
package com.brivetor.library_player.player;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.prisazo.core.utils.CoreManager;
import com.brivetor.lib_common.utils.StackTraceUtils;
import com.brivetor.library_player.media.AndroidMediaPlayer;
import com.brivetor.library_player.media.able.BasePlayer;
import com.brivetor.utils.DateUtil;
import com.brivetor.utils.LogUtils2;

import app.channel.Storage;
import com.brivetor.library_player.utils.PlayerLogManager;

import callbacks.ChangeListener;
import callbacks.CompleteListener;
import callbacks.FailureListener;
import callbacks.LayoutListener;
import callbacks.ProgressListener;
import callbacks.SuccessListener;
import callbacks.UpdateListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 多媒体播放控制类
 */
public class PlayerManager {

    protected String TAG = "PlayerManager";
    /**
     * Lifecycle states stored in playerState; isInPlaybackState treats PREPARED, STARTED, PAUSED
     * and COMPLETED as playable.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_SOURCE_SET = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_STARTED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_STOPPED = 6;
    public static final int STATE_RELEASED = 7;
    /**
     * MODE_SURFACE_HOLDER and MODE_SURFACE record which display target was set last, and
     * updateDisplay tries that target first.
     */
    public static final int MODE_SURFACE_HOLDER = 1;
    public static final int MODE_SURFACE = 2;
    public static final int MODE_THIRD = 3;
    public static final int MODE_FOURTH = 4;
    /**
     * Written from the worker thread and from player callbacks and read from caller threads
     * without locking.
     */
    private int playerState = STATE_IDLE;
    /**
     * Every PlayerListener callback is posted through this main-looper handler, so listeners
     * always run on the main thread.
     */
    private Handler mainHandler;
    /**
     * Null until ensureMediaThread runs and again after a release with closeThread;
     * ensureMediaThread rebuilds the thread when this is null.
     */
    private Handler mediaHandler;
    private BasePlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private Surface surface;
    private int holderMode;
    /**
     * Replaced for each new worker thread; the same object is also held in threadStates so other
     * instances can see whether this thread is still alive.
     */
    private volatile MediaThreadState threadState;
    /**
     * True between the prepared callback and completion; getDuration returns 0 while it is false.
     */
    private boolean prepared;
    /**
     * Set by seekToMedia and cleared by the seek-complete callback; while true, startMedia and
     * pauseMedia do nothing.
     */
    private boolean seeking;
    /**
     * Derived from the buffering percentage in the progress callback and exposed through
     * getBufferPosition.
     */
    private long bufferPosition = 0;
    private HandlerThread mediaThread;
    /**
     * When true, a load on the worker thread first waits for the previous worker thread to finish.
     */
    private boolean sleeping;
    //播放数量加1
    private int requestId;
    /**
     * Used by createPlayer only when playerModel is not "1".
     */
    private MediaAbleProvider playerFactory;
    public String playerModel;
    private Context context;
    private PlayerListener listener;
    /**
     * Set by stopMediaAsync and cleared by setDataSource; loads already queued on the worker
     * thread check it and quit.
     */
    private boolean stopRequested = false;
    /**
     * False from setDataSource until prepareAsync has been called successfully, so
     * isInPlaybackState stays false during loading.
     */
    private boolean sourceSet = false;
    /**
     * Shared by all instances and trimmed to the three most recent worker threads.
     */
    private static List<MediaThreadState> threadStates = new ArrayList();
    /**
     * Cleared each time a prepare is started successfully.
     */
    public static boolean resetPending = false;
    /**
     * Turns true 500 ms after the prepared callback; until then getCurrentPositionIfReady returns
     * 0.
     */
    private boolean positionReady = false;
    private Runnable positionReadyRunnable = new Runnable() {
        public void run() {
            PlayerManager.this.positionReady = true;
        }
    };

    /**
     * Only stores settings and the main handler; no player or worker thread exists until the first
     * setDataSource.
     */
    public PlayerManager(@NonNull Context context) {
        LogUtils2.infoWithTag(this.TAG, "PlayerManager: 创建播放管理类");
        this.threadState = new MediaThreadState();
        this.holderMode = MODE_SURFACE_HOLDER;
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The stored player model picks AndroidMediaPlayer when it is "1" or no factory is set.
        setPlayerModel(Storage.getString("player_model",""));
        CoreManager.checkInit();
    }
    /**
     * Logs the flag on each read because the worker thread consults it before every load.
     */
    private boolean isSleeping() {
        LogUtils2.error(this.TAG+"---isSleep---"+this.sleeping);
        return this.sleeping;
    }
    //播放监听回调
    private void bindPlayerListeners(final PlayerListener playerListener) {
        // Called from createPlayer once per new player; the listener passed in is captured here,
        // so a listener set later reaches these callbacks only after the next player is created.
        if (this.mediaPlayer == null) {
            return;
        }
        // Video size changes are forwarded unchanged to onVideoSizeChanged on the main thread.
        this.mediaPlayer.registerListener(new LayoutListener() {
            @Override
            public <T> void onLayout(T player,  final int width,  final int height,  final int sarNum,  final int sarDen) {
                LogUtils2.infoWithTag(PlayerManager.this.TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
                PlayerManager.this.mainHandler.post(new Runnable() {
                    public void run() {
                        if (playerListener != null) {
                            playerListener.onVideoSizeChanged(width, height, sarNum, sarDen);
                        }
                    }
                });
            }
        });
        // Handled as the prepared event: marks the player prepared, moves to PREPARED and starts
        // playback at once, without waiting for the caller.
        this.mediaPlayer.registerListener(new FailureListener() {
            public <T> void onFailure(T player) {
                LogUtils2.infoWithTag(PlayerManager.this.TAG, "onPrepared: 多媒体资源已准备好");
                //此处为播放日志
                LogUtils2.error("xgy---PlayerManager--4");
                PlayerManager.this.prepared = true;
                PlayerLogManager.getInstance().getPlayerLogRecord().onPlayPreparedTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
                PlayerManager.this.setPlayerState(STATE_PREPARED);
                // Removing first keeps one pending runnable, so positions show only 500 ms after
                // the latest prepare.
                PlayerManager.this.mainHandler.removeCallbacks(PlayerManager.this.positionReadyRunnable);
                PlayerManager.this.mainHandler.postDelayed(PlayerManager.this.positionReadyRunnable, 500L);
                // startMedia does nothing if a seek is in progress, so a seek issued before
                // prepare finished delays the automatic start.
                PlayerManager.this.startMedia();
                PlayerManager.this.mainHandler.post(new Runnable() {
                    public void run() {
                        if (playerListener != null) {
                            playerListener.onPrepared();
                        }
                    }
                });
            }
        });
        // Handled as completion: prepared is cleared, so getDuration reports 0 from here on.
        this.mediaPlayer.registerListener(new SuccessListener() {
            public <T> void onSuccess(T player) {
                LogUtils2.infoWithTag(PlayerManager.this.TAG, "onCompletion: 多媒体播放结束");
                PlayerManager.this.prepared = false;
                PlayerLogManager.getInstance().getPlayerLogRecord().onPlayCompletionTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
                // An earlier error keeps the ERROR state and suppresses onCompletion.
                if (PlayerManager.this.playerState == STATE_ERROR) {
                    return;
                }
                PlayerManager.this.setPlayerState(STATE_COMPLETED);
                PlayerManager.this.mainHandler.post(new Runnable() {
                    public void run() {
                        if (playerListener != null) {
                            playerListener.onCompletion();
                        }
                    }
                });
            }
        });
        // Handled as buffering progress, with position being a percentage of the duration.
        this.mediaPlayer.registerListener(new ProgressListener()
        {
            public <T> void onProgress(T player, final int position){
                // Multiplying by the long duration before dividing avoids int overflow; for
                // example 40 percent of a 200000 duration gives 40 * 200000 / 100 = 80000, and
                // before prepare getDuration is 0 so the result is 0.
                PlayerManager.this.bufferPosition = (position
                        * PlayerManager.this.getDuration() / 100L);
                PlayerManager.this.mainHandler.post(new Runnable()
                {
                    public void run()
                    {
                        if (playerListener != null) {
                            playerListener.onProgressUpdate(position);
                        }
                    }
                });
            }
        });
        // Handled as a player error: the state becomes ERROR, and onError receives what and extra
        // with an empty source string.
        mediaPlayer.registerListener(new UpdateListener() {
            @Override
            public <T> void onUpdate(T player,  final int what,  final int extra)
            {
                LogUtils2.infoWithTag(TAG, "onError: what = " + what + ", extra = " + extra);
                PlayerLogManager.getInstance().getPlayerLogRecord().onPlayErrorTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
                PlayerLogManager.getInstance().getPlayerLogRecord().onPlayError = "what = " + what + " extra = " + extra;
                setPlayerState(STATE_ERROR);
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (playerListener != null) {
                            playerListener.onError(what, extra, "");
                        }
                    }
                });
            }
        });
        // Forwarded as onBufferingUpdate with remind always true.
        this.mediaPlayer.registerListener(new ChangeListener()
        {
            public <T> void onChange(T player,  final int what,  final int extra)
            {
                PlayerManager.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (playerListener != null) {
                            playerListener.onBufferingUpdate(what, extra, true);
                        }
                    }
                });
            }
        });
        // Handled as seek completion: clearing seeking re-enables startMedia and pauseMedia.
        this.mediaPlayer.registerListener(new CompleteListener()
        {
            public <T> void onComplete(T player)
            {
                LogUtils2.infoWithTag(PlayerManager.this.TAG, "onSeekComplete: 定点播放成功回调");
                PlayerManager.this.seeking = false;
                PlayerManager.this.mainHandler.post(new Runnable()
                {
                    public void run()
                    {
                        if (playerListener != null) {
                            playerListener.onSeekComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * Every state change goes through here so each transition is logged with its previous state.
     */
    private void setPlayerState(int state) {
        LogUtils2.infoWithTag(TAG, "setPlayer_state: player_state = " + state + " ,,, lastState = " + this.playerState);
        this.playerState = state;
    }

    /**
     * Runs on the new worker thread and polls the second-newest entry of the shared list, which is
     * the thread created just before this one by any instance.
     */
    private void waitForPreviousThread() {
        int size = threadStates.size();
        if (size >= 2) {
            // Waits at most 20 rounds of 500 ms, so a load is delayed by at most about 10 seconds.
            for (int index = 0; index < 20; index++) {
                try {
                    MediaThreadState state = threadStates.get(size - 2);
                    LogUtils2.infoWithTag(this.TAG, "sleep: state.isThreadExist = " + state.state);
                    // Returns as soon as the previous thread is marked nonliving; an interrupt
                    // also ends the wait.
                    if (TextUtils.equals(state.state , "living")) {
                        Thread.sleep(500L);
                    } else {
                        return;
                    }
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * A player is only created when none exists. Another model than "1" uses the factory when one
     * is set; otherwise AndroidMediaPlayer plays.
     */
    private void createPlayer() {
        // An existing player is kept as it is, so callers release it first; setDataSourceInternal
        // does this through releasePlayer.
        if (this.mediaPlayer != null) {
            LogUtils2.error(this.TAG+"--_createPlayer-mediaPlayer不为空");
            return;
        }
        if (!"1".equals(this.playerModel) && this.playerFactory != null) {
            this.mediaPlayer = this.playerFactory.getMediaAble();
        } else {
            this.mediaPlayer = new AndroidMediaPlayer(this.context);
        }
        PlayerLogManager.getInstance().getPlayerLogRecord()._createPlayerTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
        // A new player starts in IDLE with seek and buffer data reset, and listeners are bound
        // before the data source is set.
        setPlayerState(STATE_IDLE);
        bindPlayerListeners(this.listener);
        this.seeking = false;
        this.bufferPosition = 0L;
    }

    /**
     * Runs on the worker thread; closeThread is true only for the stop message, and it also ends
     * the thread that is running this method.
     */
    private void releasePlayer(boolean closeThread) {
        if (mediaPlayer != null) {
            LogUtils2.infoWithTag(TAG, "_release: 销毁播放器");
            // Pause and stop run only in states where the player accepts them, before reset and
            // release free it.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            if (isInPlaybackState()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            setPlayerState(STATE_RELEASED);
            this.seeking = false;
            this.bufferPosition = 0L;
        } else {
            LogUtils2.error("xiao---mediaPlayer为null--closeThread--" + closeThread);
        }
        // After the looper quits, mediaHandler is null, so the next setDataSource builds a fresh
        // thread, and marking nonliving lets a waiting loader continue.
        if (closeThread) {
            this.mediaThread.quit();
            this.mediaHandler = null;
            this.threadState.state =  "nonliving";
        }
    }

    /**
     * Requires a player, a data source whose prepare has started, and a playable state; every
     * playback query and command checks this first.
     */
    private boolean isInPlaybackState() {
        return (this.mediaPlayer != null) && (this.sourceSet) && ((this.playerState == STATE_PREPARED) || (this.playerState == STATE_STARTED) || (this.playerState == STATE_PAUSED) || (this.playerState == STATE_COMPLETED));
    }

    /**
     * Runs on the worker thread; mRequestId is the id captured when the request was queued.
     */
    private void setDataSourceInternal(String urlAddr, int mRequestId) {
        LogUtils2.infoWithTag(TAG, "_setDataSource: playUrl = " + urlAddr);
        PlayerLogManager.getInstance().getPlayerLogRecord()._setDataSource = urlAddr;
        PlayerLogManager.getInstance().getPlayerLogRecord()._setDataSourceTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
        // 已停止或已有更新的播放请求时放弃本次请求
        if (this.stopRequested) {
            return;
        }
        if ((this.requestId != mRequestId)) {
            return;
        }
        // An empty URL is dropped before the current player is released, so playback of the old
        // source continues.
        if (TextUtils.isEmpty(urlAddr)) {
            return;
        }
        // The checks are repeated after the release because stop or a newer setDataSource may
        // arrive while the old player is being torn down.
        releasePlayer(false);
        if (this.stopRequested) {
            return;
        }
        if ((this.requestId != mRequestId)) {
            return;
        }
        createPlayer();
        try {
            LogUtils2.infoWithTag(TAG, " _setDataSource: 设置播放器的播放路径 playUrl= " + urlAddr);
            this.mediaPlayer.setDataSource(urlAddr);

            // Forced because the new player is still IDLE here, a state in which updateDisplay
            // otherwise skips attaching the stored surface.
            updateDisplay(true);
            setPlayerState(STATE_SOURCE_SET);
            this.mediaPlayer.prepareAsync();
            if (PlayerManager.resetPending) {
                PlayerManager.resetPending = false;
            }
            PlayerLogManager.getInstance().getPlayerLogRecord().prepareAsyncTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
            // Positions are hidden again until the new source is prepared, and sourceSet is set
            // only after every step succeeded.
            this.positionReady = false;
            this.sourceSet = true;
        } catch (IOException e) {
            LogUtils2.infoWithTag(this.TAG, "_setDataSource: 设置播放路径异常");
            PlayerLogManager.getInstance().getPlayerLogRecord()._setDataSourceException = e.toString();
            PlayerLogManager.getInstance().getPlayerLogRecord()._setDataSourceExceptionTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
            e.printStackTrace();
            setPlayerState(STATE_ERROR);
            this.mainHandler.post(new Runnable() {
                public void run() {
                    if (PlayerManager.this.listener != null) {
                        PlayerManager.this.listener.onError(-1004, 0, StackTraceUtils.getStackTraceString(e));
                    }
                }
            });
        } catch (Exception e1) {
            LogUtils2.infoWithTag(this.TAG, "_setDataSource: 设置播放路径异常");
            PlayerLogManager.getInstance().getPlayerLogRecord()._setDataSourceException = e1.toString();
            PlayerLogManager.getInstance().getPlayerLogRecord()._setDataSourceExceptionTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
            e1.printStackTrace();
            setPlayerState(STATE_ERROR);
            this.mainHandler.post(new Runnable() {
                public void run() {
                    if (PlayerManager.this.listener != null) {
                        PlayerManager.this.listener.onError(1, 0, StackTraceUtils.getStackTraceString(e1));
                    }
                }
            });
        }
    }

    /**
     * Applies the stored display target to the player; without force it is skipped in IDLE,
     * RELEASED and ERROR, and the stored target is applied on the next load instead.
     */
    private void updateDisplay(boolean force) {
        LogUtils2.infoWithTag(this.TAG, "_setDisplay: can:"+force+";holder_model=" + this.holderMode + ";player_state=" + this.playerState);
        if (this.stopRequested) {
            return;
        }
        if (this.mediaPlayer == null) {
            return;
        }
        if ((!force) && ((this.playerState == STATE_IDLE) || (this.playerState == STATE_RELEASED) || (this.playerState == STATE_ERROR))) {
            return;
        }
        // The target set last wins; if it is null the other one is used, for example MODE_SURFACE
        // with a null surface but a stored holder still calls setDisplay(holder).
        if (this.holderMode == MODE_SURFACE_HOLDER && this.surfaceHolder != null) {
            LogUtils2.error("xiao-----surfaceHolder-"+this.surfaceHolder.toString());
            this.mediaPlayer.setDisplay(this.surfaceHolder);
        } else if (this.holderMode == MODE_SURFACE && this.surface != null) {
            this.mediaPlayer.setSurface(this.surface);
        } else if (this.surfaceHolder != null) {
            this.mediaPlayer.setDisplay(this.surfaceHolder);
        } else if (this.surface != null) {
            this.mediaPlayer.setSurface(this.surface);
        }
    }

    /**
     * Creates the worker thread only when none is usable, and records its state in the shared
     * list.
     */
    private void ensureMediaThread() {
        if ((this.mediaThread != null) && (this.mediaHandler != null)) {
            return;
        }
        this.mediaThread = new HandlerThread(toString() + "_media_handler_thread");
        this.mediaThread.start();
        this.threadState = new MediaThreadState();
        this.threadState.state =  "living";
        threadStates.add(this.threadState);
        // Keeps the three newest entries: adding a fourth gives size 4, and removing index 0
        // returns it to 3.
        if (threadStates.size() > 3) {
            threadStates.remove(0);
        }
        Looper looper = this.mediaThread.getLooper();

        this.mediaHandler = new Handler(looper) {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Message 1 loads the URL in obj for the request id in arg1, waiting for the
                    // previous thread first when sleeping is set.
                    case 1:
                        if (PlayerManager.this.isSleeping()) {
                            PlayerManager.this.waitForPreviousThread();
                        }
                        PlayerManager.this.setDataSourceInternal((String) msg.obj, msg.arg1);
                        break;
                    // Message 2 releases the player and ends this worker thread.
                    case 2:
                        PlayerManager.this.releasePlayer(true);
                        break;
                }
            }
        };
    }

    /**
     * The state check comes first, so a null player is never queried.
     */
    public boolean isPlaying() {
        return (isInPlaybackState()) && (this.mediaPlayer.isPlaying());
    }

    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    /**
     * Lower-cases Build.MODEL and returns true when it contains any of the listed substrings or
     * ends with either listed suffix.
     */
    public boolean isMitvDevice() {
        String curModel = Build.MODEL.toLowerCase();
        return (curModel.contains("mitv4")) || (curModel.contains("g6a")) || (curModel.contains("8a20")) || (curModel.contains("8h73")) || (curModel.contains("lok")) || (curModel.endsWith("-cf")) || (curModel.endsWith("f32c"));
    }

    public boolean isSpecialDevice() {
        Build.MODEL.toLowerCase();
        return false;
    }

    /**
     * Only pauses active playback and is ignored during a seek, so the state cannot become PAUSED
     * while a seek is pending.
     */
    public void pauseMedia() {
        LogUtils2.infoWithTag(this.TAG, "pauseMedia: ");
        if (!isPlaying()) {
            return;
        }
        if (this.seeking) {
            return;
        }
        LogUtils2.infoWithTag(this.TAG, "pauseMedia: 执行暂停mediaPlayer.pause()");
        PlayerLogManager.getInstance().getPlayerLogRecord().playPauseMediaTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
        this.mediaPlayer.pause();
        setPlayerState(STATE_PAUSED);
    }

    /**
     * Does nothing when no worker thread exists; the flag is set before the message is sent so
     * loads queued ahead of it return early.
     */
    public void stopMediaAsync() {
        if (this.mediaHandler == null) {
            return;
        }
        this.stopRequested = true;
        this.mediaHandler.sendEmptyMessage(2);
    }

    /**
     * Returns false without seeking unless a source is playable; on success, start and pause are
     * blocked until the seek-complete callback.
     */
    public boolean seekToMedia(int position) {
        LogUtils2.infoWithTag(this.TAG, "seekToMedia: ");
        if (isInPlaybackState()) {
            LogUtils2.error("xgy---PlayerManager--8");
            LogUtils2.infoWithTag(this.TAG, "seekToMedia: 执行快进快退mediaPlayer.seekTo(" + position + ")");
            this.seeking = true;
            this.mediaPlayer.seekTo(position);
            return true;
        }
        return false;
    }

    /**
     * Empty URLs are ignored; otherwise the request is queued for the worker thread and this
     * method returns right away.
     */
    public void setDataSource(String url) {
        PlayerLogManager.getInstance().getPlayerLogRecord().setDataSourceTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());

        LogUtils2.infoWithTag(this.TAG, "setDataSource: playUrl = " + url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ensureMediaThread();
        // Each call gets a new id, so earlier queued loads become stale: calling with "a" then "b"
        // sends ids 1 and 2, and the worker drops message 1 because 1 no longer equals requestId
        // 2.
        this.requestId += 1;
        this.stopRequested = false;
        // Clearing sourceSet at once makes isPlaying and the position queries report nothing until
        // the new source starts preparing.
        this.sourceSet = false;
        Message msg = new Message();
        msg.what = 1;
        msg.obj = url;
        msg.arg1 = this.requestId;
        this.mediaHandler.sendMessage(msg);
    }

    /**
     * Stores the holder as the preferred target and attaches it now only if the current player is
     * in a state that accepts it.
     */
    public void setDisplay(SurfaceHolder surfaceHolder) {
        this.holderMode = MODE_SURFACE_HOLDER;
        this.surfaceHolder =surfaceHolder;
        updateDisplay(false);
    }

    public void setPlayerFactory(MediaAbleProvider mediaAbleProvider) {
        this.playerFactory = mediaAbleProvider;
    }

    public void setPlayerModel(String playerModel) {
        this.playerModel = playerModel;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Read on the worker thread before each load; see waitForPreviousThread.
     */
    public void setSleeping(boolean sleep) {
        this.sleeping = sleep;
    }

    /**
     * Same as setDisplay but makes the Surface the preferred target.
     */
    public void setSurface(Surface surface) {
        this.holderMode = MODE_SURFACE;
        this.surface = surface;
        updateDisplay(false);
    }

    /**
     * Starts only when a source is playable and no seek is pending; it is also called
     * automatically from the prepared callback.
     */
    public void startMedia() {
        LogUtils2.infoWithTag(this.TAG, "startMedia: "+this.seeking);
        if (this.mediaPlayer == null) {
            return;
        }
        if (isInPlaybackState()) {
            LogUtils2.infoWithTag(this.TAG, "isInPlaybackState: "+this.seeking);
            if (!this.seeking) {
                LogUtils2.error("xgy---PlayerManager--2");
                LogUtils2.infoWithTag(this.TAG, "startMedia: 执行播放mediaPlayer.start()");
                PlayerLogManager.getInstance().getPlayerLogRecord().playStartMediaTime = DateUtil.formatWith(Calendar.getInstance().getTime(), DateUtil.timeFormatHolder.get());
                this.mediaPlayer.start();
                setPlayerState(STATE_STARTED);
            }
        }
    }

    /**
     * Only forgets the stored targets; a surface already attached to the current player is not
     * changed.
     */
    public void clearSurface() {
        this.surfaceHolder = null;
        this.surface = null;
    }

    /**
     * Returns the last computed value only while a source is playable, and 0 otherwise.
     */
    public long getBufferPosition() {
        if (isInPlaybackState()) {
            return this.bufferPosition;
        }
        return 0L;
    }

    public long getCurrentPosition() {
        return getCurrentPositionIfReady();
    }

    /**
     * Returns 0 outside playback and during the first 500 ms after prepare, even if the player
     * already reports a position.
     */
    public long getCurrentPositionIfReady() {
        if (isInPlaybackState() && this.positionReady)
            return this.mediaPlayer.getCurrentPosition();
        return 0L;
    }

    /**
     * Negative durations from the player are clamped to 0, and 0 is also returned before prepare
     * and after completion.
     */
    public long getDuration() {
        if (isInPlaybackState() && this.prepared) {
            long duration = this.mediaPlayer.getDuration();
            return duration < 0L ? 0L : duration;
        }
        return 0L;
    }

    public BasePlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public int getPlayerState() {
        return playerState;
    }

    /**
     * Holds "living" while its worker thread runs and "nonliving" after release has quit it;
     * waitForPreviousThread compares this string.
     */
    static class MediaThreadState {
        String state =  "nonliving";
    }

    /**
     * All methods are invoked on the main thread through mainHandler.
     */
    public interface PlayerListener {
        void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);

        void onPrepared();

        void onCompletion();

        void onError(int what, int extra, String source);

        void onProgressUpdate(int position);

        void onSeekComplete();

        void onBufferingUpdate(int what, int extra, boolean remind);
    }
}
