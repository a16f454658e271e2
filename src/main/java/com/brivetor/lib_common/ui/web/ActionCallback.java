/*
 * Relays the result of a native action to the loaded page by running a JavaScript function named
 * after the action and the outcome. Each callback logs the message and, when debug is set, toasts
 * it on the current activity. If a delegate is present, it then runs on<Action>Fail,
 * on<Action>Info or on<Action>Success with the message as one single-quoted argument.
 */
package com.brivetor.lib_common.ui.web;

import android.app.Activity;

import com.prisazo.libweb.delegate.EpgLogDelegate;
import com.prisazo.libweb.util.LogUtil;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.utils.ToastUtils;

public class ActionCallback implements ResultCallback {
    public static final String ACTION_USER = "User";
    public static final String ACTION_AUTH = "Auth";
    public static final String ACTION_PLAY_URL = "PlayUrl";
    public static final String ACTION_PAY = "Pay";
    public static String ACTION_ENTRUST = "Entrust";
    public static final String ACTION_LOGIN = "Login";
    private final EpgLogDelegate webCallback;
    private String action;
    private String TAG = "GenOnCallback";
    private boolean debug;

    public ActionCallback(String action, EpgLogDelegate webCallback) {
        LogUtil.d(TAG, "GenOnCallback: " + action);
        this.action = action;
        this.webCallback = webCallback;
    }

    private static void showToast(Activity activity, String info) {
        ToastUtils.showLayoutToast(activity, info);
    }

    // 转义后放入单引号包裹的JS字符串
    static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again; a'b becomes a\'b. A null value stays null, and String.format then
        // writes the text null.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void showMessage(String message) {
        // runOnUiThread lets this toast be triggered from any thread; with no current activity
        // nothing is shown.
        if (debug) {
            final Activity activity = ActivityListManager.getInstance().currentActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> showToast(activity, message));
            }
        }
    }

    @Override
    public void onFail(String msg) {
        String message = "onFail:mAction= " + action + " msg=" + msg;
        LogUtil.d(TAG, message);
        showMessage(message);
        if (webCallback != null) {
            // For action Pay and msg x, this runs onPayFail('x') in the page.
            webCallback.loadJavascript(String.format("on%sFail('%s')",action,escapeJs(msg)));
        }
    }

    @Override
    public void onInfo(String msg) {
        String message = "onInfo:mAction= " + action + " msg=" + msg;
        showMessage(message);
        LogUtil.d(TAG, message);
        if (webCallback != null) {
            webCallback.loadJavascript(String.format("on%sInfo('%s')",action,escapeJs(msg)));
        }
    }

    @Override
    public void onSuccess(String msg) {
        String message = "onSuccess:mAction= " + action + " msg=" + msg;
        LogUtil.d(TAG, message);
        showMessage(message);
        if (webCallback != null) {
            webCallback.loadJavascript(String.format("on%sSuccess('%s')",action,escapeJs(msg)));
        }
    }
}
