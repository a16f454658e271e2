/*
 * Builds paged list requests, one for a menu code and one for a tag, and sends them through
 * HttpClient.request with the Context from the constructor. The boolean argument is passed to that
 * call unchanged. The menu list takes its project from ConfigManager's current project bean, so
 * that bean must be set before calling.
 */
package com.brivetor.process;

import android.content.Context;

import com.dr.iptv.msg.req.list.ListRequest;
import com.dr.iptv.msg.req.tag.TagResListRequest;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.ConstantArg;

import com.brivetor.lib_common.constant.ConfigManager;

@Deprecated
public class ListProcess {
    private String TAG = ListProcess.class.getSimpleName();

    private Context context;
    public ListProcess(Context context){
        this.context=context;
    }

    /**
     * Each getResList call replaces this field with a new request, so it only ever holds the most
     * recently built menu request.
     */
    private ListRequest bean;
    public void getResList(String code, String userId, int cur, int pageSize, BeanCallback bc,boolean isLoading){
       bean=new ListRequest();
        bean.setProject(ConfigManager.getProjectBean().getProject());
        bean.setCode(code);
        bean.setCur(cur);
        bean.setPageSize(pageSize);
        bean.setUserId(userId);
        HttpClient.request(this.context,ConstantArg.getInstant().menu_detail(""),"",bean,bc,isLoading);
    }

    public void getTagResList(String tagId, int cur, int pageSize,
                              String userId, String[] musicTypes,
                              BeanCallback bc,boolean isLoading){
        TagResListRequest bean=new TagResListRequest();
        bean.setMusicType(musicTypes);
        bean.setPageSize(pageSize);
        bean.setCur(cur);
        bean.setTagId(tagId);
        HttpClient.request(this.context,ConstantArg.getInstant().get_tag_list(""),"",bean,bc,isLoading);
    }
}
