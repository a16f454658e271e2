/*
 * Fragment base for video playback that renders through either a SurfaceView or a TextureView and
 * opens the current URL only once a render surface exists. Playlist requests go through
 * playListManager; resolved sources come back through mediaListener to handlePlayResVo, then
 * handleMediaUrl (optionally via the static urlHandler), then setMediaSource and finally
 * openVideo. An index token is compared with playListManager.getPlayCount() at each stage so stale
 * responses are dropped. When the surface is destroyed, the playback position is saved and the
 * player is stopped. The surface callbacks reopen playUrl when the surface returns.
 * initPlayerManager runs in onCreateView, so the managers are null before the view is created.
 */
package com.brivetor.library_player;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dr.iptv.msg.res.play.PlayResResponse;
import com.dr.iptv.msg.vo.PlayResVo;
import com.dr.iptv.msg.vo.ResVo;
import com.brivetor.lib_common.R;
import com.brivetor.library_player.player.DefaultStateListener;
import com.brivetor.library_player.player.PlayDataCallback;
import com.brivetor.library_player.player.PlayListManager;
import com.brivetor.library_player.player.PlayerManager;
import com.brivetor.library_player.utils.PlayerLogManager;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;

/**
 * 视频播放器播放基类：
 * 支持textureView和surfaceView两种视频渲染方式，
 * 播放类型由子类通过getPlayerType提供
 */
@RequiresApi(api = 15)
public abstract class BasePlayFragment extends Fragment {

    /**
     * Tag passed to every LogUtils2.infoWithTag call in this class.
     */
    public String logTag = "BasePlayFragment";
    public View view;
    public Activity activity;
    public Context context;
    public PlayListManager playListManager; // 处理媒资列表数据
    public PlayResVo playResVo; // 当前播放资源
    public String playUrl;
    /**
     * canPlay requires the value 10, and resetPlayback restores it.
     */
    public int playState = 10;

    /**
     * surface准备状态
     */
    public boolean surfaceReady = false;
    /**
     * Mirrors onResume/onPause; canPlay refuses playback while false.
     */
    public boolean isResumed;


    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    public boolean isViewCreated;

    /**
     * Pending position. Surface teardown captures it only when it is not positive. It is reset to
     * 0 by setMediaSource and by a successful seek.
     */
    public int seekPosition = 0; // 播放进度
    public PlayerManager playerService;
    public boolean isReady;

    public int index;

    /**
     * Installed on the player in openVideo just before each setDataSource.
     */
    public PlayerManager.PlayerListener playerCallback;
    /**
     * Set only on the SurfaceView path, while surface is set only on the TextureView path;
     * openVideo accepts either one.
     */
    public SurfaceHolder surfaceHolder;
    public Surface surface;

    /**
     * Passed to PlayDataCallback in initPlayerManager.
     */
    protected abstract String getPlayerType();

    /**
     * Smallest loaded page seen so far, -1 before the first scan. It is never reset, so it carries
     * over between loadMore calls.
     */
    private int minIndex = -1;
    /**
     * Starts at 0 and only grows, so playNextMedia always requests page 1 or later.
     */
    private int maxIndex;

