package com.brivetor.lib_common.ui.fragment.home;

import com.google.gson.Gson;
import com.brivetor.lib_common.bean.req.RecommendRequest;
import com.brivetor.lib_common.bean.req.SimilarRequest;

import d.a.b.b.a;
import d.a.b.b.b_2;

/**
 * Each call posts to a fixed host and port. The final flag passed to the request helper is true
 * for both recommend calls and false for similar.
 */
public class RecommendProcess {
    private static final String TAG = "RecommendProcess";
    public void recommendAlbum(String project, String userId, b_2 call) {
        RecommendRequest request = new RecommendRequest();
        request.project = project;
        request.userId = userId;
        // Only project and userId are set, so the paging fields keep their defaults.
        a.a(null,"http://203.0.113.10:25603/API_ROP/" + "recommand/album", "", request, call, true);
    }

    /**
     * cur and pageSize select the page of recommended resources.
     */
    public void recommendRes(String project, String userId, int cur, int pageSize, b_2 call) {
        RecommendRequest request = new RecommendRequest();
        request.cur = cur;
        request.pageSize = pageSize;
        request.project = project;
        request.userId = userId;
        a.a(null,"http://203.0.113.10:25603/API_ROP/recommand/res", "", request, call, true);
    }

    public void similarRes(String project, String resCode, int cur, int pageSize, b_2 call) {
        SimilarRequest request = new SimilarRequest();
        request.cur = cur;
        request.pageSize = pageSize;
        request.project = project;
        request.resCode = resCode;
        new Gson().toJson(request);
        a.a(null,"http://203.0.113.10:25603/API_ROP/similar/res", "", request, call, false);
    }
}
