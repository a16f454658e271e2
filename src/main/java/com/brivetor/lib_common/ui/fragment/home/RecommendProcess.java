/*
 * Builds requests for the recommendation service on the ROP host: recommended albums for a user,
 * one page of recommended resources for a user, and one page of resources similar to a given
 * resource code. Each method fills a request object and passes it to HttpClient.request with the
 * endpoint path and the caller's callback. The similar-resource call passes false as the last
 * argument, while the other two pass true.
 */
package com.brivetor.lib_common.ui.fragment.home;

import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.process.constant.CommonHost;

import com.google.gson.Gson;
import com.brivetor.lib_common.bean.req.RecommendRequest;
import com.brivetor.lib_common.bean.req.SimilarRequest;


public class RecommendProcess {
    private static final String TAG = "RecommendProcess";
    /**
     * No paging fields are set, so cur and pageSize keep the request object's defaults.
     */
    public void recommendAlbum(String project, String userId, BeanCallback call) {
        RecommendRequest request = new RecommendRequest();
        request.project = project;
        request.userId = userId;
        HttpClient.request(null,CommonHost.HOST_ROP + "recommand/album", "", request, call, true);
    }

    /**
     * cur and pageSize go through unchanged, so the caller picks the page numbering.
     */
    public void recommendRes(String project, String userId, int cur, int pageSize, BeanCallback call) {
        RecommendRequest request = new RecommendRequest();
        request.cur = cur;
        request.pageSize = pageSize;
        request.project = project;
        request.userId = userId;
        HttpClient.request(null,CommonHost.HOST_ROP + "recommand/res", "", request, call, true);
    }

    public void similarRes(String project, String resCode, int cur, int pageSize, BeanCallback call) {
        SimilarRequest request = new SimilarRequest();
        request.cur = cur;
        request.pageSize = pageSize;
        request.project = project;
        request.resCode = resCode;
        new Gson().toJson(request);
        HttpClient.request(null,CommonHost.HOST_ROP + "similar/res", "", request, call, false);
    }
}
