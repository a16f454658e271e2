/*
 * Turns a play URL into a playable address or fetches play resources. handlePlayUrl rewrites http,
 * rtsp or .mp3 URLs locally and reports the result through onPlayUrl: rtsp becomes http, and .mp3
 * paths without http get the file host prefix. Any other non-empty URL goes to a lazily created
 * PlayUrlHelperALi. getPlayResVo posts a PlayResRequest built from the project node code,
 * definition, current user ID and resource code to the playres endpoint.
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
import com.brivetor.library_player.IPlayUrlCallback;
import com.brivetor.library_player.IPlayUrlHelper;
import com.brivetor.library_player.utils.PlayerLogManager;
import com.brivetor.process.constant.ConstantArg;

import java.util.Calendar;

import okhttp3.Call;

public class PlayUrlHelperDefalt  implements IPlayUrlHelper {
    /**
     * Holds the rtsp prefix, reassigned on every local rewrite.
     */
    private String mS;
    private PlayUrlHelperALi mPlayUrlHelperALi;
    public static int defini = 1;

    @Override
    public void handlePlayUrl(final String url, final long widthSize, final IPlayUrlCallback callback, final int recordHashCode) {
        // An empty or null URL does nothing, and the callback is never invoked.
        if (!TextUtils.isEmpty(url)) {
            if(url.startsWith("http://") || url.startsWith("rtsp://") || url.endsWith(".mp3")){
                mS = "rtsp://";
                String temp = url;
                if(url.contains(mS) ){
                    temp = url.replace(mS, "http://");
                }

                if(temp.endsWith(".mp3") && !temp.startsWith("http://")){
                    temp = CommonHost.HOST_FILE + temp;
                }

                if(temp.endsWith(".m3u8")){
                    temp.startsWith("http://");
                }

                PlayerLogManager.getInstance().getPlayerLogRecord().handlePlayUrlTime = TimeUtils.toMillis(Calendar.getInstance().getTime(), TimeUtils.DATE_FORMAT.get());

                callback.onPlayUrl(temp, recordHashCode);
            }else {
                // Created on first need and reused for later calls on this instance.
                if(mPlayUrlHelperALi == null){
                    mPlayUrlHelperALi = new PlayUrlHelperALi();
                }
                mPlayUrlHelperALi.handlePlayUrl(url,widthSize,callback,recordHashCode);
            }
        }


    }

    @Override
    public void getPlayResVo(ResVo resVo, int definition, final IPlayUrlCallback callback, final int recordHashCode) {
        PlayerLogManager.getInstance().getPlayerLogRecord().getPlayResVoTime = TimeUtils.toMillis(Calendar.getInstance().getTime(), TimeUtils.DATE_FORMAT.get());

        PlayResRequest request = new PlayResRequest();
        request.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        // The requested definition is sent as the resource type.
        request.setResType(definition);
        // Uses getCurrentId, so the member ID is sent when present, otherwise the user ID.
        request.setUserId(ConfigManager.getUserBean().getCurrentId());
        request.setResCode(resVo.getCode());
        HttpClient.postJson(ConstantArg.getInstant().playres(null), request, new BeanCallback<PlayResResponse>(PlayResResponse.class) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors are written to the player log and passed on as a failed response with no
                // playres.
                PlayerLogManager.getInstance().getPlayerLogRecord().getPlayResVoError = e.getCause() + " " + e.getMessage();
                e.printStackTrace();
                callback.onPlayResVo(new PlayResResponse(-1, e.getMessage()), recordHashCode);
            }

            @Override
            public void onSuccess(PlayResResponse playResResponse) {
                callback.onPlayResVo(playResResponse, recordHashCode);

            }
        });
    }

}
