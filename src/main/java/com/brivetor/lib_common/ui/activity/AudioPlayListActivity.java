/*
 * Shows an album's audio list in a full-window page, loads it page by page from the list-detail
 * endpoint, and drives the shared AudioPlayManager. The first page becomes the playlist and starts
 * playing at index 0. Later pages are appended, and the whole list is handed to the manager again.
 * The manager reports back through PlayStateEvent on EventBus on the main thread, and the handler
 * updates the play button, the animation, the highlighted row and the mode icon. A track whose
 * free flag is not 1 plays only for VIP members; other users are sent to the member order or the
 * VIP page. The paging state (page, loading, hasMoreData) is shared by loadMore, the network
 * callbacks and the list key listener.
 */
package com.brivetor.lib_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivetor.utils.ToastUtils;
import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.res.audio.AudioPlayListResponse;
import com.dr.iptv.msg.vo.ListVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_audio_player.bean.MediaItem;
import com.brivetor.lib_audio_player.manager.AudioPlayManager;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.adapter.AudioPlayListAdapter;
import com.brivetor.lib_common.utils.GlideUtils;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.utils.CommonUtil;
import com.brivetor.utils.LogUtils2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.ApiEndpoints;

import event.PlayStateEvent;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 音频播放列表页。
 * 监听播放状态维护 UI。
 */
public class AudioPlayListActivity extends BaseActivity {

    private static final String TAG = "AudioPlayListActivity";
    /**
     * Number of items requested per page. The hasMoreData calculation compares the server's total
     * count against the items received, not against this constant.
     */
    private static final int PAGE_SIZE = 20;

    // ==================== Intent 参数 ====================
    private String listCode;
    /**
     * The intent values are read once in readIntentData, using the same keys that start() writes.
     * Only listCode affects the request and the playlist; the others are logged.
     */
    private String resCode;
    private int freeFlag;
    private int sourceType;

    // ==================== 控件 ====================
    private TextView albumName;
    private ImageView coverImage;
    private ImageButton modeButton;
    private ImageButton previousButton;
    private ImageButton playButton;
    private ImageButton nextButton;
    private android.widget.SeekBar seekBar;
    private TextView residueTimeView;
    private ImageView playingCover;
    private ImageView playingAnimation;
    private TextView playingTitle;
    private RecyclerView listView;
    /**
     * Image URL from the album info, shared by the album cover and the bottom playing cover.
     */
    private String coverUrl;
    private com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    // ==================== 列表状态 ====================
    private AudioPlayListAdapter adapter;
    /**
     * Same list object the manager receives on the first page. It stays null until the first
     * successful page, so every playback helper checks it before indexing.
     */
    private List<MediaItem> audioList;
    /**
     * 1-based page sent as cur. loadMore increments it before requesting, and onError rolls it
     * back only for a load-more request.
     */
    private int page = 1;
    /**
     * True only while a load-more request is in flight. The first-page request leaves it false, so
     * a first-page error does not decrement page.
     */
    private boolean loading = false;
    /**
     * Cleared when the server reports no more items, an empty page or a failed response. It blocks
     * loadMore and the down-key trigger, and selects the no-more-data footer in finishLoadMore.
     */
    private boolean hasMoreData = true;

    // 当前播放位置（列表索引）
    private int currentPosition = 0;

    // ==================== 播放 ====================
    private AudioPlayManager audioPlayManager;

