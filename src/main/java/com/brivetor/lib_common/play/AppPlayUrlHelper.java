/*
 * Requests play information for a resource code from the playres endpoint and merges the response
 * into one PlayResVo plus a map from definition to URL. resolveResVo builds the request through
 * requestPlayUrl. On success it can rewrite URLs to https through toHttps, copies timing data from
 * the paint record and picks the URL that matches VideoPlayFragment.defaultQuality. It then hands
 * the response to the listener and posts the definition map on the default EventBus. playUrlMap is
 * per-instance state cleared on each success, while currentDefinition is static and shared by
 * every instance.
 */
package com.brivetor.lib_common.play;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.dr.iptv.msg.res.play.PlayResResponse;
import com.dr.iptv.msg.vo.PlayPaintResVo;
import com.dr.iptv.msg.vo.PlayResVo;
import com.dr.iptv.msg.vo.ResVo;
import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.bean.req.GetPlayUrlRequest;
import com.brivetor.lib_common.bean.vo.HashMapResPlayUrl;
import com.brivetor.lib_common.bean.vo.PlayUrls;
import com.brivetor.lib_common.ui.fragment.player.VideoPlayFragment;
import com.brivetor.library_player.MediaSourceListener;
import com.brivetor.library_player.utils.PlayerLogManager;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.lib_member.delegate.MemberDelegate2;
import com.brivetor.utils.LogUtils2;
import com.brivetor.utils.ToastUtils;

import java.util.HashMap;

