package contract;

import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;

/**
 * View of a category page: its tags, its menus, or an error.
 */
public interface CategoryView {
    void onTagsLoaded(TagListResponse response);

    void onMenusLoaded(MenuListResponse response);

    void onError(String message);
}
