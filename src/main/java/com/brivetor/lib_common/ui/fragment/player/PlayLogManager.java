/*
 * Keeps the play-log state for one BasePlayFragment and reports it to the server. addPlayRecord
 * clears the old log, then posts a new log for the fragment's current resource. It keeps the
 * server's answer only for the latest request. updatePlayProgress posts the position and duration
 * in seconds, citing the ids from that answer. It sends nothing until an answer is stored and the
 * given resCode matches the logged resource, so addPlayRecord must succeed first. The static
 * source is attached to both kinds of request.
 */
package com.brivetor.lib_common.ui.fragment.player;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import android.text.TextUtils;

import com.dr.iptv.msg.req.user.play.PlayProcessUpdateRequest;
import com.dr.iptv.msg.res.user.play.PlayLogAddResponse;
import com.dr.iptv.msg.res.user.play.PlayProcessUpdateResponse;
import com.dr.iptv.msg.vo.PlayResVo;
import com.brivetor.lib_common.bean.req.PlayLogAddRequestV2;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.library_player.BasePlayFragment;
import com.brivetor.library_player.constant.ConstantPlayerValue;
import com.brivetor.library_player.player.AbsPlayListManager;
import com.brivetor.library_player.player.PlayerManager;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantCode;

import d.a.d.k;

/**
 * <p>
 * 描述：维护了播放日志数据
 * </p>
 */
@SuppressWarnings({"unchecked", "TryWithIdenticalCatches", "ConstantConditions"})
public class PlayLogManager {

    private final BasePlayFragment mBasePlayFragment;

    // Static, so one value is shared by every instance; this class only reads it, into each add
    // and progress request.
    public static String source;//播放日志上报的入口
    private PlayLogAddResponse mPlayLogAddResponse;//播放日志信息 播放过程中请求api服务器时参照
    private PlayResVo mPlayResVo;//媒资信息 播放过程中请求api服务器时参照
    private int sourceType;
    private String sourceValue;
    private String mType;
    // Marks the newest add request; the callback compares against it so answers to older requests
    // are dropped.
    private PlayLogAddRequestV2 mPendingRequest;//最近一次发出的播放日志请求

    public PlayLogManager(BasePlayFragment fragment) {
        this.mBasePlayFragment = fragment;
    }


    /**
     * 播放时长获取 播放器无法获取到时长时取媒资中的时长
     */
    private int getPlayAllTime(PlayerManager playerManager, PlayResVo playResVo) {
        // Returns the duration in player units, using the player's value unless it is zero or
        // less. For example, a player reporting 0 falls back to the resource's allTime. Callers
        // divide by 1000, so 5400000 becomes 5400 seconds.
        if (playResVo == null) {
            return 0;
        }
        if (playerManager == null) {
            return 0;
        }
        int allTime = (int) playerManager.getDuration();
        if (allTime <= 0) {
            allTime = playResVo.getAllTime();
        }
        return allTime;
    }

