package com.brivetor.lib_common.data.repository;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.TagListRequest;
import com.brivetor.lib_common.bean.req.TagMenuListRequest;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.constant.ConstantHost;

/**
 * The tags of a tag type and the pages of a tag's menu on the server.
 */
public class MenuRepository {

    public void getTags(String tagType, BeanCallback<TagListResponse> callback) {
        HttpClient.postJson(ConstantHost.getInstant().tag_type_list(), new TagListRequest(tagType), callback);
    }

    public void getMenuList(String tagId, int cur, int pageSize, BeanCallback<MenuListResponse> callback) {
        TagMenuListRequest request = new TagMenuListRequest();
        request.setTagId(tagId);
        request.setCur(cur);
        request.setPageSize(pageSize);
        HttpClient.postJson(ConstantHost.getInstant().tag_menu_list(), request, callback);
    }
}
