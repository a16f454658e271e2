// Stand-in for the Funshion TV SDK: the answer of a login.
package com.funshion.sdk.api.callback;

import com.funshion.sdk.api.GameAccount;

public interface IFunLoginCallback {
    void onLoginSuccess(GameAccount gameAccount);

    void onLoginFailed(int errCode, String errString);

    void onLoginCancel(int errCode);
}
