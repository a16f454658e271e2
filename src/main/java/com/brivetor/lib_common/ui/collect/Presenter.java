/*
 * Drives the collection screen. It loads the user's stored resources through IData and passes them
 * to the view, falls back to recommendations from TagProcess when the list is empty or the request
 * fails, and forwards deletions. The view is held weakly, so a pending callback does not keep it
 * alive. Each callback reads the reference again and skips the view once it is cleared. Deletions
 * and recommendations are also skipped while isActive is false.
 */
package com.brivetor.lib_common.ui.collect;

import com.brivetor.http.net.BeanCallback;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.brivetor.lib_common.bean.response.MenuListResponse;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_common.ui.collect.contract.CollectContract;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.TagProcess;


import java.lang.ref.WeakReference;

public class Presenter {

    private final CollectContract.IData mData;
    private final WeakReference<CollectContract.IView> mView;

    public Presenter(CollectContract.IView view, CollectContract.IData data){
        mData = data;
        mView = new WeakReference<>(view);
    }

    public void loadData(){
        String userId = UserIdUtil.getCurrentId();
        // Asks for page 1 with up to 100 items, and no later pages are fetched.
        mData.requestCollectData(1, 100,userId, new CollectContract.Callback<ResListResponse>() {
            @Override
            public void onSuccess(ResListResponse response) {
                // response, its listpb and its data list are used without null checks, so the data
                // source must give a filled response on success.
                if(response.getListpb().getDataList().size()>0){
                    // Unlike the other callbacks, this one does not check isActive.
                    if (mView.get() != null) {
                        mView.get().onGetCollectData(response);
                    }
                }else{
                    loadRecommendData();
                }
            }

            @Override
            public void onFail(ResListResponse response) {
                loadRecommendData();
            }
        });
    }

    public void delCollect(final String[] resCodes, final int type){
        String userId = UserIdUtil.getCurrentId();
        mData.requestDelCollect(resCodes, userId, type, new CollectContract.Callback<StoreDelResponse>() {
            @Override
            public void onSuccess(StoreDelResponse response) {
                if (mView.get() != null && mView.get().isActive()){
                    // The view gets back the codes and type it asked to delete, not anything read
                    // from the response.
                    mView.get().onDelCollect(resCodes, type);
                }
            }

            // On failure the view gets no call.
            @Override
            public void onFail(StoreDelResponse response) {

            }
        });
    }

    private void loadRecommendData(){
        // The tag comes from the project configuration. Only onSuccess is overridden, so errors go
        // to BeanCallback's own handling.
        new TagProcess().getTagMenuList(ConfigManager.getProjectBean().getTagIPRecommend(), new BeanCallback<MenuListResponse>(MenuListResponse.class) {
            @Override
            public void onSuccess(MenuListResponse response) {
                // A null response leaves the view without recommendations.
                if(response == null){
                    return;
                }

                if(mView.get() != null && mView.get().isActive()) {
                    mView.get().onGetRecommendData(response);
                }

            }
        });
    }
}
