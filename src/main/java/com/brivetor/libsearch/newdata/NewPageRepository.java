/*
 * Sends the page code as a JSON request to the new-page endpoint and passes the success or error
 * on to the caller's callback; with a null callback the result is ignored.
 */
package com.brivetor.libsearch.newdata;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.NewPageRequest;
import com.brivetor.lib_common.bean.response.OttNewPageResponse;

import app.common.ApiEndpoints;

public class NewPageRepository {

    /**
     * Private constructor; the class is used only through the static fetchPage.
     */
    private NewPageRepository(){}

    public static void fetchPage(String pageCode, BeanCallback<OttNewPageResponse> callback){
        NewPageRequest request = new NewPageRequest();
        request.pageCode = pageCode;
        HttpClient.postJson(ApiEndpoints.newPageUrl, request, new BeanCallback<OttNewPageResponse>(OttNewPageResponse.class) {
            @Override
            public void onSuccess(OttNewPageResponse response) {
                if (callback != null){
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                if (callback != null){
                    callback.onError(e);
                }
            }
        });
    }
}
