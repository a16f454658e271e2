/*
 * Coordinates loading and deleting the user's collection for a MenuView, with the data source
 * doing the fetching. Loading asks for the first 100 items. When that fails or returns an empty
 * list, it falls back to loading a recommended tag menu instead. Results reach the view only
 * through a weak reference and are dropped once the view is gone. Menu and delete results are also
 * dropped when the view reports it is inactive.
 */
package com.brivetor.lib_common.ui.collect;

import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.TagProcess;

import java.lang.ref.WeakReference;

import com.brivetor.lib_common.constant.ConfigManager;
import contract.ApiContract;

public class CollectPresenter {
    private final ApiContract.ResourceApi dataSource;
    /**
     * Weak so that the presenter does not keep a closed screen alive; every callback reads it
     * again before use.
     */
    private final WeakReference<ApiContract.MenuView> viewRef;

    public CollectPresenter(ApiContract.MenuView view, ApiContract.ResourceApi dataSource) {
        this.dataSource = dataSource;
        viewRef = new WeakReference<>(view);
    }


    private void loadTagRecommend() {
        //推荐题材Id
        new TagProcess().getTagMenuList(ConfigManager.getProjectBean().getTagIPRecommend(),
                new BeanCallback<MenuListResponse>(MenuListResponse.class) {

                    @Override
                    public void onSuccess(MenuListResponse menuListResponse) {
                        if (menuListResponse == null) {
                            return;
                        }
                        if (viewRef.get() == null || !viewRef.get().isActive())
                            return;

                        viewRef.get().onMenuLoaded(menuListResponse);
                    }
                });
    }

    public void deleteCollect(final String[] ids, final int resourceType) {
        // The current user id is passed as the extra argument; on success the view is told which
        // ids to remove, and a failure leaves the view unchanged.
        dataSource.deleteStoreItems(ids, UserIdUtil.getCurrentId(), resourceType, new ApiContract.ResultCallback<StoreDelResponse>() {
            @Override
            public void onSuccess(StoreDelResponse resource) {
                if (viewRef.get() == null || !viewRef.get().isActive()) return;
                viewRef.get().onItemsRemoved(ids, resourceType);
            }

            @Override
            public void onFail(StoreDelResponse resource) {

            }
        });

    }

    public void loadCollect() {
        String currentUserId = UserIdUtil.getCurrentId();

        // Requests page 1 with a page size of 100.
        dataSource.loadResources(1, 100, currentUserId, new ApiContract.ResultCallback<ResListResponse>() {
            @Override
            public void onSuccess(ResListResponse resource) {
                // Example: an empty data list falls through to loadTagRecommend, so the view
                // receives a menu instead of resources; unlike the other callbacks, this one does
                // not check isActive.
                if (resource.getListpb().getDataList().size() > 0) {
                    if (viewRef.get() != null) viewRef.get().onResourcesLoaded(resource);
                } else {
                    loadTagRecommend();
                }

            }

            @Override
            public void onFail(ResListResponse resource) {
                loadTagRecommend();
            }
        });

    }


}
