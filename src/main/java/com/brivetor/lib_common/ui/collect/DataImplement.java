/*
 * Fetches the collection screen's data and reports it through CollectContract callbacks: the
 * user's stored resources, deletion of stored resources and a recommendation page. Each request is
 * asynchronous. On every error path, the caller's onFail gets null, so it receives neither a
 * response nor the exception. The recommendation page is kept in this instance after its first
 * success and is served from memory from then on.
 */
package com.brivetor.lib_common.ui.collect;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.brivetor.lib_common.ui.collect.contract.CollectContract;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.UserStoreProcess;
import com.brivetor.process.constant.ConstantArg;


public class DataImplement implements CollectContract.IData {

    @Override
    public void requestCollectData(int pageIndex, int pageSize, String userId, final CollectContract.Callback<ResListResponse> callback) {
        // The user id comes from UserIdUtil at call time, not from the userId argument.
        new UserStoreProcess().getUserStoreResList(4, UserIdUtil.getCurrentId(), pageIndex, pageSize, new BeanCallback<ResListResponse>(ResListResponse.class) {
            @Override
            public void onError(Exception e) {
                // The base onError runs first, and then the caller is told of the failure.
                super.onError(e);
                callback.onFail(null);
            }

            @Override
            public void onSuccess(ResListResponse resListResponse) {
                callback.onSuccess(resListResponse);
            }
        });

    }

    @Override
    public void requestDelCollect(String[] resCodes, String userId, int type, final CollectContract.Callback<StoreDelResponse> callback) {
        // userId is not passed on, and type goes through unchanged to delUserStore.
        new UserStoreProcess().delUserStore(resCodes, 4, type, new BeanCallback<StoreDelResponse>(StoreDelResponse.class) {
            @Override
            public void onError(Exception e) {
                super.onError(e);
                callback.onFail(null);
            }

            @Override
            public void onSuccess(StoreDelResponse storeDelResponse) {
                callback.onSuccess(storeDelResponse);
            }
        });

    }

    /**
     * Null until the first successful page request. The cache is not keyed by tag, so a later call
     * with a different tag still gets the first page.
     */
    private PageResponse mPageResponse;

    @Override
    public void requestRecommendData(String tag, final CollectContract.Callback<PageResponse> callback) {
        // A cached page is delivered before this method returns, while the network path delivers
        // it later.
        if(mPageResponse!=null){
            callback.onSuccess(mPageResponse);
            return;
        }

        PageRequest request = new PageRequest();
        request.setCode(tag);

        HttpClient.postJson(ConstantArg.getInstant().page_get(""), request, new BeanCallback<PageResponse>(PageResponse.class) {
            @Override
            public void onError(Exception e) {
                super.onError(e);
                callback.onFail(null);
            }

            @Override
            public void onSuccess(PageResponse pageResp) {
                // Only a successful response is cached. After a failure the field stays null, so
                // the next call requests the page again.
                mPageResponse = pageResp;
                callback.onSuccess(pageResp);
            }
        });

    }
}
