/*
 * Turns OnCallback results into strings of the form on<Action><Outcome>('<msg>') and passes them
 * to the h0 delegate's c method, with the action name fixed at construction. Each outcome also
 * sends a readable line to b_2.b and, when the debug flag is set, shows it as a toast on the
 * foreground activity.
 */
package com.brivetor.lib_common.ui.web;

import android.app.Activity;

import com.prisazo.libweb.a.h0;
import com.prisazo.libweb.d.b_2;
import com.brivetor.lib_common.application.ActivityListManager;

import com.brivetor.utils.ToastUtils;

public class GenOnCallback implements OnCallback {
    private String TAG = "GenOnCallback";
    /**
     * These names are meant to be passed as the action, so "Pay" yields strings such as
     * onPaySuccess(...).
     */
    public static String Entrust = "Entrust";
    public static final String LOGIN = "Login";
    public static final String AUTH = "Auth";
    public static final String USER = "User";
    public static final String PLAY_URL = "PlayUrl";
    public static final String PAY = "Pay";
    private final h0 mEpgLogDelegate;
    private String mAction;
    /**
     * Gate for toast; it starts false as a Java field default.
     */
    private boolean debug ;

    public GenOnCallback(String action, h0 mEpgLogDelegate) {
        b_2.b("GenOnCallback", "GenOnCallback: " + action);
        this.mAction = action;
        this.mEpgLogDelegate = mEpgLogDelegate;
    }

    /**
     * Toasts must be shown on the main thread, so this posts through runOnUiThread; it is skipped
     * when no activity is current.
     */
    private void toast(final String msg){
        if (!debug){
            return ;
        }
        final Activity ac = ActivityListManager.getInstance().currentActivity();
        if (ac != null){
            ac.runOnUiThread(() -> {
                ToastUtils.showLayoutToast(ac,msg);
            });
        }
    }

    @Override
    public void onInfo(String msg) {
        String logMsg = "onInfo:mAction= " + mAction + " msg=" + msg;
        toast(logMsg);
        b_2.b(TAG, logMsg);
        if (mEpgLogDelegate != null) {
            // The message goes through escapeJs before it is placed between single quotes. For
            // example, action "Login" and a message that escapeJs leaves unchanged, "ok", give
            // onLoginInfo('ok').
            mEpgLogDelegate.c(String.format("on%sInfo('%s')", mAction, ActionCallback.escapeJs(msg)));
        }
    }

    @Override
    public void onSuccess(String msg) {
        String logMsg = "onSuccess:mAction= " + mAction + " msg=" + msg;
        b_2.b(TAG, logMsg);
        toast(logMsg);
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.c(String.format("on%sSuccess('%s')", mAction, ActionCallback.escapeJs(msg)));
        }
    }

    @Override
    public void onFail(String msg) {
        String logMsg = "onFail:mAction= " + mAction + " msg=" + msg;
        b_2.b(TAG, logMsg);
        toast(logMsg);
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.c(String.format("on%sFail('%s')", mAction, ActionCallback.escapeJs(msg)));
        }
    }
}
