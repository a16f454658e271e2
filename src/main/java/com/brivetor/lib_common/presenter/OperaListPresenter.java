/*
 * Drives the opera list screen through one OperaListDataSource: menu-based opera lists and
 * category tags go to the IOperaListView given at construction, while tag album lists go to an
 * ITagView passed in with each call. Both paged requests use a fixed page size of 120.
 * cancelCurrentRequest cancels in-flight work, whereas clear calls cleanDataSource.
 */
package com.brivetor.lib_common.presenter;

import android.content.Context;

import com.brivetor.lib_common.bean.response.AlbumListPBResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.datasource.remote.OperaListDataSource;
import com.brivetor.lib_common.iview.IOperaListView;
import com.brivetor.lib_common.iview.ITagView;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class OperaListPresenter {
    private final OperaListDataSource dataSource;
    private final IOperaListView operaListView;
    private final int mPageSize;

    public OperaListPresenter(OperaListDataSource dataSource, IOperaListView operaListView) {
        this.dataSource = dataSource;
        this.operaListView = operaListView;
        mPageSize = 120;
    }

    public void getOperaList(Context context, String id, int cp) {
        // The callback comes before id, cp and the page size in getOperaListData's argument order.
        dataSource.getOperaListData(context, new ResultCallback<MenuListResponse>() {
            @Override
            public void onFailed(String msg) {
                operaListView.onFail(msg);
            }

            @Override
            public void onGetDataSuccess(MenuListResponse operaResponse) {
                operaListView.onOperaListResponse(operaResponse);
            }
        }, id, cp, mPageSize);
    }

    public void getCategory(Context context, String type) {
        dataSource.getOperaCategoryData(context, type, new ResultCallback<TagListResponse>() {
            @Override
            public void onFailed(String msg) {
                operaListView.onFail(msg);
            }

            @Override
            public void onGetDataSuccess(TagListResponse operaCategoryResponse) {
                operaListView.onOperaCategoryResponse(operaCategoryResponse);
            }
        });
    }

    public void cancelCurrentRequest() {
        if (dataSource != null) {
            dataSource.cancel();
        }
    }

    /**
     * Neither field is nulled here, unlike in FamousListPresenter.clear, so later calls still
     * reach the data source.
     */
    public void clear() {
        dataSource.cleanDataSource();
    }

    //根据分类获取分类下的剧
    public void getTagAlbumListData(Context context, String topMenuId, int cp, final ITagView iTagView) {
        // The view comes from the caller rather than a field; a null view, or a null response on
        // success, means the result is silently dropped.
        dataSource.getTagAlbumListData(context, topMenuId, cp, mPageSize, new ResultCallback<AlbumListPBResponse>() {
            @Override
            public void onFailed(String msg) {
                if (iTagView != null) {
                    iTagView.onFail(msg);
                }

            }

            @Override
            public void onGetDataSuccess(AlbumListPBResponse response) {
                if (iTagView != null) {
                    if (response != null) {
                        iTagView.onTagListResponse(response);
                    }
                }
            }

        });
    }
}
