package app.callback;

import app.model2.ApiResult;

/**
 * Answer of an SDK call (device registration, sign-in, authentication).
 */
public interface BaseDataCallback {
    void onResult(ApiResult result);
}
