/*
 * Requests a paged artist list of 50 per page, and a category list, from OperaListDataSource and
 * reports results to an IFamousView. Every data-source call and view callback is guarded against
 * null, so once clear() has nulled both fields, later requests do nothing. Category results are
 * fetched but dropped; only their failures reach the view.
 */
package com.brivetor.lib_common.presenter;

import android.content.Context;

import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.datasource.remote.OperaListDataSource;
import com.brivetor.lib_common.iview.IFamousView;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class FamousListPresenter {

    private IFamousView famousView;
    private OperaListDataSource dataSource;
    private static final int mPageSize = 50;

    public FamousListPresenter(OperaListDataSource dataSource, IFamousView famousView) {
        this.dataSource = dataSource;
        this.famousView = famousView;
    }

    public void getArtistList(Context context, String[] name, int cp) {

        if (dataSource != null) {
            // name and cp go straight to getArtistListDate along with the fixed page size of 50; a
            // success hands the ArtistListResponse to onArtistListResponse.
            dataSource.getArtistListDate(context, name, cp, mPageSize, new ResultCallback<ArtistListResponse>() {
                @Override
                public void onFailed(String msg) {
                    if (famousView != null) {
                        famousView.onFail(msg);
                    }
                }

                @Override
                public void onGetDataSuccess(ArtistListResponse operaCategoryResponse) {
                    if (famousView != null) {
                        famousView.onArtistListResponse(operaCategoryResponse);
                    }
                }
            });
        }
    }

    public void getCategory(Context context, String type) {
        if (dataSource != null) {
            dataSource.getOperaCategoryData(context, type, new ResultCallback<TagListResponse>() {
                @Override
                public void onFailed(String msg) {
                    if (famousView != null) {
                        famousView.onFail(msg);
                    }
                }

                @Override
                public void onGetDataSuccess(TagListResponse operaCategoryResponse) {
                    // 分类数据不做处理
                }
            });
        }

    }

    public void cancelCurrentRequest() {
        if (dataSource != null) {
            dataSource.cancel();
        }
    }

    /**
     * Unlike the other methods, this dereferences dataSource without a check, so it may be called
     * only while dataSource is still set, that is, once.
     */
    public void clear(){
        dataSource.cancel();
        famousView = null;
        dataSource = null;
    }
}