    //上报播放日志
    public void addPlayRecord() {
        //媒资播放ID变更时清空上一个媒资播放的日志
        mPlayLogAddResponse = null;
        mPendingRequest = null;


        if (mBasePlayFragment == null) {
            return;
        }
        if (mBasePlayFragment.playResVo == null) {
            return;
        }
        if (mBasePlayFragment.playerService == null) {
            return;
        }

        //1：保存当前播放信息
        savePlayPrams();

        //获取时长
        int allTime = getPlayAllTime(mBasePlayFragment.playerService, mBasePlayFragment.playResVo) / 1000;

        mPlayResVo = mBasePlayFragment.playResVo;
        AbsPlayListManager playListManager = mBasePlayFragment.playListManager;
        //播放栏目时上报列表信息
        if (playListManager != null && (ConstantPlayerValue.type_res_menu.equals(playListManager.getType()) || ConstantPlayerValue.type_res_menu.equals(mBasePlayFragment.playListManager.getType()))) {
            // The source fields are filled only when a menu list is playing. Otherwise they are
            // cleared.
            sourceValue = mBasePlayFragment.playListManager.getValue();
            mType = mBasePlayFragment.playListManager.getType();
            sourceType = k.a(mType);
        } else {
            sourceValue = null;
            mType = null;
            sourceType = 0;
        }

        // The media type comes from the configuration only for menu lists; otherwise it is sent as
        // 0.
        int resType = 0;
        if (ConstantPlayerValue.type_res_menu.equals(mType)) {
            resType = ConfigManager.getProjectBean().getMediaType();
        }
        String currentId = UserIdUtil.getCurrentId();
        PlayLogAddRequestV2 request = new PlayLogAddRequestV2();
        request.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        request.setProject(ConfigManager.getProjectBean().getProject());
        request.setResType(resType);
        request.setEntryId(ConfigManager.getProjectBean().getEntryId());
        request.setUserId(currentId);
        request.setResCode(mPlayResVo.getCode());
        request.setAllTime(allTime);
        // A new log always starts with a stop time of 0.
        request.setStopTime(0);
        request.setSource(source);
        request.sourceValue = sourceValue;
        request.sourceType = sourceType;
        request.setItem(ConfigManager.getProjectBean().getProjectItem());
        request.area = ConfigManager.getProjectBean().getCityCode();
        request.proVersion = ConfigManager.getProjectBean().getAppVersionName();
        request.province = ConfigManager.getUserBean().getProvinceId();
        String url = ConstantArg.getInstant().play_add_res("");
        // Set before posting so the callback's identity check has something to compare against.
        mPendingRequest = request;
        HttpClient.postJson(url, request, new BeanCallback<PlayLogAddResponse>(PlayLogAddResponse.class) {
            @Override
            public void onSuccess(PlayLogAddResponse result) {
                // Both checks use reference equality: if addPlayRecord runs again before this
                // answer arrives, mPendingRequest points to the newer request and this answer is
                // dropped, even if it succeeded.
                if (result.getCode() == ConstantCode.code_success && request == mPendingRequest) {
                    mPlayLogAddResponse = result;
                }
            }
        });
    }

    /**
     * 保存当前播放信息
     */
    public void savePlayPrams() {
        if (mBasePlayFragment == null) {
            return;
        }
        if (mBasePlayFragment.playerService == null) {
            return;
        }
        if (mBasePlayFragment.playListManager == null) {
            return;
        }
        PlayResVo currentResVo = mBasePlayFragment.playListManager.getCurrentResVo();
        if (currentResVo == null) {
            return;
        }
        if (!mBasePlayFragment.playerService.isPlaying() && mBasePlayFragment.playerService.getPlayerState() != 4) {
            mBasePlayFragment.playerService.getPlayerState();
        }
    }


    /**
     * 上报播放进度，仅当 resCode 与播放日志中的媒资一致时上报
     */
    public void updatePlayProgress(String updateResCode) {
        //1：保存当前播放信息
        savePlayPrams();

        // Progress is sent only after an add answer has been stored for the current resource.
        if (mPlayLogAddResponse == null) {
            return;
        }
        if (mPlayResVo == null || TextUtils.isEmpty(updateResCode)) {
            return;
        }

        // Updates for a resource other than the logged one are dropped, for example calls that
        // arrive after the player has switched items.
        if (!mPlayResVo.getCode().equals(updateResCode)) {
            return;
        }

        if (mBasePlayFragment == null) {
            return;
        }
        if (mBasePlayFragment.playerService == null) {
            return;
        }

        //播放进度:秒
        int playTime = (int) mBasePlayFragment.playerService.getCurrentPlayTime() / 1000;
        //总时长:秒
        int allTime = getPlayAllTime(mBasePlayFragment.playerService, mPlayResVo) / 1000;

        PlayProcessUpdateRequest request = new PlayProcessUpdateRequest();
        request.setUserId(UserIdUtil.getCurrentId());
        request.setPlayTime(playTime);
        request.setAllTime(allTime);
        request.setPlayhisId(mPlayLogAddResponse.getPlayhisId());
        request.setPlaylogId(mPlayLogAddResponse.getPlaylogId());
        // The use time sent is the same value as the play position.
        request.setUseTime(playTime);
        request.setSource(source);
        request.sourceType = sourceType;
        request.sourceValue = sourceValue;

        String url = ConstantArg.getInstant().processUpdate("");
        // The progress answer is not read, and a failed update is not retried here.
        HttpClient.postJson(url, request, new BeanCallback<PlayProcessUpdateResponse>(PlayProcessUpdateResponse.class) {
            @Override
            public void onSuccess(PlayProcessUpdateResponse result) {

            }
        });
    }


}
