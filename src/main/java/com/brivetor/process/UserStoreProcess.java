/*
 * Manages a user's favorites and play history: adding and deleting favorites, and paged listing of
 * both. Each method fills a request bean with the project from ConfigManager's current project
 * bean, plus node code in every method except delete. It then posts the bean as JSON to a
 * ConstantArg endpoint with the caller's callback. Add and delete use the id from
 * UserIdUtil.getCurrentId, while the two list methods take userId as an argument.
 */
package com.brivetor.process;

import android.text.TextUtils;

import com.dr.iptv.msg.req.user.play.PlayHisResListRequest;
import com.dr.iptv.msg.req.user.store.StoreAddRequest;
import com.dr.iptv.msg.req.user.store.StoreDelRequest;
import com.dr.iptv.msg.req.user.store.StoreResListRequest;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.constant.ConstantArg;
import com.brivetor.utils.CommonUtil;

import com.brivetor.lib_common.constant.ConfigManager;

public class UserStoreProcess {


    private String TAG = UserStoreProcess.class.getSimpleName();


    /***
     * 添加用户收藏资源
     * @param resCode 资源的code
     * @param resType 资源类型
     */
    public void addUserStore(String resCode,int resType,BeanCallback bc){
        StoreAddRequest addRequest=new StoreAddRequest();
        addRequest.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        addRequest.setProject(ConfigManager.getProjectBean().getProject());
        addRequest.setItem(ConfigManager.getProjectBean().getProjectItem());
        addRequest.setResType(resType);
        addRequest.setUserId(UserIdUtil.getCurrentId());
        addRequest.setResCode(resCode);
        // For a non-empty resCode, the request also carries a source type derived from resType
        // through CommonUtil.getDefaultInt, and the code itself as the source value. With a null
        // or empty code those two fields stay unset, while resCode is still sent as given.
        if (!TextUtils.isEmpty(resCode)) {
            addRequest.setSourceType(CommonUtil.getDefaultInt(resType));
            addRequest.setSourceValue(resCode);
        }

        HttpClient.postJson(ConstantArg.getInstant().store_add_res(""),addRequest,bc);
    }


    /***
     * 删除用户收藏资源
     * @param codes 都传递为数组
     * @param resType 资源类型
     * @param range 1: 全部，其他值时传codes
     */
    public void delUserStore(String[] codes,int resType,int range,BeanCallback<StoreDelResponse> bc){
        StoreDelRequest delRequest=new StoreDelRequest();
        delRequest.setProject(ConfigManager.getProjectBean().getProject());
        delRequest.setRange(range);
        // The parameter doc gives range 1 as "all", so codes are attached only for other ranges.
        // For example, range 1 with codes {"a"} sends no codes, while range 0 sends {"a"}.
        if(range!=1){
            delRequest.setCodes(codes);
        }
        delRequest.setResType(resType);
        delRequest.setUserId(UserIdUtil.getCurrentId());
        HttpClient.postJson(ConstantArg.getInstant().store_del_res(""),delRequest,bc);
    }

    /***
     * 获取用户播放记录
     * @param resType 资源类型
     * @param userId
     * @param cur
     * @param pageSize
     */
    public void getUserPlayHisResList(int resType, String userId, int cur, int pageSize,BeanCallback bc){
        PlayHisResListRequest bean=new PlayHisResListRequest();
        bean.setProject(ConfigManager.getProjectBean().getProject());
        bean.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        bean.setPageSize(pageSize);
        bean.setCur(cur);
        bean.setResType(resType);
        bean.setUserId(userId);
        // Posts to the same reslist endpoint as UserPlayProcess. Here page, size, resource type
        // and user come from the caller instead of fixed values.
        HttpClient.postJson(ConstantArg.getInstant().reslist(""),bean,bc);
    }

    /***
     *  获取用户收藏资源
     *  @param resType 资源类型
     */
    public void getUserStoreResList(int resType, String userId, int cur, int pageSize, BeanCallback<ResListResponse> bc){
        StoreResListRequest listRequest=new StoreResListRequest();
        listRequest.setNodeCode(ConfigManager.getProjectBean().getNodeCode());
        listRequest.setProject(ConfigManager.getProjectBean().getProject());
        listRequest.setCur(cur);
        listRequest.setPageSize(pageSize);
        listRequest.setResType(resType);
        listRequest.setUserId(userId);
        HttpClient.postJson(ConstantArg.getInstant().store_get_reslist(""),listRequest,bc);
    }
}
