/*
 * Queries for history, collections, subscriptions and categories, each returning an ApiResult for
 * a request and timeout.
 */
package auth.service;

import app.model2.ApiResult;

public interface UserService {
    ApiResult getHistory(Object request, int timeout);
    ApiResult getCollect(Object request, int timeout);
    ApiResult getSubscribe(Object request, int timeout);
    ApiResult getCategory(Object request, int timeout);
}
