/*
 * Sends media playlist requests: fetching the playable list, changing it, and adding resources
 * either singly or by code. Each method fills a request bean and calls HttpClient.request with the
 * constructor's Context and the caller's loading flag. Endpoints come from OkhttpsArg constants,
 * except in addRes, which uses ConstantArg. The list fetch reads project and node code from
 * ConfigManager's current project bean.
 */
package com.brivetor.process;

import android.content.Context;

import com.dr.iptv.msg.req.media.MediaAddResRequest;
import com.dr.iptv.msg.req.media.MediaAddRessRequest;
import com.dr.iptv.msg.req.media.MediaResListOptRequest;
import com.dr.iptv.msg.req.media.MediaResListRequest;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.process.constant.OkhttpsArg;

import com.brivetor.lib_common.constant.ConfigManager;

@Deprecated
public class MediaPlayerProcess {

    private String TAG = MediaPlayerProcess.class.getSimpleName();

    private Context mContext;
    public MediaPlayerProcess(Context mContext){
        this.mContext=mContext;
    }


    /***
     * 控制视频播放
     * @param op_type
     * @param sync
     * @param bc
     */
    @Deprecated
    public void controlMedia(String op_type, String sync, BeanCallback bc){}

    /***
     * 获取可播放的视频列表
     * @param mediaType
     * @param userId
     * @param cur
     * @param pageSize
     * @param bc
     */
    public void getMediaResList(int mediaType,String userId,int cur,int pageSize,BeanCallback bc,boolean loading){
        MediaResListRequest bean=new MediaResListRequest();
        bean.setCur(cur);
        bean.setProject(ConfigManager.getProjectBean().getProject());
        // Project and node code come from the globally configured project, not from arguments. The
        // list is therefore scoped to whatever project ConfigManager holds at the moment this
        // runs.
        bean.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        bean.setMediaType(mediaType);
        bean.setPageSize(pageSize);
        bean.setUserId(userId);
        HttpClient.request(mContext,OkhttpsArg.get_reslist,"",bean,bc,loading);
    }

    /***
     * 控制播放列表
     * @param resCode
     * @param mediaType
     * @param optType
     * @param userId
     * @param bc
     */
    public void optResList(String resCode,int mediaType,String optType,String userId,BeanCallback bc,boolean loading){
        MediaResListOptRequest bean=new MediaResListOptRequest();
        bean.setResCode(resCode);
        bean.setMediaType(mediaType);
        bean.setOptType(optType);
        bean.setUserId(userId);
        // optType is sent exactly as given. This request carries no project or node code, only
        // resource code, media type, operation and user.
        HttpClient.request(mContext,OkhttpsArg.opt_reslist,"",bean,bc,loading);
    }

    /***
     * 添加资源
     * @param resCode
     * @param mediaType
     * @param userId
     * @param bc
     */
    public void addRes(String resCode,int mediaType,String userId,BeanCallback bc,boolean loading){
        MediaAddResRequest bean=new MediaAddResRequest();
        bean.setUserId(userId);
        bean.setResCode(resCode);
        HttpClient.request(mContext,ConstantArg.getInstant().add_res(""),"",bean,bc,loading);
    }

    /**
     * 根据code添加到播放列表
     * @param code
     * @param project
     * @param type
     * @param page
     * @param rows
     * @param userId
     * @param bc
     */
    public void addRess(String code,String project,String type,int page,int rows,String userId,BeanCallback bc,boolean loading){
        MediaAddRessRequest bean=new MediaAddRessRequest();
        bean.setUserId(userId);
        bean.setProject(project);
        bean.setCode(code);
        // The type argument is stored as the request's node code. Project comes from the caller
        // here, not from ConfigManager.
        bean.setNodeCode(type);
        HttpClient.request(mContext,OkhttpsArg.add_res,"",bean,bc,loading);
    }
}
