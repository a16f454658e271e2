package com.brivetor.lib_common.callback;

import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;

/**
 * A tag list screen of MenuPresenter: its tags, each page of a tag's menu and a failure.
 */
public interface LoadMoreCallback {
    void onTagListLoaded(TagListResponse tagListResponse);

    void onMenuListLoaded(MenuListResponse menuListResponse);

    void onError(String error);
}
