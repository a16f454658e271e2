/*
 * Wraps video-service actions. For play info and play auth, AliVcUtil.get turns an action name and
 * a video id into a request string, which HttpClient.get sends with the stored Context and reports
 * through the callback. The Context given to the constructor is used for every such call. The
 * checked exceptions declared by AliVcUtil.get are passed on to the caller, not caught here.
 */
package com.brivetor.process;

import android.content.Context;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.utils.AliVcUtil;
import com.brivetor.process.vo.UpdateVideoInfoRequest;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

@Deprecated
public class AliVideoPlayProcess {
    private Context context;

    public AliVideoPlayProcess(Context context) {
        this.context = context;
    }

    /***
     * 删除视频
     * @param VideoIds
     * @param UserId
     * @param bc
     */
    public void deleteVideo(String VideoIds,String UserId,BeanCallback bc){}

    /**
     * 获取视频信息
     *
     * @param VideoId
     * @param ResultType
     * @param bc
     */
    public void getVideoInfo(String VideoId,String ResultType,BeanCallback bc) throws NoSuchAlgorithmException, InvalidKeyException, UnsupportedEncodingException {
        String actionName= "GetVideoInfo";
        String params=new AliVcUtil().get(actionName,VideoId);
    }

    /**
     * 获取播放地址
     *
     * @param VideoId
     * @param bc
     */
    public void getPlayInfo(String VideoId,BeanCallback bc) throws NoSuchAlgorithmException, InvalidKeyException, UnsupportedEncodingException {
        //参数设置
        AliVcUtil aliVcUtil=new AliVcUtil();
        // The action name selects which operation AliVcUtil builds the request for. GetPlayInfo
        // and GetVideoPlayAuth follow the same path and differ only in this string.
        String actionName="GetPlayInfo";
        String params=aliVcUtil.get(actionName,VideoId);
        HttpClient.get(context,params,bc);
    }

    /**
     * 获取视频列表
     *
     * @param VideoId
     * @param UserId
     * @param bc
     */
    public void getVideoList(String VideoId,String UserId,BeanCallback bc){}

    /**
     * 获取视频播放凭证
     *
     * @param VideoId
     * @param bc
     */
    public void getVideoPlayAuth(String VideoId,BeanCallback bc) throws NoSuchAlgorithmException, InvalidKeyException, UnsupportedEncodingException {
        //参数设置
        AliVcUtil aliVcUtil=new AliVcUtil();
        String actionName="GetVideoPlayAuth";
        String params=aliVcUtil.get(actionName, VideoId);
        // The string returned by AliVcUtil.get goes to HttpClient.get unchanged, so all parameter
        // building is done before this call.
        HttpClient.get(context,params,bc);
    }

    /**
     * 更新视频信息
     *
     * @param updateVideoInfo
     * @param bc
     */
    public void updateVideoInfo(UpdateVideoInfoRequest updateVideoInfo, String VideoId, String Description, BeanCallback bc){}
}
