/*
 * Three-way outcome callback; each outcome carries one message string.
 */
package com.brivetor.lib_common.ui.web;

public interface ResultCallback {
    void onFail(String msg);

    void onInfo(String msg);

    void onSuccess(String msg);
}