    // ==================== 生命周期 ====================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the content view must exist before initViews looks up views, and the
        // manager must be initialized before initViews reads its play mode.
        super.onCreate(savedInstanceState);
        // 窗口背景透明并铺满
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.act_audio_play_list);

        readIntentData();
        audioPlayManager = AudioPlayManager.Companion.getInstance();
        audioPlayManager.init(this);
        // Registered before any request is sent, so state events raised by the auto-play of the
        // first page reach this page.
        EventBus.getDefault().register(this);
        initViews();
        loadAudioList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops manager events from touching views after the page is gone. The
        // manager is paused and then destroyed, so playback does not continue after the page
        // closes.
        EventBus.getDefault().unregister(this);
        audioPlayManager.pause();
        audioPlayManager.destroy();
    }

    // ==================== 播放状态响应 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayStateEvent(PlayStateEvent event) {
        // Events can still arrive while the page is finishing, so views are only touched while the
        // activity is alive.
        if (event == null || !isActivityAlive()) return;
        LogUtils2.infoWithTag(TAG, "push-debug audio onPlayStateEvent: eventType=" + event.getEventType() + ", msg=" + event.getMsg());

        switch (event.getEventType()) {
            // 开始播放：更新按钮、动画与当前曲目
            case 1:
            // The row is synced from the manager's index rather than from currentPosition, because
            // next, previous and mode-driven moves happen inside the manager. An index outside the
            // loaded list leaves the row and title unchanged.
            case 3:
                playButton.setImageResource(R.drawable.selector_audio_pause);
                showPlayingAnimation();
                // 同步当前播放位置
                int newIndex = audioPlayManager.getCurrentIndex();
                if (newIndex >= 0 && audioList != null && newIndex < audioList.size() && adapter != null) {
                    currentPosition = newIndex;
                    MediaItem current = audioList.get(currentPosition);
                    playingTitle.setText(current.getName());
                    adapter.setPlayingPosition(currentPosition);
                    listView.scrollToPosition(currentPosition);
                }
                // 同步播放模式
                updatePlayModeIcon(audioPlayManager.getPlayMode());
                break;

            // 暂停
            case 2:
                playButton.setImageResource(R.drawable.selector_audio_play);
                hidePlayingAnimation();
                break;

            // 播放出错
            case 4:
                playButton.setImageResource(R.drawable.selector_audio_play);
                hidePlayingAnimation();
                // Falls back to a fixed message when the event has no text.
                Toast.makeText(this, event.getMsg() != null ? event.getMsg() : "播放出错", Toast.LENGTH_SHORT).show();
                break;

            // 播放模式切换
            case 5:
                // The icon is set by updatePlayModeIcon and again in the matching branch below;
                // the branches add the mode name as a toast. A mode other than 0, 1 or 2 gets the
                // default icon and no toast.
                updatePlayModeIcon(event.getPlayMode());
                if (event.getPlayMode() == 0) {
                    ToastUtils.showToastMessage(this, "列表循环");
                    modeButton.setImageResource(R.drawable.selector_audio_play_mode_all_cycle);
                } else if (event.getPlayMode() == 1) {
                    ToastUtils.showToastMessage(this, "单曲循环");
                    modeButton.setImageResource(R.drawable.selector_audio_play_mode_one_repeat);
                } else if (event.getPlayMode() == 2) {
                    ToastUtils.showToastMessage(this, "随机播放");
                    modeButton.setImageResource(R.drawable.selector_audio_play_mode_random);
                }
                break;
            // 切换下一首前校验免费标记
            case 6:
                // The manager signals a pending move, and this page decides whether it may proceed
                // based on the target's free flag.
                playCurrentIfFree();
                break;
            default:
                break;
        }
    }

    /**
     * Gatekeeper for the manager's next-track request: when it returns without calling playAt, the
     * manager is not told to play anything.
     */
    private void playCurrentIfFree() {
        if (audioList == null || audioList.isEmpty()) {
            return;
        }
        // This checks the track the manager's move targets, not the one now playing. If that
        // track is not free and the user is no VIP member, the member flow opens and playback does
        // not advance. An index out of range does nothing.
        int position = audioPlayManager.getNextIndex();
        if (position < 0 || position >= audioList.size()) {
            return;
        }
        // A free flag of 1 always plays. A VIP member plays any track. Everyone else is routed to
        // the order flow or the VIP page, depending on whether MemberDelegate2 is enabled.
        MediaItem currentItem = audioList.get(position);
        if (currentItem.getFreeFlag() != 1 && !ConfigManager.getUserBean().isVipAndMember()) {
            if (MemberDelegate2.getInstance().isEnabled()) {
                MemberDelegate2.getInstance().openOrder(true, 4);
            } else {
                navigator.openVipPage(true);
            }
            return;
        }
        playAt(position);
    }

    /**
     * Must run after every request outcome, success, empty or error, and also on a skipped
     * loadMore; otherwise the refresh layout stays in its loading footer.
     */
    private void finishLoadMore() {
        if (refreshLayout != null) {
            if (hasMoreData) {
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    // ==================== 初始化 ====================

    private String formatTime(int milliseconds) {
        // Scales the value by 1000 as a long before formatting, so large values cannot overflow
        // int. For example, 95 becomes 95000L.
        return CommonUtil.formatDuration((long) milliseconds * 1000L);
    }

    private void readIntentData() {
        listCode = getIntent().getStringExtra("key_list_code");
        resCode = getIntent().getStringExtra("key_res_code");
        freeFlag = getIntent().getIntExtra("key_free_flag", 0);
        sourceType = getIntent().getIntExtra("key_source_type", 0);

        LogUtils2.infoWithTag(TAG, "push-debug audio getIntentData: listCode=" + listCode
                + ", resCode=" + resCode + ", freeFlag=" + freeFlag + ", sourceType=" + sourceType);
    }

    /**
     * Returns a new ArrayList, so the list kept as audioList can be appended to later. A null or
     * empty input yields an empty list.
     */
    private List<MediaItem> markFreeItems(List<MediaItem> rawList, int listFreeFlag, int firstFlag) {
        List<MediaItem> markedList = new ArrayList<>();
        if (rawList == null || rawList.isEmpty()) {
            return markedList;
        }
        for (MediaItem item : rawList) {
            // Rule: when the list is free, every item is free; otherwise only the items whose
            // index in this page's list is below firstFlag are marked free. With firstFlag 3,
            // items 0 to 2 get flag 1 and the rest keep the server value. A firstFlag of 0 or less
            // marks none.
            if (listFreeFlag == 1) {
                item.setFreeFlag(1);
            } else if (rawList.indexOf(item) < firstFlag) {
                item.setFreeFlag(1);
            }
            markedList.add(item);
        }
        return markedList;
    }

    private void hidePlayingAnimation() {
        if (playingAnimation == null) return;
        playingAnimation.setVisibility(View.GONE);
        // Clearing the Glide request stops the GIF that showPlayingAnimation loaded into the view.
        Glide.with(this).clear(playingAnimation);
    }


    private void initAdapter(List<MediaItem> newItems) {
        LogUtils2.infoWithTag(TAG, "push-debug audio initAdapter: page=" + page + ", incomingSize=" + (newItems != null ? newItems.size() : -1));
        // page is still the value used for the request that produced newItems, so 1 means the
        // first response.
        if (page == 1) {
            // 第一页：设置列表、适配器，自动播放
            audioList = newItems;
            // The manager needs the playlist before playAt(0) below, since playAt passes only an
            // index.
            audioPlayManager.setPlaylist(newItems, listCode);
            adapter = new AudioPlayListAdapter(this, newItems, false);
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener((view, data, position) -> {
                onItemClick(view, data, position);
            });

            // 注册进度回调（只注册一次）
            audioPlayManager.setProgressCallback((currentTime, duration) -> onProgressUpdate(currentTime, duration));

            // 自动播放第一首
            LogUtils2.infoWithTag(TAG, "push-debug audio initAdapter firstPage: auto play position=0");
            playAt(0);
            // The delay gives the RecyclerView time to lay out row 0. If no holder exists yet,
            // focusFirstItem does nothing.
            listView.postDelayed(() -> focusFirstItem(), 300);
        } else {
            // 后续页：追加数据
            if (audioList != null) {
                int beforeSize = audioList.size();
                audioList.addAll(newItems);
                adapter.addData(newItems);
                // The manager gets the full list again so that next and previous can move into the
                // new items.
                audioPlayManager.setPlaylist(audioList, listCode);
                LogUtils2.infoWithTag(TAG, "push-debug audio initAdapter append: beforeSize=" + beforeSize
                        + ", appendSize=" + (newItems != null ? newItems.size() : -1)
                        + ", afterSize=" + audioList.size());
            }
        }
    }

    /** 加载音频列表（第一页调用，后续分页通过 loadMore） */
    private void loadAudioList() {
        ListRequest request = new ListRequest();
        request.setCode(listCode);
        request.setPageSize(PAGE_SIZE);
        // Sends the current page, so loadMore must increment page before calling this.
        request.setCur(page);
        LogUtils2.infoWithTag(TAG, "push-debug audio initData request: listCode=" + listCode
                + ", page=" + page + ", pageSize=" + PAGE_SIZE + ", hasMoreData=" + hasMoreData + ", isLoading=" + loading);

        HttpClient.postJson(ApiEndpoints.listDetailUrl, request, new BeanCallback<AudioPlayListResponse>(AudioPlayListResponse.class) {
            @Override
            public void onSuccess(AudioPlayListResponse bean) {
                // The callback can return after the page has closed; in that case nothing is
                // updated and the loading flag is left as it is.
                if (!isActivityAlive()) {
                    LogUtils2.errorWithTag(TAG, "push-debug audio initData onSuccess abort: activity invalid");
                    return;
                }
                // Cleared before any branch, so the next loadMore can proceed whatever the result.
                loading = false;
                int pbListSize = bean != null && bean.getPb() != null && bean.getPb().getDataList() != null
                        ? bean.getPb().getDataList().size() : -1;
                int totalCount = bean != null && bean.getPb() != null ? bean.getPb().getTotalCount() : -1;
                LogUtils2.infoWithTag(TAG, "push-debug audio initData onSuccess: beanNull=" + (bean == null)
                        + ", code=" + (bean != null ? bean.getCode() : "null")
                        + ", text=" + (bean != null ? bean.getText() : "null")
                        + ", isSuccess=" + (bean != null && bean.isSuccess())
                        + ", pbSize=" + pbListSize
                        + ", totalCount=" + totalCount);
                if (bean != null && bean.isSuccess()) {
                    if (bean.getList() != null) {
                        LogUtils2.infoWithTag(TAG, "push-debug audio list meta: name=" + bean.getList().getName()
                                + ", freeFlag=" + bean.getList().getFreeFlag() + ", firstFlag=" + bean.getList().getFirstFlag());
                        bindAlbumInfo(bean.getList());
                    }
                    if (bean.getPb() != null && bean.getPb().getDataList() != null
                            && !bean.getPb().getDataList().isEmpty()) {
                        // The adapter count is taken before these items are added; on the first
                        // page the adapter is null and counts as 0. For example, with a total of
                        // 45: page 2 gives 45 > 20 + 20, which is true; page 3 gives 45 > 40 + 5,
                        // which is false.
                        hasMoreData = bean.getPb().getTotalCount() > (adapter != null ? adapter.getItemCount() : 0) + bean.getPb().getDataList().size();
                        LogUtils2.infoWithTag(TAG, "push-debug audio pb data: curPage=" + page
                                + ", dataSize=" + bean.getPb().getDataList().size()
                                + ", adapterCount=" + (adapter != null ? adapter.getItemCount() : 0)
                                + ", hasMoreData=" + hasMoreData);
                        ListVo list = bean.getList();
                        // A missing list object means a free flag of 0 and a firstFlag of 0, so
                        // the items keep their server flags.
                        List<MediaItem> markedList = markFreeItems(bean.getPb().getDataList(),
                                list != null ? list.getFreeFlag() : 0,
                                list != null ? list.getFirstFlag() : 0);
                        initAdapter(markedList);
                    } else {
                        hasMoreData = false;
                        LogUtils2.errorWithTag(TAG, "push-debug audio pb empty: curPage=" + page + ", hasMoreData=false");
                    }
                } else {
                    hasMoreData = false;
                    LogUtils2.errorWithTag(TAG, "push-debug audio initData fail: set hasMoreData=false");
                }
                finishLoadMore();
            }

            @Override
            public void onError(Exception e) {
                if (!isActivityAlive()) return;
                // Only a load-more request increments page, so only then is it rolled back,
                // letting a retry ask for the same page.
                if (loading) {
                    page--;
                }
                loading = false;
                LogUtils2.errorWithTag(TAG, "push-debug audio initData onError: page=" + page
                        + ", listCode=" + listCode
                        + ", msg=" + (e != null ? e.getMessage() : "null"));
                Toast.makeText(AudioPlayListActivity.this, "加载失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                finishLoadMore();
            }
        });
    }

    // ==================== View 初始化 ====================

    private void setupList() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // Refresh is disabled in initViews, so only load-more does any work.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {}

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        // 最后一项按向下键时触发加载更多
        listView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // A key listener is set on each row when it attaches, replacing any earlier one,
                // so recycled rows always carry it.
                view.setOnKeyListener((v, keyCode, event) -> {
                    if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                        return false;
                    }
                    int position = listView.getChildAdapterPosition(v);
                    // This fires on the last row: with 20 items, position 19 satisfies 19 >= 19.
                    // Returning true consumes the key, so focus stays on the row while the next
                    // page loads. autoLoadMore goes through onLoadMore and then loadMore, which
                    // applies the same guards.
                    if (position >= (adapter != null ? adapter.getItemCount() : 0) - 1 && hasMoreData && !loading) {
                        refreshLayout.autoLoadMore();
                        return true;
                    }
                    return false;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    /** 设置 SeekBar 事件：拖动时更新时间、松手时定位播放 */
    private void setupSeekBar() {
        seekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                // 拖动时仅更新时间显示，不立即 seek
                if (fromUser) {
                    // The maximum is the duration set by onProgressUpdate, so the label shows the
                    // dragged position against the full length.
                    int duration = seekBar.getMax();
                    residueTimeView.setText(formatTime(progress) + " / " + formatTime(duration));
                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                // The manager seeks only once the drag ends, and playback resumes if it was
                // paused.
                audioPlayManager.seekTo(seekBar.getProgress());
                if (!audioPlayManager.isPlaying()) {
                    audioPlayManager.resume();
                }
            }
        });
        // 左右按键直接 seek
        seekBar.setOnKeyListener((v, keyCode, event) -> onSeekKey(v, keyCode, event));
    }

    /** 初始化视图 */
    private void initViews() {
        // ---- 顶部专辑信息 ----
        albumName = findViewById(R.id.tv_album_name);
        coverImage = findViewById(R.id.iv_cover);

        // ---- 右侧控制按钮 ----
        modeButton = findViewById(R.id.iv_mode);
        previousButton = findViewById(R.id.iv_previous);
        playButton = findViewById(R.id.iv_play);
        nextButton = findViewById(R.id.iv_next);

        // ---- 中部列表 + 进度条 ----
        listView = findViewById(R.id.rv_audio_list);
        seekBar = findViewById(R.id.seekbar_progress);
        residueTimeView = findViewById(R.id.tv_residue_time);

        // ---- 底部当前播放 ----
        playingCover = findViewById(R.id.iv_playing_cover);
        playingAnimation = findViewById(R.id.iv_playing_animation);
        playingTitle = findViewById(R.id.tv_playing_title);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only the load-more footer is used; pull-to-refresh is turned off.
        refreshLayout.setEnableRefresh(false);

        // 播放标题跑马灯效果：启用选中状态、设置跑马灯模式、重复次数为无限
        playingTitle.setSelected(true);
        playingTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        playingTitle.setMarqueeRepeatLimit(-1);  // 无限循环

        setupList();
        setupSeekBar();

        // ---- 点击事件 ----
        previousButton.setOnClickListener(v -> onPreviousClick(v));
        playButton.setOnClickListener(v -> onPlayClick(v));
        nextButton.setOnClickListener(v -> onNextClick(v));
        modeButton.setOnClickListener(v -> onModeClick(v));

        // ---- 初始显示播放模式 ----
        updatePlayModeIcon(audioPlayManager.getPlayMode());
    }

    // ==================== 交互事件处理（Handle 方法） ====================

    private boolean isActivityAlive() {
        // Guards the asynchronous paths (network callbacks, posted runnables and events) against
        // touching a finishing or destroyed activity.
        return !isFinishing() && !isDestroyed();
    }

    /** 列表项点击：免费直接播，收费交由会员逻辑处理 */
    private void onItemClick(View view, Object data, int position) {
        // Clicks whose data is not a MediaItem are ignored. A free flag of 1, or a VIP member,
        // plays the item directly. Any other value goes to the member flow, which is chosen by
        // whether MemberDelegate2 is enabled.
        if (data instanceof MediaItem) {
            // The check uses the flag written by markFreeItems, so items under firstFlag or in a
            // free list play directly.
            if (((MediaItem) data).getFreeFlag() == 1 || ConfigManager.getUserBean().isVipAndMember()) {
                playAt(position);
                return;
            }
            if (MemberDelegate2.getInstance().isEnabled()) {
                MemberDelegate2.getInstance().openOrder(true, 4);
            } else {
                navigator.openVipPage(true);
            }
        }
    }
    /**
     * Returns Unit because the manager's callback is a Kotlin function type. The duration becomes
     * the SeekBar maximum, so the dragging and key seeks below work in the same units as the
     * manager's progress.
     */
    private Unit onProgressUpdate(Integer currentTime, Integer duration) {
        if (seekBar == null) return Unit.INSTANCE;
        seekBar.setMax(duration);
        seekBar.setProgress(currentTime);
        residueTimeView.setText(formatTime(currentTime) + " / " + formatTime(duration));
        return Unit.INSTANCE;
    }

    /** 让第一项获取焦点 */
    private void focusFirstItem() {
        // Returns null when row 0 is not laid out, in which case focus is left where it is.
        RecyclerView.ViewHolder holder = listView.findViewHolderForAdapterPosition(0);
        if (holder != null) {
            holder.itemView.requestFocus();
        }
    }

    /**
     * 左右按键：调整进度条 + seek。
     */
    private boolean onSeekKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        int current = seekBar.getProgress();
        int max = seekBar.getMax();
        // Each left or right press moves 5 progress units, clamped to the range 0 to max. For
        // example, at 98 of 100 a right press gives 100, and at 3 a left press gives 0. The seek
        // is sent at once and paused playback resumes. Returning true keeps the focus on the
        // SeekBar.
        int step = 5;
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            int newProgress = Math.min(current + step, max);
            seekBar.setProgress(newProgress);
            audioPlayManager.seekTo(newProgress);
            if (!audioPlayManager.isPlaying()) audioPlayManager.resume();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            int newProgress = Math.max(current - step, 0);
            seekBar.setProgress(newProgress);
            audioPlayManager.seekTo(newProgress);
            if (!audioPlayManager.isPlaying()) audioPlayManager.resume();
            return true;
        }
        // Other keys, and the key-up of left or right, are not consumed, so focus navigation still
        // works.
        return false;
    }

    /**
     * 上一首点击
     */
    private void onPreviousClick(View v) {
        playPrevious();
    }

    /**
     * 播放/暂停按钮点击
     */
    private void onPlayClick(View v) {
        togglePlayPause();
    }

    /**
     * 下一首点击
     */
    private void onNextClick(View v) {
        playNext();
    }

    /**
     * 播放模式按钮点击
     */
    private void onModeClick(View v) {
        switchPlayMode();
    }

    /** 加载专辑封面 */
    private void loadAlbumCover() {
        // Runs from a posted runnable, so the activity may have closed by then.
        if (!isActivityAlive()) return;
        GlideUtils.loadImageWithFade(coverUrl, coverImage, false);
    }

    /** 加载当前播放封面 */
    private void loadPlayingCover() {
        if (!isActivityAlive()) return;
        GlideUtils.loadImage(coverUrl, playingCover);
    }

    /** 加载更多歌曲（分页） */
    private void loadMore() {
        // A repeated or unneeded request still calls finishLoadMore, so the footer started by the
        // refresh layout gets closed.
        if (loading || !hasMoreData) {
            LogUtils2.infoWithTag(TAG, "push-debug audio loadMoreSongs skip: isLoading=" + loading + ", hasMoreData=" + hasMoreData);
            finishLoadMore();
            return;
        }
        page++;
        loading = true;
        LogUtils2.infoWithTag(TAG, "push-debug audio loadMoreSongs start: nextPage=" + page);
        loadAudioList();
    }

    // ==================== 播放控制 ====================

    /** 播放指定位置 */
    private void playAt(int position) {
        // Every caller passes an index into audioList, so out-of-range values are logged and
        // ignored instead of reaching the manager.
        if (audioList == null || audioList.isEmpty()) {
            LogUtils2.errorWithTag(TAG, "push-debug audio playAt abort: audioList empty");
            return;
        }
        if (position < 0 || position >= audioList.size()) {
            LogUtils2.errorWithTag(TAG, "push-debug audio playAt abort: invalid position=" + position + ", size=" + audioList.size());
            return;
        }
        if (audioList == null || audioList.isEmpty() || position < 0 || position >= audioList.size()) return;
        currentPosition = position;

        if (adapter != null) {
            adapter.setPlayingPosition(currentPosition);
        }
        // Highlight and scroll are applied before the manager starts, so the UI moves even if
        // playback later reports an error.
        listView.scrollToPosition(currentPosition);

        MediaItem item = audioList.get(currentPosition);
        LogUtils2.infoWithTag(TAG, "push-debug audio playAt: position=" + position + ", name=" + item.getName()
                + ", freeFlag=" + item.getFreeFlag());
        playingTitle.setText(item.getName());
        // Resets progress to an empty 0 / 0 state until the manager's first progress callback
        // arrives with the real duration.
        seekBar.setProgress(0);
        seekBar.setMax(0);
        residueTimeView.setText("00:00 / 00:00");

        audioPlayManager.playAt(position);
        // The pause icon is shown right away; a later pause or error event switches it back.
        playButton.setImageResource(R.drawable.selector_audio_pause);
    }

    /** 下一首：使用播放管理器的播放模式逻辑 */
    private void playNext() {
        if (audioList == null || audioList.isEmpty()) return;
        // The manager picks the target by its play mode and may raise event 6, which sends the
        // choice back through playCurrentIfFree.
        audioPlayManager.playNext();
    }

    /** 上一首：使用播放管理器的播放模式逻辑 */
    private void playPrevious() {
        if (audioList == null || audioList.isEmpty()) return;
        audioPlayManager.playPrevious();
    }


    /** 显示动画 */
    private void showPlayingAnimation() {
        if (playingAnimation == null) return;
        playingAnimation.setVisibility(View.VISIBLE);
        Glide.with(this)
                .asGif()
                .load(R.drawable.ic_playing_white)
                .into(playingAnimation);
    }

    // ==================== Start Helper ====================

    /**
     * 启动音频播放列表页。
     */
    public static void start(Activity activity, String listCode, String resCode, int freeFlag, int sourceType) {
        // The extra keys must match those read in readIntentData.
        Intent intent = new Intent(activity, AudioPlayListActivity.class);
        intent.putExtra("key_list_code", listCode);
        intent.putExtra("key_res_code", resCode);
        intent.putExtra("key_free_flag", freeFlag);
        intent.putExtra("key_source_type", sourceType);
        activity.startActivity(intent);
    }

    // ==================== 播放控制 ====================

    /** 切换播放/暂停 */
    private void togglePlayPause() {
        // The button icon is not changed here; it follows the play or pause event the manager
        // raises.
        audioPlayManager.togglePlayPause();
    }

    /** 切换播放模式 */
    private void switchPlayMode() {
        // 播放模式由播放管理器统一管理
        audioPlayManager.togglePlayMode();
    }

    /** 更新播放模式图标：0 列表循环，1 单曲循环，2 随机播放 */
    private void updatePlayModeIcon(int mode) {
        switch (mode) {
            case 0:
                modeButton.setImageResource(R.drawable.selector_audio_play_mode_all_cycle);
                break;
            case 1:
                modeButton.setImageResource(R.drawable.selector_audio_play_mode_one_repeat);
                break;
            case 2:
                modeButton.setImageResource(R.drawable.selector_audio_play_mode_random);
                break;
            default:
                // Unknown modes fall back to the list-cycle icon.
                modeButton.setImageResource(R.drawable.selector_audio_play_mode_all_cycle);
                break;
        }
    }

    /** 绑定专辑信息并异步加载封面 */
    private void bindAlbumInfo(ListVo albumInfo) {
        // A null album leaves the name and covers unchanged.
        if (albumInfo == null) return;

        albumName.setText(albumInfo.getName());
        coverUrl = albumInfo.getImg();
        // Both loads are posted to run after the views are attached, and each one checks that the
        // activity is still alive when it runs.
        coverImage.post(() -> loadAlbumCover());
        playingCover.post(() -> loadPlayingCover());
    }
}
