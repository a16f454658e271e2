/*
 * Supplies the collection screen's data by implementing the ResourceApi contract over HTTP and the
 * user-store process. Each method adapts a BeanCallback result to the caller's ResultCallback. On
 * success it passes the response through; on error it runs the base error handling and then calls
 * onFail with null. Page data is requested once per instance and then kept in a field, while
 * resource lists and deletions go to the network on every call.
 */
package com.brivetor.lib_common.ui.collect;

import com.dr.iptv.msg.res.page.PageResponse;
import com.dr.iptv.msg.res.res.ResListResponse;
import com.dr.iptv.msg.res.user.store.StoreDelResponse;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.PageRequest;
import com.brivetor.lib_common.utils.UserIdUtil;
import com.brivetor.process.UserStoreProcess;
import com.brivetor.process.constant.ConstantArg;

import contract.ApiContract;

public class CollectDataSource implements ApiContract.ResourceApi {

    /**
     * Holds the first successful page response for the life of this instance; it is never reset,
     * so later calls with a different pageCode still receive this page.
     */
    private PageResponse cachedPage;

    @Override
    public void loadPageData(String pageCode, final ApiContract.ResultCallback<PageResponse> callback) {

        // page data is fetched once and then served from the cache
        if (cachedPage != null) {
            callback.onSuccess(cachedPage);
            return;
        }

        PageRequest request = new PageRequest();
        request.setCode(pageCode);
        // Posts the request as JSON to the page endpoint; the cache is filled only on success, so
        // after a failed load it stays null and the next call tries the network again.
        HttpClient.postJson(ConstantArg.getInstant().page_get(""), request, new BeanCallback<PageResponse>(PageResponse.class) {
            @Override
            public void onSuccess(final PageResponse pageResponse) {
                cachedPage = pageResponse;

                callback.onSuccess(pageResponse);
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // An error carries no response object, so the caller receives null here and must
                // not read fields from it.
                callback.onFail(null);
            }
        });

    }

    @Override
    public void loadResources(int pageNum, int pageSize, String extra, final ApiContract.ResultCallback<ResListResponse> callback) {
        // Store type 4 is used both here and in deleteStoreItems; the extra argument is ignored
        // and the current user id is read directly instead.
        new UserStoreProcess().getUserStoreResList(4, UserIdUtil.getCurrentId(), pageNum, pageSize,
                new BeanCallback<ResListResponse>(ResListResponse.class) {
                    @Override
                    public void onSuccess(ResListResponse storeListResponse) {
                        callback.onSuccess(storeListResponse);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        callback.onFail(null);
                    }
                });
    }

    @Override
    public void deleteStoreItems(String[] ids, String extra, int resourceType, final ApiContract.ResultCallback<StoreDelResponse> callback) {

        // The ids and resourceType are forwarded unchanged; the extra argument is not used by this
        // call.
        new UserStoreProcess().delUserStore(ids, 4, resourceType,
                new BeanCallback<StoreDelResponse>(StoreDelResponse.class) {
                    @Override
                    public void onSuccess(StoreDelResponse resource) {
                        callback.onSuccess(resource);
                    }

                    @Override
                    public void onError(Exception e) {
                        super.onError(e);
                        callback.onFail(null);
                    }
                });
    }
}