    public void bindSurfaceView(SurfaceView surfaceview) {

        LogUtils2.infoWithTag(logTag, "setSurfaceView: 初始化surfaceView");
        //1.获取SurfaceHolder
        SurfaceHolder surfaceHolder = surfaceview.getHolder();
        //2.设置Holder的回调函数
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // surface的大小发生改变
                LogUtils2.infoWithTag(logTag, "surfaceChanged: width = " + width + ", height = "
                        + height + ", SurfaceHolder format = " + format);
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Surface第一次创建，surface销毁了之后重新创建
                LogUtils2.infoWithTag(logTag, "surfaceCreated: 创建SurfaceHolder");
                // Must be set before resumePlayback, because openVideo checks both surfaceReady
                // and surfaceHolder.
                surfaceReady = true;
                BasePlayFragment.this.surfaceHolder = holder;
                //设置播放器的显示
                if (playerService != null) {
                    // The display is attached before resumePlayback sets the data source.
                    playerService.setDisplay(holder);
                }

                resumePlayback();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Surface被销毁
                LogUtils2.infoWithTag(logTag, "surfaceDestroyed: 销毁SurfaceHolder");
                surfaceReady = false;
                BasePlayFragment.this.surfaceHolder = null;

                //记录播放位置
                if (seekPosition <= 0) {
                    if (null != playerService) {
                        // Read before clearSurface and stopMediaAsync, while the player still
                        // holds the current media.
                        seekPosition = (int) playerService.getCurrentPositionIfReady();
                    }

                }
                if (null != playerService) {
                    playerService.clearSurface();
                }
                if (playerService != null) {
                    playerService.stopMediaAsync();
                }


            }
        });
    }

    @RequiresApi(api = 15)
    public void bindTextureView(TextureView textureView) {
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                surfaceReady = true;
                // A new Surface wraps each available texture; it is released in
                // onSurfaceTextureDestroyed.
                surface = new Surface(surfaceTexture);

                if (playerService != null) {
                    playerService.setSurface(surface);
                }
                resumePlayback();
            }


            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                LogUtils2.infoWithTag(logTag, "onSurfaceTextureSizeChanged: width = " + width
                        + ", height = " + height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                LogUtils2.infoWithTag(logTag, "onSurfaceTextureDestroyed: 销毁SurfaceHolder");
                surfaceReady = false;
                // The field is cleared at once so openVideo cannot use it, but the reference is
                // kept so it can be released after the player lets go of it.
                Surface oldSurface = BasePlayFragment.this.surface;
                BasePlayFragment.this.surface = null;
                if (seekPosition <= 0) {
                    if (null != playerService) {
                        seekPosition = (int) playerService.getCurrentPositionIfReady();
                    }
                }

                if (null != playerService) {
                    playerService.clearSurface();
                }
                if (playerService != null) {
                    playerService.stopMediaAsync();
                }
                if (oldSurface != null) {
                    // Released only after clearSurface and stopMediaAsync, so the player is
                    // detached first.
                    oldSurface.release();
                }

                // Returning true tells TextureView that no more rendering will happen and the
                // SurfaceTexture may be released.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    /**
     * startMedia 开始播放
     */
    public void startMedia() {
        LogUtils2.infoWithTag(logTag, "startMedia: ");

        LogUtils2.error("xgy---BasePlayFragment--3");
        if (playerService == null) {
            return;
        }

        // Plays only when playState is 10, the fragment is resumed, and a surface is ready.
        if (canPlay()) {
            playerService.startMedia();
        }

    }


    public boolean hasMore2() {
        return playListManager != null && playListManager.isFirstPageEmpty();
    }

    /**
     * 加载上一页数据：取已加载页码中的最小值，请求其前一页。
     */
    public void loadMore() {
        // Does nothing without a list manager or while isSwitching is true.
        if (playListManager == null || isSwitching) {
            return;
        }

        // For example, with loaded pages {3, 4, 5} and minIndex still -1, minIndex becomes 3 and
        // page 2 is requested.
        for (Integer page : playListManager.getPages().keySet()) {
            if (minIndex == -1) {
                minIndex = page;
            } else if (minIndex > page) {
                minIndex = page;
            }
        }

        playListManager.requestByType(playListManager.getType(), playListManager.getDataValue(), minIndex - 1);
    }


    /**
     * goBack 返回上一页
     */
    public void goBack() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        // popBackStackImmediate returns false when nothing was popped; the activity's back
        // handling is then used instead.
        if (!fragmentManager.popBackStackImmediate()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Returns 0 with no player or resource. A non-positive player duration falls back to allTime,
     * which handlePlayResVo has already multiplied by 1000; for example, a player value of 0 with
     * allTime 90 stored as 90000 returns 90000.
     */
    public int getDuration() {
        if (playerService == null) {
            return 0;
        }
        if (playResVo == null) {
            return 0;
        }
        int duration = (int) playerService.getDuration();
        if (duration <= 0) {
            return playResVo.getAllTime();
        }
        return duration;
    }

    /**
     * This value is passed as the type to urlHandler.resolveResVo in playMedia.
     */
    public int getMediaIndex() {
        return playListManager.getResType();
    }

    /**
     * Static, so it is shared by every instance; while null, URLs go straight to setMediaSource.
     */
    public static MediaUrlHandler urlHandler;

    public static void setUrlHandler(MediaUrlHandler handler) {
        urlHandler = handler;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        isViewCreated = true;
        activity = getActivity();
        context = getContext();
        // The managers are created here, so they exist only after the view is created.
        initPlayerManager();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;

    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }


    /**
     * An empty URL shows a toast and stops here. Otherwise the handler receives mediaListener and
     * the same index token so it can report back.
     */
    public void handleMediaUrl(final String playUrl, long duration, int index) {
        if (TextUtils.isEmpty(playUrl)) {
            ToastUtils.showLayoutToast(getContext(), "playUrl is null");
            return;
        }
        MediaUrlHandler handler = BasePlayFragment.urlHandler;
        if (handler != null) {
            // 交给url帮助类获取播放路径
            LogUtils2.infoWithTag(logTag, "handlerMediaUrl: 进入url帮助类获取播放路径");
            handler.resolveUrl(playUrl, duration, mediaListener, index);
        } else {
            setMediaSource(playUrl, index);
        }
    }


    /**
     * Failures are written to the PlayerLogManager record instead of being thrown.
     */
    public void openVideo(String videoUrl) {
        LogUtils2.infoWithTag(logTag, "openVideo: " + videoUrl);

        if (playerService == null) {
            PlayerLogManager.getInstance().getPlayerLogRecord().openVideoError = "playerService is null";
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            PlayerLogManager.getInstance().getPlayerLogRecord().openVideoError = "playUrl is null or empty";
            return;
        }

        // Without a ready surface, the URL stays in playUrl and resumePlayback opens it when a
        // surface is created.
        if (surfaceReady && (surface != null || surfaceHolder != null)) {
            playerService.setListener(playerCallback);
            playerService.setDataSource(videoUrl);
        } else {
            PlayerLogManager.getInstance().getPlayerLogRecord().openVideoError = "hasCreateSurfaceHolder is" + surfaceReady +
                    " or mSurface is null or surfaceHolder is null";
        }
    }

    /**
     * 停止视频播放
     */
    public void stopPlayer() {
        if (playerService == null) {
            return;
        }
        // Only pauses; the player and its source are kept.
        playerService.pauseMedia();
    }


    /**
     * 加载下一页：取已加载页码中的最大值，请求其后一页
     */
    public void playNextMedia() {
        if (playListManager != null) {
            //查找最大值
            for (Integer page : playListManager.getPages().keySet()) {
                // For example, with pages {0, 1, 2}, maxIndex becomes 2 and page 3 is requested.
                if (maxIndex < page) {
                    maxIndex = page;
                }
            }
            playListManager.requestByType(playListManager.getType(), playListManager.getDataValue(), maxIndex + 1);
        }
    }

    /**
     * 播放指定视频
     *
     * @param position
     */
    public void playAt(int position) {
        LogUtils2.infoWithTag(logTag, "playAppointMedia: 播放指定视频 position = " + position);
        // Requires initPlayerManager to have run; playListManager is not null-checked here.
        playWithParams(playListManager.getType(), playListManager.getDataValue(), position);
    }

    /**
     * 播放上一首或下一首
     */
    public void playAdjacentMedia(int switchOverMedia) {
        LogUtils2.infoWithTag(logTag, "playLastAndNextMedia: 播放上一首或下一首 switchover_media = " + switchOverMedia);
        // playListManager.nextIndex turns the direction argument into the target index.
        playWithParams(playListManager.getType(), playListManager.getDataValue(), playListManager.nextIndex(switchOverMedia));
    }

    /**
     * 播放指定单个视频
     */
    public void playMedia(ResVo resVo, int index) {
        // The index acts as a token: only a request matching the current getPlayCount is handled.
        if (playListManager.getPlayCount() != index) {
            PlayerLogManager.getInstance().getPlayerLogRecord().playMediaError = "token error";
            return;
        }
        MediaUrlHandler handler = BasePlayFragment.urlHandler;
        if (resVo != null && handler != null) {
            handler.resolveResVo(resVo, getMediaIndex(), mediaListener, index);
        } else {
            PlayerLogManager.getInstance().getPlayerLogRecord().playMediaError = resVo == null ? "resVo is null" : "urlHandler is null";
        }
    }

    public boolean isBuffering() {
        if (playListManager != null) {
            // Returns hasNextPage from the list manager, or false when there is none.
            return playListManager.hasNextPage();
        }
        return false;

    }

    public boolean canPlay() {
        return playState == 10 && isResumed && surfaceReady;
    }

    /**
     * 带参数的播放请求，用于在资源列表中指定播放
     *
     * @param type      资源类型，用于区分不同类型的资源
     * @param dataValue 资源的数据值，用于请求特定资源数据
     * @param index     播放列表中的资源索引
     */
    public void playWithParams(String type, String dataValue, int index) {
        // Resets first, so the old media is paused and playState is back to 10 before the new
        // request is made.
        resetPlayback();
        playListManager.requestAndPlayByType(type, dataValue, index);
    }

    public void resumePlayback() {
        LogUtils2.infoWithTag(logTag, "playOnSurfaceCreate: mPlayUrl = " + playUrl);
        openVideo(playUrl);
    }

    public void resetPlayback() {
        stopPlayer();
        playState = 10;
    }

    public void seekToPosition(int pos) {
        LogUtils2.infoWithTag(logTag, "seekToMedia: 父类seekPosition = " + pos);
        if (playerService == null) {
            return;
        }
        // A failed seek keeps pos as pending, which stops surface teardown from overwriting it; a
        // successful seek clears it.
        boolean ret = playerService.seekToMedia(pos);
        if (ret) {
            seekPosition = 0;
        } else {
            seekPosition = pos;
        }
    }

    /**
     * 播放地址回调
     */
    MediaSourceListener mediaListener = new MediaSourceListener() {

        @Override
        public void onSourceSet(String url, int index) {
            setMediaSource(url, index);
        }

        @Override
        public void onPlayResponse(PlayResResponse playResResponse, int index) {
            PlayResResponse response = playResResponse;
            // getPlayres may be null; handlePlayResVo shows a toast in that case.
            PlayResVo playResVo = response.getPlayres();
            handlePlayResVo(playResVo, index);
        }

    };


    /**
     * 播放地址设置
     */
    public void setMediaSource(String playUrl, int index) {
        LogUtils2.infoWithTag(logTag, "setMediaSourceData: token = " + index);
        LogUtils2.infoWithTag(logTag, "setMediaSourceData: mPlayUrl = " + playUrl);

        // Stored even when the token check fails, so a later surface creation may still open this
        // URL.
        this.playUrl = playUrl;
        seekPosition = 0;
        // Opens the URL only when the token matches the current play count; otherwise the error is
        // logged.
        if (playListManager != null && playListManager.getPlayCount() == index) {
            openVideo(playUrl);
        } else {
            PlayerLogManager.getInstance().getPlayerLogRecord().setMediaSourceDataError = "playListManager is null or token error";
        }
    }

    /**
     * 处理播放资源
     */
    public void handlePlayResVo(PlayResVo playResVo, int index) {
        // Drops stale responses whose token no longer matches the play count.
        if (playListManager.getPlayCount() != index) {
            PlayerLogManager.getInstance().getPlayerLogRecord().handlerPlayResVoError = "token error";
            return;
        }
        //获取播放Context
        Context hostContext = getContext();
        // The application context is used for the toasts; it is null when the fragment has no
        // context.
        Context applicationContext = hostContext != null ? hostContext.getApplicationContext() : null;
        if (playResVo == null) {
            if (applicationContext != null) {
                Toast.makeText(applicationContext, R.string.video_source_no, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        this.playResVo = playResVo;
        // Multiplies allTime by 1000 in place on the shared object, so 90 becomes 90000; handling
        // the same object twice would scale it twice.
        playResVo.setAllTime(playResVo.getAllTime() * 1000);
        // Passed as the duration argument to handleMediaUrl and urlHandler.resolveUrl.
        long mTime = playResVo.getTime();
        String playUrl = playResVo.getPlayurl();
        LogUtils2.infoWithTag(logTag, "handlerPlayResVo: 对播放路径是否为空，进行处理");
        if (TextUtils.isEmpty(playUrl)) {
            if (applicationContext != null) {
                Toast.makeText(applicationContext, R.string.video_source_no, Toast.LENGTH_SHORT).show();
            }
            // Cleared so getDuration returns 0 for a resource that has no URL.
            this.playResVo = null;
        } else {
            handleMediaUrl(playUrl, mTime, index);
        }
    }


    /**
     * While true, loadMore skips requesting earlier pages.
     */
    private boolean isSwitching = false;

    /**
     * 播放模式
     */
    protected int playMode = 7;


    /**
     * Each call replaces the player, list manager and listener with new instances. playMode and
     * getPlayerType are read here, so their values must be final before onCreateView.
     */
    public void initPlayerManager() {
        LogUtils2.infoWithTag(logTag, "initPlayerManager: 初始化播放相关的类");
        //创建媒体播放管理类
        playerService = new PlayerManager(getContext());
        // new Handler() binds to the looper of the calling thread, which is the thread running
        // onCreateView.
        playListManager = new PlayDataCallback(getContext(), new Handler(), this, getPlayerType(), playMode);
        //创建播放器状态监听回调
        playerCallback = new DefaultStateListener(this);
    }
}
