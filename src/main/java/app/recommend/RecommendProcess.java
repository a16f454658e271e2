/*
 * Builds request beans for album, paged-resource and similar-resource recommendations and passes
 * each, with the caller's BeanCallback, to HttpClient.request on a path under CommonHost.HOST_ROP;
 * the methods keep no shared state, so they can be called in any order.
 */
package app.recommend;

import com.google.gson.Gson;
import com.brivetor.http.net.BeanCallback;
import com.brivetor.http.net.HttpClient;
import com.brivetor.lib_common.bean.req.RecommendRequest;
import com.brivetor.lib_common.bean.req.SimilarRequest;
import com.brivetor.process.constant.CommonHost;

public class RecommendProcess {
    private static final String TAG = "RecommendProcess";

    /**
     * 请求推荐专辑
     */
    public void recommendAlbum(String project, String userId, BeanCallback callback) {
        RecommendRequest request = new RecommendRequest();
        request.project = project;
        request.userId = userId;
        // Only project and userId are set here, so cur and pageSize keep whatever defaults
        // RecommendRequest gives them.
        HttpClient.request(null, CommonHost.HOST_ROP + "recommand/album", "", request, callback, true);
    }

    /**
     * 分页请求推荐资源
     */
    public void recommendResources(String project, String userId, int cur, int pageSize, BeanCallback callback) {
        RecommendRequest request = new RecommendRequest();
        request.cur = cur;
        request.pageSize = pageSize;
        request.project = project;
        request.userId = userId;
        // Reuses the album call's bean type but also forwards cur and pageSize unchecked, and
        // targets the res path instead of album.
        HttpClient.request(null, CommonHost.HOST_ROP + "recommand/res", "", request, callback, true);
    }

    /**
     * 相似推荐
     */
    public void similarResources(String project, String resCode, int cur, int pageSize, BeanCallback callback) {
        SimilarRequest request = new SimilarRequest();
        request.cur = cur;
        request.pageSize = pageSize;
        request.project = project;
        request.resCode = resCode;
        Gson gson = new Gson();
        String c = gson.toJson(request);
        // Unlike the other two calls, this passes false as the final argument and sends a
        // SimilarRequest keyed by resCode instead of userId.
        HttpClient.request(null, CommonHost.HOST_ROP + "similar/res", "", request, callback, false);
    }
}
