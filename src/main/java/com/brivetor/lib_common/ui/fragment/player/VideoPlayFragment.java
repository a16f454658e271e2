package com.brivetor.lib_common.ui.fragment.player;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;


import com.dr.iptv.msg.req.album.SinglePayReq;
import com.dr.iptv.msg.res.auth.SinglePayAuthResp;
import com.dr.iptv.msg.res.user.store.StoreAddResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.dr.iptv.msg.vo.ResVo;
import com.dr.iptv.util.PageBean;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.constant.TestCommon;
import com.brivetor.lib_common.databinding.FragmentPlayBinding;
import com.brivetor.lib_common.databinding.IncludePlayUiV40Binding;
import com.brivetor.lib_common.databinding.IncludeTestPlayInfoBinding;
import com.brivetor.lib_common.ui.activity.VideoActivity;
import com.brivetor.lib_common.ui.fragment.player.view.SplashView;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.library_player.BasePlayFragment;
import com.brivetor.library_player.player.PlayerManager;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.process.UserStoreProcess;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.utils.LogUtils2;

import app.channel.Storage;
import app.common.ApiEndpoints;
import app.keys.ResourceTypes;
import keydispatch.KeyEventHandler;

/**
 * The video player: plays the list that the arguments name (type, value, start position) through
 * RelatedResPlayer, shows the episode list under the controls, reports the play log and progress,
 * and stops unpaid content after the preview time with a prompt to buy. Keys come from the activity
 * (KeyEventHandler).
 */
public class VideoPlayFragment extends BasePlayFragment implements KeyEventHandler {
    /** Preview time of content that is neither free nor paid for. */
    public static final int PREVIEW_MS = 5 * 60 * 1000;
    private static final int PAGE_SIZE = 20;
    private static final int SEEK_STEP_MS = 10 * 1000;

    public static boolean controlsVisible;
    public static String defaultQuality = "";

    public PlayLogReporter playEventReporter;
    public SplashView playerViewHelper;
    public ResVo currentRes;
    public boolean playPrepared;
    public boolean isPaid;
    private boolean collected;
    public Handler uiHandler;

