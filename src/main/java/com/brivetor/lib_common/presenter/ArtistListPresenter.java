/*
 * Loads artist lists and tags through CategoryRemoteDataSource and reports the outcome to an
 * ArtistListView. Every result callback checks view for null, so answers that arrive after
 * destroy() are dropped. Once destroy() has cleared dataSource, reload and both load methods do
 * nothing.
 */
package com.brivetor.lib_common.presenter;

import android.content.Context;

import com.dr.iptv.msg.res.search.ArtistListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.datasource.remote.CategoryRemoteDataSource;

import contract.ArtistListView;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class ArtistListPresenter {
    /**
     * Page size sent to the data source on every loadArtists call, alongside the caller's page
     * number.
     */
    private static final int PAGE_SIZE = 50;
    private ArtistListView view;
    private CategoryRemoteDataSource dataSource;

    public ArtistListPresenter(CategoryRemoteDataSource dataSource, ArtistListView callback){
        this.dataSource = dataSource;
        this.view = callback;
    }

    public void reload(){
        if(dataSource != null){
            dataSource.reloadData();
        }
    }

    /**
     * Call at most once: dataSource is dereferenced before it is cleared, so a second call throws
     * NullPointerException.
     */
    public void destroy(){
        dataSource.cancel();
        view = null;
        dataSource = null;
    }

    /**
     * firstWords and page go to the data source unchanged. Success is delivered through
     * onArtistListLoaded, and failure passes its error text through onError.
     */
    public void loadArtists(Context context, String[] firstWords, int page){
        if(dataSource != null){
            dataSource.loadArtists(context, firstWords, page, PAGE_SIZE, new ResultCallback<ArtistListResponse>() {
                @Override
                public void onGetDataSuccess(ArtistListResponse artistListResponse) {
                    if(view != null){
                        view.onArtistListLoaded(artistListResponse);
                    }
                }

                @Override
                public void onFailed(String error) {
                    if(view != null){
                        view.onError(error);
                    }
                }
            });
        }
    }

    public void loadTags(Context context, String contCode){
        if(dataSource != null){
            dataSource.loadTags(context, contCode, new ResultCallback<TagListResponse>() {
                @Override
                public void onGetDataSuccess(TagListResponse tagListResponse) {
                    if(view != null){

                    }
                }

                @Override
                public void onFailed(String error) {
                    if(view != null){
                        view.onError(error);
                    }
                }
            });
        }
    }
}
