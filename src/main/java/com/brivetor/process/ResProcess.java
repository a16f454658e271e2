/*
 * Requests artist details, an artist's resource list and a resource's info, each by filling a
 * request bean and handing it to HttpClient. getArtistResList and the first getResInfo read
 * project and node code from ConfigManager's current project bean, so that bean must be set first.
 * The first three methods send through HttpClient.request with the stored Context; the second
 * getResInfo overload takes its own path.
 */
package com.brivetor.process;

import android.content.Context;

import com.dr.iptv.msg.req.res.ArtistInfoRequest;
import com.dr.iptv.msg.req.res.ArtistResListRequest;
import com.dr.iptv.msg.req.res.ResInfoRequest;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.ConstantArg;

import com.brivetor.lib_common.constant.ConfigManager;

@Deprecated
public class ResProcess {
    private String TAG = ResProcess.class.getSimpleName();


    private Context mContext;
    public ResProcess(Context mContext){
        this.mContext=mContext;
    }

    /***
     * 获取艺人信息
     * @param code
     * @param bc
     */
    public void getArtistInfo(String code, BeanCallback bc){
        ArtistInfoRequest bean=new ArtistInfoRequest();
        bean.setArtistCode(code);
        // The last argument is false here and in the other HttpClient.request calls in this class,
        // so callers have no way to switch the loading flag on.
        HttpClient.request(mContext,ConstantArg.getInstant().artist_info(""),"",bean,bc,false);
    }

    /***
     * 获取艺人视频列表
     * @param artistCode
     * @param resType
     * @param userId
     * @param cur
     * @param pageSize
     * @param bc
     */
    public void getArtistResList(String artistCode,int resType,String userId,int cur,int pageSize,BeanCallback bc){
        ArtistResListRequest bean=new ArtistResListRequest();
        bean.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        bean.setProject(ConfigManager.getProjectBean().getProject());
        bean.setResType(resType);
        bean.setPageSize(pageSize);
        bean.setCur(cur);
        bean.setArtistCode(artistCode);
        bean.setUserId(userId);
        HttpClient.request(mContext,ConstantArg.getInstant().artist_reslist(""),"",bean,bc,false);
    }

    /***
     * 获取视频信息
     * @param code
     * @param type
     * @param userId
     * @param bc
     */
    public void getResInfo(String code,int type, String userId, BeanCallback bc){
        ResInfoRequest bean=new ResInfoRequest();
        bean.setProject(ConfigManager.getProjectBean().getProject());
        bean.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        bean.setResType(type);
        bean.setUserId(userId);
        bean.setResCode(code);
        HttpClient.request(mContext,ConstantArg.getInstant().get_info(""),"",bean,bc,false);
    }
    /**
     * Unlike the overload above, this one bypasses both ConfigManager and the Context. The caller
     * supplies project and node code, an album code is added, and the request is posted as JSON
     * via HttpClient.postJson.
     */
    public void getResInfo(String project,String nodeCode,String code,int type, String userId,String albumCode, BeanCallback bc){
        ResInfoRequest bean=new ResInfoRequest();
        bean.setProject(project);
        bean.setNodeCode(nodeCode);
        bean.setResType(type);
        bean.setUserId(userId);
        bean.setResCode(code);
        bean.setAlbumCode(albumCode);
        HttpClient.postJson(ConstantArg.getInstant().get_info(""),bean,bc);
    }
}