    private FragmentPlayBinding binding;
    private IncludePlayUiV40Binding controls;
    private IncludeTestPlayInfoBinding playInfo;
    private VideoListAdapter listAdapter;
    private RelatedResPlayer relatedPlayer;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (playerService == null) return;
            int pos = (int) playerService.getCurrentPosition();
            if (isPreviewMode() && pos >= PREVIEW_MS) {
                stopPlayer();
                binding.tvVipTrialHint.setVisibility(View.VISIBLE);
                MemberDelegate2.getInstance().openOrder(true, 3);
                return;
            }
            if (controls != null) {
                controls.sbSeekBar.setMax(getDuration());
                controls.sbSeekBar.setProgress(pos);
            }
            uiHandler.postDelayed(this, 1000);
        }
    };

    public static VideoPlayFragment newInstance(String type, String value, int resType, int tagIndex, int episode, int position, String operaSeries) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("value", value);
        args.putInt("resType", resType);
        args.putInt("tagIndex", tagIndex);
        args.putInt("episode", episode);
        args.putInt("position", position);
        args.putString("operaSeries", operaSeries);
        fragment.setArguments(args);
        return fragment;
    }

    /** The tag list screen: px is the list's resource type, offset the position to play. */
    public static VideoPlayFragment newInstanceWithTag(String type, String value, int px, int subjectType, int offset, int flowId, String tvIds, boolean small) {
        VideoPlayFragment fragment = newInstance(type, value, px, subjectType, flowId, offset, tvIds);
        fragment.getArguments().putBoolean("small", small);
        return fragment;
    }

    @Override
    protected String getPlayerType() {
        return UserIdUtil.getCurrentId();
    }

    @Override
    public void initPlayerManager() {
        playerService = new PlayerManager(getContext());
        relatedPlayer = new RelatedResPlayer(getContext(), this, getPlayerType(), PAGE_SIZE);
        playListManager = relatedPlayer;
        playerCallback = new VideoPlayPlayerListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                onUiMessage(msg);
            }
        };
        binding = FragmentPlayBinding.inflate(inflater, container, false);
        ViewGroup root = binding.getRoot();
        SurfaceView surfaceView = new SurfaceView(getContext());
        root.addView(surfaceView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindSurfaceView(surfaceView);
        controls = IncludePlayUiV40Binding.inflate(inflater, root, true);
        listAdapter = new VideoListAdapter(getContext());
        listAdapter.setDataSource(relatedPlayer);
        listAdapter.setListener(new VideoListListener() {
            @Override
            public void onItemSelected(int pageIndex, int itemIndex) {
                playAt(pageIndex * relatedPlayer.getPageSize() + itemIndex);
            }

            @Override
            public void onFocusChanged(String title) {
                controls.tvOperaName.setText(title);
            }
        });
        controls.rcvPlayList.setAdapter(listAdapter);
        controls.ivBack.setOnClickListener(v -> goBack());
        controls.btnSwitchPlayer.setOnClickListener(v -> onSwitchPlayer());
        controls.btnSelectedWork.setOnClickListener(v -> showTab("选集"));
        controls.btnRecommend.setOnClickListener(v -> showTab("推荐"));
        controls.btnMuteMode.setOnClickListener(v -> {
            boolean mute = !Storage.getBoolean("is_open_mute_model", false);
            Storage.put("is_open_mute_model", mute);
            onMuteChanged(mute);
        });
        controls.btnEyesProtectMode.setOnClickListener(v -> {
            boolean eyes = !Storage.getBoolean("is_open_eyes_protect_model", false);
            Storage.put("is_open_eyes_protect_model", eyes);
            if (getActivity() instanceof VideoActivity) {
                if (eyes) ((VideoActivity) getActivity()).applyMask(); else ((VideoActivity) getActivity()).clearMask();
            }
        });
        controls.btnCollect.setOnClickListener(v -> toggleCollect());
        hideControls();
        playerViewHelper = new SplashView(root);
        playEventReporter = new PlayLogReporter(this);
        root.setFocusable(true);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        seekPosition = args.getInt("episode");
        playListManager.setResType(args.getInt("resType"));
        playWithParams(args.getString("type"), args.getString("value"), args.getInt("position"));
        view.requestFocus();
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
        if (playerViewHelper.hideTip()) return true;
        if (!controlsVisible && playerService != null
                && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            int step = keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -SEEK_STEP_MS : SEEK_STEP_MS;
            seekToPosition(Math.max(0, (int) playerService.getCurrentPosition() + step));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && controlsVisible) {
            hideControls();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (!controlsVisible) {
                showControls();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /** 收藏 adds the album being played to the favourites or removes it, as the album page does; a guest logs in first. */
    private void toggleCollect() {
        String[] codes = {playingAlbum()};
        if (collected) {
            new UserStoreProcess().delUserStore(codes, 4, 0, new BeanCallback<StoreDelResponse>(StoreDelResponse.class) {
                @Override
                public void onSuccess(StoreDelResponse bean) {
                    if (bean.getCode() == ConstantCode.code_success) showCollected(false);
                }
            });
        } else if (!ConfigManager.getUserBean().isMember()) {
            ((BaseActivity) requireActivity()).navigator.openLogin(false);
        } else {
            new UserStoreProcess().addUserStore(codes[0], 4, new BeanCallback<StoreAddResponse>(StoreAddResponse.class) {
                @Override
                public void onSuccess(StoreAddResponse bean) {
                    // 20000001: already a favourite
                    if (bean.getCode() == ConstantCode.code_success || bean.getCode() == 20000001) showCollected(true);
                }
            });
        }
    }

    /** The album of the episode being played: the one it names, else the list's. */
    private String playingAlbum() {
        return currentRes != null && !TextUtils.isEmpty(currentRes.getAlbumCode()) ? currentRes.getAlbumCode() : playListManager.getDataValue();
    }

    void showCollected(boolean collected) {
        this.collected = collected;
        controls.btnCollect.setText(collected ? R.string.cancel_collect : R.string.favourite);
    }

    private void onUiMessage(Message msg) {
        switch (msg.what) {
            case 18:
                if (getActivity() != null) getActivity().finish();
                break;
            case 19:
                playAdjacentMedia(2);
                break;
            case 34:
                listAdapter.addPage(playListManager.getPages().get(msg.arg2));
                currentRes = playListManager.getCurrentRes();
                if (currentRes == null) return;
                isPaid = ConfigManager.getUserBean().isVipAndMember();
                if (!isPaid && (playListManager.isSinglePay() || !TextUtils.isEmpty(currentRes.getAlbumCode()))) loadSinglePayAuth();
                controls.tvOperaName.setText(currentRes.getName());
                if (TestCommon.IsOpenPlayTitle) {
                    binding.tvOperaName2.setText(currentRes.getName());
                }
                playPrepared = false;
                playMedia(currentRes, msg.arg1);
                break;
            case 39:
                listAdapter.addPage(playListManager.getPages().get(msg.arg2));
                break;
        }
    }

    /** The episode is paid once the member has bought its album (the one it names, else the single-pay list's), as the album page asks. */
    private void loadSinglePayAuth() {
        HttpClient.postJson(ApiEndpoints.resAuthUrl, new SinglePayReq(playingAlbum()), new BeanCallback<SinglePayAuthResp>(SinglePayAuthResp.class) {
            @Override
            public void onSuccess(SinglePayAuthResp resp) {
                if (resp != null && resp.getOrder() > 0) isPaid = true;
            }
        });
    }

    /** 选集 plays the list that the arguments name, 推荐 the recommended resources (one fixed list). */
    private void showTab(String tab) {
        if (tab.equals(listAdapter.tabName)) return;
        boolean recommend = "推荐".equals(tab);
        Bundle args = getArguments();
        listAdapter.setTabName(tab);
        listAdapter.clearData();
        relatedPlayer.setFixedTotal(recommend);
        playWithParams(recommend ? ResourceTypes.TYPE_RECOMMEND : args.getString("type"), args.getString("value"), recommend ? 0 : args.getInt("position"));
    }

    public void showControls() {
        controlsVisible = true;
        controls.getRoot().setVisibility(View.VISIBLE);
        controls.rcvPlayList.requestFocus();
    }

    public void hideControls() {
        controlsVisible = false;
        controls.getRoot().setVisibility(View.GONE);
        if (binding != null) binding.getRoot().requestFocus();
    }

    /** A list and item that are not free, played by a user who is no VIP member and has not bought its single-pay album. */
    public boolean isPreviewMode() {
        return !isPaid && playListManager.getFreeFlag2() != 1 && (currentRes == null || currentRes.getFreeFlag() != 1);
    }

    @Override
    public void startMedia() {
        super.startMedia();
        uiHandler.removeCallbacks(progressTask);
        uiHandler.post(progressTask);
    }

    /** Skips the opening (klok seconds) of a resource that starts from the beginning. */
    public void skipOrNext() {
        if (currentRes != null && currentRes.getKlok() > 0) {
            seekToPosition(currentRes.getKlok() * 1000);
            binding.tvSkipIntro.setVisibility(View.VISIBLE);
        }
    }

    public void sendHideSvBg() {
        binding.loadingBg.setVisibility(View.GONE);
        hideNullProgressBar();
    }

    public void onMuteChanged(boolean mute) {
        if (playerService != null && playerService.getMediaPlayer() != null) {
            float volume = mute ? 0f : 1f;
            playerService.getMediaPlayer().setVolume(volume, volume);
        }
    }

    /** 1 started, 4 completed, 6 failed: the end of a play sends its progress. */
    public void reportPlayEvent(int event) {
        LogUtils2.infoWithTag(logTag, "reportPlayEvent: " + event);
        if (event != 1 && currentRes != null) {
            playEventReporter.reportPlayProgress(currentRes.getCode());
        }
    }

    public void showProgressBar() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    public void hideNullProgressBar() {
        binding.loadingView.setVisibility(View.GONE);
    }

    public void showPlayInfo(String type, String value, String index, int what, int extra) {
        LogUtils2.infoWithTag(logTag, "showPlayInfo: " + type + " " + value + " " + index + " (" + what + "," + extra + ")");
        if (!TestCommon.IsShowTestPlayInfo || binding == null) return;
        if (playInfo == null) {
            playInfo = IncludeTestPlayInfoBinding.inflate(getLayoutInflater(), binding.getRoot(), true);
        }
        playInfo.tvType.setText(type);
        playInfo.tvValue.setText(value);
        playInfo.tvPosition.setText(index);
        playInfo.tvError.setText(what + "," + extra);
    }

    /** Switches between the stored player models and plays the current item again. */
    public void onSwitchPlayer() {
        Storage.put("player_model", "1".equals(playerService.playerModel) ? "2" : "1");
        playerService.stopMediaAsync();
        playerService = new PlayerManager(getContext());
        if (surfaceHolder != null) playerService.setDisplay(surfaceHolder);
        playWithParams(playListManager.getType(), playListManager.getDataValue(), playListManager.getRelativePosition());
    }

    public void onSeekComplete() {
        hideNullProgressBar();
    }

    public void resumePlayer() {
        if (TextUtils.isEmpty(playUrl)) return;
        startMedia();
    }

    @Override
    public void onPause() {
        if (currentRes != null && playEventReporter != null) {
            playEventReporter.reportPlayProgress(currentRes.getCode());
        }
        super.onPause();
        stopPlayer();
    }

    @Override
    public void onDestroyView() {
        uiHandler.removeCallbacksAndMessages(null);
        if (playerService != null) playerService.stopMediaAsync();
        super.onDestroyView();
    }
}
