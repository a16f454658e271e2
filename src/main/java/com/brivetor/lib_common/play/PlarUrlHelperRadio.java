/*
 * Resolves radio play addresses. It posts a RadioPlayAddress with px 2 to the ROP host's play URL
 * endpoint and hands the PlayResResponse to the IPlayUrlCallback together with the caller's
 * recordHashCode. getPlayResVo sends the ResVo code, while handlePlayUrl sends the given URL
 * string as the resource code, so both paths finish in onPlayResVo rather than onPlayUrl. Request
 * and URL handling times are stamped into the shared player log record.
 */
package com.brivetor.lib_common.play;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import android.text.TextUtils;

import com.brivetor.utils.LogUtils2;

import com.dr.iptv.msg.res.play.PlayResResponse;
import com.dr.iptv.msg.vo.ResVo;
import com.google.gson.Gson;
import com.brivetor.lib_common.bean.req.RadioPlayAddress;
import com.brivetor.library_player.IPlayUrlCallback;
import com.brivetor.library_player.IPlayUrlHelper;
import com.brivetor.library_player.utils.PlayerLogManager;

import java.util.Calendar;

import okhttp3.Call;

import core.base.util.TimeUtils;

public class PlarUrlHelperRadio implements IPlayUrlHelper {

    @Override
    public void getPlayResVo(ResVo resVo, int definition, final IPlayUrlCallback playUrlCallback, final int recordHashCode) {
        // Marks the request start in the player log before the request is sent.
        PlayerLogManager.getInstance().getPlayerLogRecord().getPlayResVoTime = TimeUtils.toMillis(Calendar.getInstance().getTime(), TimeUtils.DATE_FORMAT.get());

        RadioPlayAddress request = new RadioPlayAddress();
        request.setPx(2);
        request.setResCode(resVo.getCode());
        LogUtils2.d("PlarUrlHelperRadio", "getPlayResVo, PlayResRequest = " + new Gson().toJson(request));
        HttpClient.postJson(CommonHost.HOST_ROP + "/play/get/playurl", request, new BeanCallback<PlayResResponse>(PlayResResponse.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure is recorded in the player log and passed on as a failed response with
                // no playres.
                PlayerLogManager.getInstance().getPlayerLogRecord().getPlayResVoError = e.getCause() + " " + e.getMessage();
                e.printStackTrace();
                playUrlCallback.onPlayResVo(new PlayResResponse(-1, e.getMessage()), recordHashCode);
            }

            @Override
            public void onSuccess(PlayResResponse response) {
                // The response is forwarded unchanged, with recordHashCode passed back exactly as
                // received.
                playUrlCallback.onPlayResVo(response, recordHashCode);

            }
        });
    }

    @Override
    public void handlePlayUrl(String url, long width, IPlayUrlCallback callback, int recordHashCode) {
        // An empty URL sends no request and never invokes the callback; only handlePlayUrlTime is
        // updated below.
        if (!TextUtils.isEmpty(url)) {
            PlayerLogManager.getInstance().getPlayerLogRecord().getPlayResVoTime = TimeUtils.toMillis(Calendar.getInstance().getTime(), TimeUtils.DATE_FORMAT.get());

            RadioPlayAddress request = new RadioPlayAddress();
            request.setPx(2);
            // The URL string is sent as the resource code, not fetched directly.
            request.setResCode(url);
            LogUtils2.d("PlarUrlHelperRadio", "getPlayResVo, PlayResRequest = " + new Gson().toJson(request));
            HttpClient.postJson(CommonHost.HOST_ROP + "/play/get/playurl", request, new BeanCallback<PlayResResponse>(PlayResResponse.class) {

                @Override
                public void onError(Call call, Exception e, int id) {
                    PlayerLogManager.getInstance().getPlayerLogRecord().getPlayResVoError = e.getCause() + " " + e.getMessage();
                    e.printStackTrace();
                    callback.onPlayResVo(new PlayResResponse(-1, e.getMessage()), recordHashCode);
                }

                @Override
                public void onSuccess(PlayResResponse response) {
                    callback.onPlayResVo(response, recordHashCode);

                }
            });
        }
        // Written once postJson returns, on both the empty and the non-empty path, rather than
        // when a response arrives.
        PlayerLogManager.getInstance().getPlayerLogRecord().handlePlayUrlTime = TimeUtils.toMillis(Calendar.getInstance().getTime(), TimeUtils.DATE_FORMAT.get());
    }

}
