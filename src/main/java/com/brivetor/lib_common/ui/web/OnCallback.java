/*
 * Listener with three outcomes: intermediate info, success with a result, or failure.
 */
package com.brivetor.lib_common.ui.web;

public interface OnCallback {
    void onInfo(String msg);

    void onSuccess(String result);

    void onFail(String msg);
}
