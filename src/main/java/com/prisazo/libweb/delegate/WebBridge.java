package com.prisazo.libweb.delegate;

import android.app.Activity;

/**
 * Base of the objects a page reaches through addJavascriptInterface: holds the page's log/JS
 * channel (EpgLogDelegate) and tells WebViewDelegate how the back key is handled.
 */
public abstract class WebBridge {
    protected Activity activity;
    private EpgLogDelegate epgLogDelegate;
    private boolean interceptBackKey;
    private int extraGoBackCount;

    public WebBridge(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(EpgLogDelegate delegate) {
        epgLogDelegate = delegate;
    }

    public void setEpgLogDelegate(EpgLogDelegate delegate) {
        epgLogDelegate = delegate;
    }

    /** Where answers to the page's calls go (on&lt;Action&gt;Success/Fail/Info). */
    public EpgLogDelegate getJsListener() {
        return epgLogDelegate;
    }

    /** True: the back key goes to the page's onBackPressed(). */
    public boolean isInterceptBackKey() {
        return interceptBackKey;
    }

    public void setInterceptBackKey(boolean intercept) {
        interceptBackKey = intercept;
    }

    public boolean isExtraGoBack() {
        return extraGoBackCount > 0;
    }

    public int getExtraGoBackCount() {
        return extraGoBackCount;
    }

    public void release() {
        epgLogDelegate = null;
        activity = null;
    }
}