import com.brivetor.lib_common.constant.ConfigManager;
import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AppPlayUrlHelper extends DefaultPlayUrlHelper {
    private static final String TAG = "PlayUrlHelperApp";

    /**
     * Static, so the most recent response handled by any instance sets it. After a response with
     * URLs it holds the last non-empty definition in the order sd, hd, sk.
     */
    public static String currentDefinition = "hd";

    /**
     * Reused across requests and cleared at the start of each successful response, so it holds
     * only the latest response's definitions.
     */
    private HashMap<String, String> playUrlMap = new HashMap<>();

    /**
     * A null resVo shows a toast and returns without a request. The result arrives asynchronously:
     * success reaches the listener and the EventBus, while an error is only logged and toasted, so
     * the listener is not called on failure.
     */
    @Override
    public void resolveResVo(final ResVo resVo, int resType, final MediaSourceListener listener, int index) {
        if (resVo == null) {
            ToastUtils.showLayoutToast(AppCommon.getInstance(), "播放资源编码为空");
            return;
        }
        String code = resVo.getCode();
        requestPlayUrl(code, ConfigManager.getUserBean().getCurrentId(), ConfigManager.getProjectBean().getNodeCode(), new BeanCallback<PlayResResponse>(PlayResResponse.class) {
            @Override
            public void onSuccess(PlayResResponse response) {
                if (response != null) {
                    // Cleared before filling, so definitions absent from this response don't
                    // linger from a previous one.
                    playUrlMap.clear();
                    PlayUrls urls = null;
                    if (response.getPlayUrls() != null) {
                        urls = response.getPlayUrls();
                    }
                    PlayPaintResVo playPaintResVo = null;
                    if (response.getPlaypaint() != null) {
                        playPaintResVo = response.getPlaypaint();
                    }

                    PlayResVo vo = null;
                    if (response.getPlayres() != null) {
                        vo = response.getPlayres();
                    }

                    if (MemberDelegate2.getInstance().isHttpsEnabled()) {// 切换https
                        if (response.playUrls != null) {
                            if (response.playUrls.getHd() != null)
                                response.playUrls.setHd(toHttps(response.playUrls.getHd()));
                            if (response.playUrls.getSd() != null)
                                response.playUrls.setSd(toHttps(response.playUrls.getSd()));
                            if (response.playUrls.getSk() != null)
                                response.playUrls.setSk(toHttps(response.playUrls.getSk()));
                        }
                        if (response.getPlayres() != null)
                            response.getPlayres().setPlayurl(toHttps(response.getPlayres().getPlayurl()));
                    }

                    // A response without playres still yields a PlayResVo, so a non-null response
                    // always reaches the listener with one.
                    if (vo == null) {
                        vo = new PlayResVo();
                    }

                    // Paint data sets code and total time. Head and tail times come from the first
                    // page only and stay unset when the page list is null or empty.
                    if (playPaintResVo != null) {
                        vo.setCode(playPaintResVo.getCode());
                        vo.setAllTime(playPaintResVo.getTime());
                        if (playPaintResVo.getPages() != null && playPaintResVo.getPages().size() > 0) {
                            vo.setHeadTime(playPaintResVo.getPages().get(0).getHeadTime());
                            vo.setTailTime(playPaintResVo.getPages().get(0).getTailTime());
                        }
                    }

                    // Falls back to hd when no preference is set. The static field itself is
                    // written, so later calls also see hd.
                    if (TextUtils.isEmpty(VideoPlayFragment.defaultQuality)) {
                        VideoPlayFragment.defaultQuality = "hd";
                    }

                    if (urls != null) {
                        String playUrlSk = urls.getSk();
                        String playurlHd = urls.getHd();
                        String playUrlSd = urls.getSd();
                        // Order matters: each non-empty definition overwrites currentDefinition,
                        // so with sd and hd present and sk empty it ends as "hd". vo's URL is
                        // replaced only when the preferred quality exists; if defaultQuality is
                        // "hd" but only sd is present, vo keeps the playres URL.
                        if (!TextUtils.isEmpty(playUrlSd)) {
                            currentDefinition = "sd";
                            playUrlMap.put(currentDefinition, playUrlSd);
                            if (VideoPlayFragment.defaultQuality.equals(currentDefinition))
                                vo.setPlayurl(playUrlSd);
                        }
                        if (!TextUtils.isEmpty(playurlHd)) {
                            currentDefinition = "hd";
                            playUrlMap.put(currentDefinition, playurlHd);
                            if (VideoPlayFragment.defaultQuality.equals(currentDefinition))
                                vo.setPlayurl(playurlHd);
                        }
                        if (!TextUtils.isEmpty(playUrlSk)) {
                            currentDefinition = "sk";
                            playUrlMap.put(currentDefinition, playUrlSk);
                            if (VideoPlayFragment.defaultQuality.equals(currentDefinition))
                                vo.setPlayurl(playUrlSk);
                        }
                    }
                    // Puts the merged vo back so the listener reads code, timing and chosen URL
                    // from one object.
                    response.setPlayres(vo);
                    listener.onPlayResponse(response, index);
                    EventBus.getDefault().post(new HashMapResPlayUrl(playUrlMap, currentDefinition));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Stores the failure text in the player log record first; the toast appears only
                // when an activity is current.
                PlayerLogManager.getInstance().getPlayerLogRecord().getPlayResVoError = "i = " + id + " " + e.getCause() + " " + e.getMessage();
                e.printStackTrace();
                Activity activity = ActivityListManager.getInstance().currentActivity();
                if (activity != null)
                    ToastUtils.showToastWithDuration(activity, "获取播放链接错误 " + e.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }


    /**
     * Besides the given codes, sends px 2, an acspt value chosen by whether resCode starts with
     * "3", and project and item from the project config. resCode must be non-null because
     * startsWith is called on it. The request is logged as JSON before it is posted.
     */
    public void requestPlayUrl(String resCode, String userId, String nodeCode, BeanCallback callback) {
        GetPlayUrlRequest request = new GetPlayUrlRequest();
        request.setResCode(resCode);
        request.setUserId(userId);
        request.setNodeCode(nodeCode);
        request.setPx(2);
        request.setAcspt(resCode.startsWith("3") ? "hndrsr" : "hndr");
        request.setProject(ConfigManager.getProjectBean().getProject());
        request.setItem(ConfigManager.getProjectBean().getProjectItem());
        LogUtils2.infoWithTag(TAG, "getPlayUrl: " + new Gson().toJson(request));
        HttpClient.postJson(ConstantArg.getInstant().playres(null), request, callback);
    }

    public String toHttps(String playUrl) {
        if (!TextUtils.isEmpty(playUrl) && playUrl.startsWith("http://"))
            return "https://" + playUrl.substring("http://".length());
        return playUrl;
    }
}
