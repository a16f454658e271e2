/*
 * Reports playback to the server in two steps. reportPlayLog posts a play-log record for the
 * fragment's current resource and keeps the reply when its code is a success. reportPlayProgress
 * later posts the position and length, tied to that record by its playhis and playlog ids. Both
 * calls share the fields set by the first, so progress is sent only after a log call has
 * succeeded, and only for the resource whose code matches the given tag. Source details come from
 * the static source field and, for menu lists, from the fragment's play list manager.
 */
package com.brivetor.lib_common.ui.fragment.player;

import android.text.TextUtils;

import com.dr.iptv.msg.req.user.play.PlayProcessUpdateRequest;
import com.dr.iptv.msg.res.user.play.PlayLogAddResponse;
import com.dr.iptv.msg.res.user.play.PlayProcessUpdateResponse;
import com.dr.iptv.msg.vo.PlayResVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.PlayLogAddRequestV2;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.library_player.BasePlayFragment;
import com.brivetor.library_player.player.PlayerManager;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.ConstantCode;
import com.brivetor.utils.CommonUtil;
import com.brivetor.lib_common.constant.ConfigManager;
import app.keys.ResourceTypes;

public class PlayLogReporter {
    /**
     * Shared by every reporter instance and sent as it is with both requests; it stays null until
     * code elsewhere sets it.
     */
    public static String source;
    /**
     * Set only by a successful log reply and cleared at the start of each reportPlayLog; while it
     * is null, progress reports are skipped.
     */
    private PlayLogAddResponse addLogResponse;
    /**
     * The resource the last log call was built for; progress reports compare its code with their
     * tag.
     */
    private PlayResVo playingRes;
    /**
     * playType, sourceValue and sourceType keep the last menu-list values, and a later list of
     * another type does not reset them.
     */
    private String playType;
    private String sourceValue;
    private int sourceType;
    private final BasePlayFragment fragment;

    public PlayLogReporter(BasePlayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Falls back to the resource's own length when the player reports none. Both callers divide
     * the result by 1000, so a player length of 125000 is sent as 125.
     */
    private int getPlayDuration(PlayerManager playerService, PlayResVo playingRes) {
        if (playingRes == null) return 0;
        if (playerService == null) return 0;
        int duration = (int) playerService.getDuration();
        // 播放器拿不到时长时使用资源自带的时长
        if (duration <= 0) {
            return playingRes.getAllTime();
        }
        return duration;
    }

    public void reportPlayLog() {
        // Cleared before the guards, so a skipped call also stops progress reports tied to the
        // previous record.
        addLogResponse = null;
        if (fragment == null) return;
        if (fragment.playResVo == null) return;
        if (fragment.playerService == null) return;
        pauseIfPlaying();
        int allTime = getPlayDuration(fragment.playerService, fragment.playResVo) / 1000;
        playingRes = fragment.playResVo;
        if (fragment.playListManager != null) {
            if (ResourceTypes.TYPE_RES_MENU.equals(fragment.playListManager.getType()) || ResourceTypes.TYPE_RES_MENU.equals(fragment.playListManager.getType())) {
                sourceValue = fragment.playListManager.getDataValue();
                playType = fragment.playListManager.getType();
                sourceType = CommonUtil.getCodeValue(playType);
            }
        }
        // Menu lists send the project's media type as resType; any other list sends 0.
        int mResType = ResourceTypes.TYPE_RES_MENU.equals(playType) ? ConfigManager.getProjectBean().getMediaType() : 0;
        String mUserId = UserIdUtil.getCurrentId();
        PlayLogAddRequestV2 req = new PlayLogAddRequestV2();
        req.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        req.setProject(ConfigManager.getProjectBean().getProject());
        req.setResType(mResType);
        req.setEntryId(ConfigManager.getProjectBean().getEntryId());
        req.setUserId(mUserId);
        req.setResCode(playingRes.getCode());
        req.setAllTime(allTime);
        req.setStopTime(0);
        req.setSource(source);
        req.sourceValue = sourceValue;
        req.sourceType = sourceType;
        req.setItem(ConfigManager.getProjectBean().getProjectItem());
        req.area = ConfigManager.getProjectBean().getCityCode();
        req.proVersion = ConfigManager.getProjectBean().getAppVersionName();
        req.province = ConfigManager.getUserBean().getProvinceId();
        // The reply arrives asynchronously, so a progress report made before it arrives finds no
        // saved response and sends nothing.
        HttpClient.postJson(ConstantArg.getInstant().play_add_res(""), req, new BeanCallback<PlayLogAddResponse>(PlayLogAddResponse.class) {
            @Override
            public void onSuccess(PlayLogAddResponse response) {
                if (response.getCode() == ConstantCode.code_success) {
                    addLogResponse = response;
                }

            }
        });
    }


    public void pauseIfPlaying() {
        if (fragment == null) return;
        if (fragment.playerService == null) return;
        if (fragment.playListManager == null) return;
        if (fragment.playListManager.getCurrentRes() != null && !fragment.playerService.isPlaying()
                && fragment.playerService.getPlayerState() != 4) {
            fragment.playerService.getPlayerState();
        }
    }

    /**
     * tag must equal the code of the resource logged last, so a progress call for a different
     * resource sends nothing.
     */
    public void reportPlayProgress(String tag) {
        pauseIfPlaying();
        if (addLogResponse == null) {
            return;
        }
        if (playingRes == null) return;
        if (TextUtils.isEmpty(tag)) return;
        if (!playingRes.getCode().equals(tag)) return;
        if (fragment == null) return;
        if (fragment.playerService == null) return;
        // Current position in whole seconds; the same value is sent as both play time and use
        // time.
        int stopTime = (int) fragment.playerService.getCurrentPosition() / 1000;
        int allTime = getPlayDuration(fragment.playerService, playingRes) / 1000;
        PlayProcessUpdateRequest request = new PlayProcessUpdateRequest();
        request.setUserId(UserIdUtil.getCurrentId());
        request.setPlayTime(stopTime);
        request.setAllTime(allTime);
        // Both ids come from the saved log reply and tie this update to that record.
        request.setPlayhisId(addLogResponse.getPlayhisId());
        request.setPlaylogId(addLogResponse.getPlaylogId());
        request.setUseTime(stopTime);
        request.setSource(source);
        request.sourceType = sourceType;
        request.sourceValue = sourceValue;
        HttpClient.postJson(ConstantArg.getInstant().processUpdate(""), request, new BeanCallback<PlayProcessUpdateResponse>(PlayProcessUpdateResponse.class) {
            @Override
            public void onSuccess(PlayProcessUpdateResponse response) {
            }

        });
    }
}
