/*
 * Loads category tags, menus and tag album lists through CategoryRemoteDataSource. Tag and menu
 * results go to the CategoryView given at construction. Album lists go to a callback passed with
 * each call. Menus and album lists are both paged with one fixed size.
 */
package com.brivetor.lib_common.presenter;

import android.content.Context;

import com.brivetor.lib_common.bean.response.AlbumListPBResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.bean.response.TagListResponse;
import com.brivetor.lib_common.datasource.remote.CategoryRemoteDataSource;

import contract.AlbumListCallback;
import contract.CategoryView;

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback;

public class CategoryPresenter {
    private final CategoryRemoteDataSource dataSource;
    private final CategoryView callback;
    private final int pageSize;

    public CategoryPresenter(CategoryRemoteDataSource dataSource,
                             CategoryView callback){
        this.dataSource = dataSource;
        this.callback = callback;
        // Fixed at 120 items per page for both loadMenus and loadAlbumList.
        this.pageSize = 120;
    }

    /**
     * Unlike release() and the load methods, this tolerates a null data source.
     */
    public void retry(){
        if(dataSource != null){
            dataSource.reloadData();
        }
    }

    public void release(){
        dataSource.cancel();
    }

    /**
     * The view is called without a null check, so a null CategoryView given to the constructor
     * makes any answer throw.
     */
    public void loadTags(Context context, String contCode){
        dataSource.loadTags(context, contCode, new ResultCallback<TagListResponse>() {
            @Override
            public void onGetDataSuccess(TagListResponse tagListResponse) {
                callback.onTagsLoaded(tagListResponse);
            }

            @Override
            public void onFailed(String error) {
                callback.onError(error);
            }
        });
    }

    public void loadMenus(Context context, String contCode, int page){
        dataSource.loadMenus(context, new ResultCallback<MenuListResponse>() {
            @Override
            public void onGetDataSuccess(MenuListResponse menuListResponse) {
                callback.onMenusLoaded(menuListResponse);
            }

            @Override
            public void onFailed(String error) {
                callback.onError(error);
            }
        }, contCode, page, pageSize);
    }

    /**
     * Inside the anonymous callback, callback means this parameter, not the view field. A null
     * parameter drops both outcomes. A null response on success is also dropped, so the caller
     * then hears nothing at all.
     */
    public void loadAlbumList(Context context, String menuCode, int page, AlbumListCallback callback){
            dataSource.loadTagAlbumList(context, menuCode, page, pageSize, new ResultCallback<AlbumListPBResponse>() {
            @Override
            public void onGetDataSuccess(AlbumListPBResponse albumListResponse) {
                if(callback == null){
                    return;
                }
                if(albumListResponse != null){
                    callback.onSuccess(albumListResponse);
                }
            }

            @Override
            public void onFailed(String error) {
                if(callback != null){
                    callback.onError(error);
                }
            }
        });
    }
}
