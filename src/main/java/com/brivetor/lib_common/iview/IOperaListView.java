/*
 * View callbacks for an opera menu list, an opera category tag list, or a failure message.
 */
package com.brivetor.lib_common.iview;

import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;

public interface IOperaListView {
    void onOperaListResponse(MenuListResponse response);

    void onOperaCategoryResponse(TagListResponse response);

    void onFail(String message);
}
