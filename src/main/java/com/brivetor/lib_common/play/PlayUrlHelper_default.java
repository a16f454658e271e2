/*
 * Rewrites play URLs for playback and fetches play resources. handlePlayUrl turns rtsp into http
 * and prefixes .mp3 paths lacking http with the file host. It then always reports through
 * onPlayUrl, passing an empty or null URL on unchanged. getPlayResVo posts a PlayResRequest to the
 * playres endpoint, carrying the node code, the definition as resource type, the UserUtils user ID
 * and the ResVo code.
 */
package com.brivetor.lib_common.play;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import android.text.TextUtils;

import core.base.util.TimeUtils;

import com.dr.iptv.msg.req.play.PlayResRequest;
import com.dr.iptv.msg.res.play.PlayResResponse;
import com.dr.iptv.msg.vo.ResVo;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.utils.UserUtils;
import com.brivetor.library_player.IPlayUrlCallback;
import com.brivetor.library_player.IPlayUrlHelper;
import com.brivetor.library_player.utils.PlayerLogManager;
import com.brivetor.process.constant.ConstantArg;

import java.util.Calendar;

import okhttp3.Call;

public class PlayUrlHelper_default implements IPlayUrlHelper {
    private String mS;

    @Override
    public void handlePlayUrl(final String url, final long widthSize, final IPlayUrlCallback callback, final int recordHashCode) {
        // Starts as the raw URL, so empty or null input reaches the callback as given.
        String temp = url;
        if (!TextUtils.isEmpty(url)) {
            mS = "rtsp://";
            if (url.contains(mS)) {
                temp = url.replace(mS, "http://");
            }

            if (temp.endsWith(".mp3") && !temp.startsWith("http://")) {
                temp = CommonHost.HOST_FILE + temp;
            }

            if (temp.endsWith(".m3u8")) {
                temp.startsWith("http://");
            }
        }
        // Stamped before the callback, so the logged time precedes any work the callback does.
        PlayerLogManager.getInstance().getPlayerLogRecord().handlePlayUrlTime = TimeUtils.toMillis(Calendar.getInstance().getTime(), TimeUtils.DATE_FORMAT.get());

        callback.onPlayUrl(temp, recordHashCode);
    }

    @Override
    public void getPlayResVo(ResVo resVo, int definition, final IPlayUrlCallback callback, final int recordHashCode) {
        PlayerLogManager.getInstance().getPlayerLogRecord().getPlayResVoTime = TimeUtils.toMillis(Calendar.getInstance().getTime(), TimeUtils.DATE_FORMAT.get());

        PlayResRequest request = new PlayResRequest();
        request.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        request.setResType(definition);
        // Sends UserUtils.getUserId rather than a member-first ID.
        request.setUserId(UserUtils.getUserId());
        request.setResCode(resVo.getCode());
        HttpClient.postJson(ConstantArg.getInstant().playres(null), request, new BeanCallback<PlayResResponse>(PlayResResponse.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure is recorded in the player log and passed on as a failed response with
                // no playres.
                PlayerLogManager.getInstance().getPlayerLogRecord().getPlayResVoError = e.getCause() + " " + e.getMessage();
                e.printStackTrace();
                // recordHashCode is returned unchanged alongside the failed response.
                callback.onPlayResVo(new PlayResResponse(-1, e.getMessage()), recordHashCode);
            }

            @Override
            public void onSuccess(PlayResResponse playResResponse) {
                callback.onPlayResVo(playResResponse, recordHashCode);

            }
        });
    }

}
