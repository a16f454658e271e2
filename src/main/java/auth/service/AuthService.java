/*
 * Contract for authorization, account and content calls. Most take an untyped request and a
 * timeout and return an ApiResult; submitUserInfo takes a VideoInfo instead.
 */
package auth.service;

import app.model2.ApiResult;
import app.model2.VideoInfo;

/**
 * @ClassName: AuthService
 * @Description: 鉴权服务
 */
public interface AuthService {
    ApiResult getAuthState(Object request, int timeout);
    ApiResult getPolicy(Object request, int timeout);
    ApiResult getAccountInfo(Object request, int timeout);
    ApiResult authDevice(Object request, int timeout);
    ApiResult getCaptcha(Object request, int timeout);
    ApiResult getSession(Object request, int timeout);
    ApiResult submitUserInfo(VideoInfo authenRes, int timeout);
    ApiResult getUserStatus(Object request, int timeout);

    ApiResult getVideoList(Object request, int timeout);
    /**
     * Unlike the others, this takes explicit video fields; AuthServiceImpl sends pageId as nums
     * and playType as videoType.
     */
    ApiResult getPlayUrl(String videoId, int pageId, String pageName, int timeout, int playType);
    ApiResult getOrderInfo(Object request, int timeout);


    ApiResult getRecommendInfo(Object request, int timeout);
}
