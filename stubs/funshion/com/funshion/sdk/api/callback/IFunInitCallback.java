// Stand-in for the Funshion TV SDK: the answer of funInit.
package com.funshion.sdk.api.callback;

public interface IFunInitCallback {
    void onInitSuccess(String msg);

    void onInitFailed(int code, String msg);
}
