package app.callback;

import app.model2.ApiResult;

/**
 * Answer of SdkManager.startLogin.
 */
public interface LoginCallback {
    void onResult(ApiResult result);
}
