/*
 * Fetches a project's tag types and, for a tag id, menu lists from two different endpoints. Each
 * method wraps its argument in a request bean and hands it to HttpClient.postJson with a typed
 * callback. Replies therefore arrive already bound to TagListResponse or MenuListResponse.
 */
package com.brivetor.process;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.TagListRequest;
import com.brivetor.lib_common.bean.req.TagMenuListRequest;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;

import com.brivetor.lib_common.constant.ConstantHost;

/**
 * Endpoints come from ConstantHost, not ConstantArg. Every call posts JSON without a Context.
 */
public class TagProcess {

    /***
     *  获取Tag类型
     */
    public void  getTagList(String projectId, BeanCallback<TagListResponse> bc){
        TagListRequest bean=new TagListRequest(projectId);
        HttpClient.postJson(ConstantHost.getInstant().tag_type_list(), bean, bc);
    }


    public void getTagMenuList(String tagId,BeanCallback<MenuListResponse> bc){
        TagMenuListRequest bean=new TagMenuListRequest();
        bean.setTagId(tagId);
        HttpClient.postJson(ConstantHost.getInstant().tag_menu_list(), bean, bc);
    }

    /***
     *  获取随机菜单信息
     *  @param tagId
     */
    public void getTagMenuRandList(String tagId, BeanCallback<MenuListResponse> bc){
        // This method and getTagMenuList build identical requests and differ only in the
        // ConstantHost endpoint, so a given tag id yields the same bean for both.
        TagMenuListRequest bean=new TagMenuListRequest();
        bean.setTagId(tagId);
        HttpClient.postJson(ConstantHost.getInstant().tag_menu_rand_list(), bean, bc);
    }
}
