/*
 * Playback-side queries for status, channels, user info, play info, orders and favorites, each
 * taking an untyped request and a timeout.
 */
package auth.service;

import app.model2.ApiResult;

/**
 * @ClassName: PlayService
 * @Description: 播放服务
 */
public interface PlayService {
    ApiResult getStatus(Object request, int timeout);

    ApiResult getChannel(Object request, int timeout);

    ApiResult getUserInfo(Object request, int timeout);

    ApiResult getPlayInfo(Object request, int timeout);

    ApiResult getOrder(Object request, int timeout);

    ApiResult getFavorite(Object request, int timeout);
}
