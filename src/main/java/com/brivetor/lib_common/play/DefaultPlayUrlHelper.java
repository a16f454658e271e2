/*
 * Default MediaUrlHandler with two independent steps. resolveResVo posts a play resource request
 * built from the resource code, resType and config values, and forwards the response to the
 * listener. resolveUrl normalises a playback URL and passes it to the listener's onSourceSet.
 */
package com.brivetor.lib_common.play;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.dr.iptv.msg.req.play.PlayResRequest;
import com.dr.iptv.msg.res.play.PlayResResponse;
import com.dr.iptv.msg.vo.ResVo;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.library_player.MediaSourceListener;
import com.brivetor.library_player.MediaUrlHandler;
import com.brivetor.process.constant.CommonHost;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.utils.LogUtils2;

import com.brivetor.lib_common.constant.ConfigManager;
import okhttp3.Call;

public class DefaultPlayUrlHelper implements MediaUrlHandler {
    private String tag = "PlayUrlHelperDefault";
    private String rtspPrefix = "rtsp://";

    /**
     * resVo must be non-null, since its code is read at once. The request carries resType but no
     * acspt, project or item fields. On success the server response goes to the listener
     * unchanged, together with the caller's index.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public void resolveResVo(ResVo resVo, int resType, final MediaSourceListener listener, final int index) {
        String code = resVo.getCode();
        LogUtils2.infoWithTag(tag, "getPlayResVo: " + code);
        PlayResRequest request = new PlayResRequest();
        request.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        request.setResType(resType);
        request.setUserId(ConfigManager.getUserBean().getCurrentId());
        request.setResCode(code);
        request.setPx(2);
        HttpClient.postJson(ConstantArg.getInstant().playres(null), request, new BeanCallback<PlayResResponse>(PlayResResponse.class) {
            @Override
            public void onSuccess(PlayResResponse response) {
                listener.onPlayResponse(response, index);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are printed and passed on as a failed response with no playres.
                e.printStackTrace();
                listener.onPlayResponse(new PlayResResponse(-1, e.getMessage()), index);
            }
        });
    }

    @Override
    public void resolveUrl(String playUrl, long tocken, final MediaSourceListener listener, int type) {
        if (TextUtils.isEmpty(playUrl))
            return;
        if (!playUrl.startsWith("http://")) {
            if (playUrl.startsWith(rtspPrefix)) {
                playUrl = playUrl.replace(rtspPrefix, "http://");
            } else if (playUrl.endsWith(".mp3")) {
                playUrl = CommonHost.HOST_FILE + playUrl;
            } else if (playUrl.endsWith(".m3u8")) {
            }
        }
        listener.onSourceSet(playUrl, type);
    }

}
