/*
 * Contract for home-screen data: section list, tags for a project, artists filtered by genres with
 * paging, and menus for a project and category. Each result arrives through a typed
 * ResultCallback, and cancel is declared for stopping outstanding work.
 */
package com.brivetor.lib_common.datasource;

import android.content.Context;

import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.brivetor.lib_common.bean.GetSectListResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public interface HomeDataSource {
    void loadSectList(Context context, ResultCallback<GetSectListResponse> resultCallback);
    void loadTags(final Context context, final String project, final ResultCallback<TagListResponse> resultCallback);
    void loadArtists(final Context context, final String[] genre, final int cur, final int pageSize, final ResultCallback<ArtistListResponse> resultCallback);
    /**
     * Unlike the other methods, the callback here comes before the project, catId and from
     * arguments, so implementations and callers must follow this order.
     */
    void loadMenus(final Context context, final ResultCallback<MenuListResponse> resultCallback, String project, int catId, int from);
    void cancel();
}
