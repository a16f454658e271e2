package com.brivetor.lib_common.ui.epg;

import android.view.KeyEvent;
import android.webkit.WebView;

/** Hands EPGWebviewActivity's keys to its page; back may step back in the page's history first. */
final class KeyEventHandler {

    static boolean dispatch(WebView webView, KeyEvent event) {
        return webView.dispatchKeyEvent(event);
    }

    static boolean dispatch(WebView webView, KeyEvent event, boolean historyBack) {
        if (historyBack && event.getKeyCode() == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                webView.goBack();
            }
            return true;
        }
        return dispatch(webView, event);
    }
}
