/*
 * Sets up a WebView for a page that talks to the app through named JavaScript interfaces, and
 * passes activity lifecycle, key and back events into the page as script calls. The constructor
 * binds an EpgLogDelegate to the same view, gives it to the WebBridge, then clears cookies,
 * applies settings and registers clients; media and video bridges are attached later with their
 * setters. pageError is set by the client on load errors and worked out again from each received
 * title, and handleBackPressed uses it to decide whether the activity takes the back press.
 * destroy notifies the page, then clears and destroys the view before releasing the bridge.
 */
package com.prisazo.libweb.delegate;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisazo.libweb.util.LogUtil;

import java.lang.reflect.Field;

import jsbridge.VideoViewBridge;

public class WebViewDelegate {
    /**
     * Names under which the page reaches the bridge, audio and video objects, for example
     * window.AndroidAudio.
     */
    public static final String APP_INTERFACE = "AndroidAppWeb";
    public static final String WEB_INTERFACE = "AndroidWebView";
    public static final String VIDEO_INTERFACE = "AndroidVideo";
    public static final String AUDIO_INTERFACE = "AndroidAudio";

    private static final String TAG = "WebViewDelegate";

    /**
     * android web view
     */
    private WebView webView;
    /**
     * app-web 交互接口
     */
    private WebBridge callback;

    private EpgLogDelegate epgLogDelegate;
    private MediaDelegate mediaDelegate;
    private VideoViewBridge videoDelegate;
    private boolean pageError;// 页面错误
    /**
     * Default client: any reported load error marks the page as failed until the next title is
     * checked.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            pageError = true;

        }

    };

    public WebViewDelegate(WebView webView, WebBridge callback) {
        this.webView = webView;
        this.callback = callback;
        this.epgLogDelegate = EpgLogDelegate.getInstance();
        epgLogDelegate.setWebView(this.webView);
        if (this.callback != null) {
            callback.setCallback(epgLogDelegate);
        }
        this.initialize();
    }


    /**
     * Accepts cookies but removes all stored ones, so each session and each destroy starts with
     * none; on API 21+ the removal is asynchronous.
     */
    private void configureCookies() {
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cm.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    LogUtil.d(TAG, "removeAllCookies onReceiveValue: "+value);
                }
            });
        } else {
            cm.removeAllCookie();
        }
    }


    private void initialize() {
        configureCookies();
        this.setupWebView();
        this.configureSettings();
    }

    private void setupWebView() {
        configureSettings();
        webView.clearCache(true);
        // Removes these named interfaces so the page cannot reach them through the view.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setVerticalScrollbarOverlay(true);
        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setFocusable(true);
        webView.requestFocus();

        // During construction both delegates are still null, so these calls register nothing; the
        // public setters add the interfaces once delegates are given.
        setMediaDelegate(mediaDelegate);
        if(callback!=null){
            webView.addJavascriptInterface(callback, APP_INTERFACE);
        }

        setVideoDelegate(videoDelegate);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                checkErrorTitle(title);
            }
        });

    }

    /**
     * Follows private fields from WebView to a static config callback and sets its window manager
     * reference to wm; destroy passes null. If the callback object is null nothing changes, and a
     * missing field throws and is ignored.
     */
    private void injectWindowManager(WindowManager wm) {
        try {
            Field webViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class webViewCoreClazz = webViewCoreField.getType();
            Field browserFrameField = webViewCoreClazz.getDeclaredField("mBrowserFrame");
            Class browserFrameClazz = browserFrameField.getType();
            Field sConfigCallbackField = browserFrameClazz.getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
            Object sConfigCallbackObj = sConfigCallbackField.get(null);
            if (sConfigCallbackObj == null) {
                return;
            }
            Field mWindowManagerField = sConfigCallbackField.getType().getDeclaredField("mWindowManager");
            mWindowManagerField.setAccessible(true);
            mWindowManagerField.set(sConfigCallbackObj, wm);
        } catch (Exception e) {
            //do nothing
        }
    }

    private void configureSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Together with clearCache in setupWebView, every page load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSavePassword(false);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(false); //支持缩放，默认为true。
        webSettings.setDatabaseEnabled(false);

        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }


    public EpgLogDelegate getEpgLogDelegate() {
        return epgLogDelegate;
    }


    public void loadUrl(final String url) {
        if (TextUtils.isEmpty(url)) return;
        String cleanUrl = url.replace(" ", "");
        LogUtil.d(TAG, "goLinuxView:url= " + cleanUrl);
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(cleanUrl);
            }
        });

    }

    public boolean isPageError() {
        return pageError;
    }

    /**
     * Handles a back press: lets the page intercept it, otherwise navigates back in the web view history.
     *
     * @return true if back event was consumed.
     */
    public boolean handleBackPressed() {
        LogUtil.d(TAG, "onBackPressed: ");
        // When the bridge intercepts back, the page gets onBackPressed() and the press is
        // consumed. Otherwise a failed page returns false so the activity handles it.
        if(callback == null || !callback.isInterceptBackKey()) {
            if (pageError) return false;

            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                // Extra steps follow the first one; for example a count of 2 moves three entries
                // back in all.
                if (callback != null && callback.isExtraGoBack()&& webView.canGoBack()) {
                    int extraGoBackCount = callback.getExtraGoBackCount();
                    for (int i = 0; i < extraGoBackCount; i++) {
                        LogUtil.d(TAG, "onBackPressed: isExtraGoBack= "+extraGoBackCount);
                        webView.goBack();
                    }
                }
                return true;
            }
        }else{
            epgLogDelegate.loadJavascript("onBackPressed()");
            return true;
        }

        //回退到原生Activity
        return false;
    }

    /**
     * Sends onDestroy() first, then blanks the page and turns off script before destroying the
     * view. Clearing the log delegate's view afterward makes any later script call a no-op.
     */
    public void destroy() {
        epgLogDelegate.loadJavascript("onDestroy()");
        configureCookies();

        injectWindowManager(null);;

        if(webView!=null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            webView.getSettings().setJavaScriptEnabled(false);

            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);

            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            webView.freeMemory();
            webView.destroy();
            webView = null;
        }
        epgLogDelegate.clearWebView();
        if(callback!=null) {
            callback.release();
        }
    }


    public void handleKeyDown(KeyEvent event) {
        if (epgLogDelegate != null && null != event && event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            // Example: the back key, code 4, is sent as onKeyDown(4).
            epgLogDelegate.loadJavascript(String.format("onKeyDown(%d)", keyCode));
        }

    }

    /**
     * pauseTimers pauses timers for every WebView in the process, not just this one; resumeWebView
     * resumes them.
     */
    public void pauseWebView() {
        webView.onPause();
        epgLogDelegate.loadJavascript("onPause()");
        webView.pauseTimers();
    }

    /**
     * Every title resets the flag first, so a later page with a normal title clears an earlier
     * error. A title that matches one of the listed phrases, or contains error in any case, marks
     * the page failed.
     */
    public void checkErrorTitle(String title) {
        pageError = false;
        if (TextUtils.isEmpty(title)) return;
        if ("找不到网页".equals(title)
                || "网页无法打开".equals(title)
                || title.contains("无法")
                || title.contains("找不到")
                || title.toLowerCase().contains("error")) {
            pageError = true;
        }
    }

    public void restartWebView() {
        epgLogDelegate.loadJavascript("onRestart()");
    }

    public void resumeWebView() {
        webView.onResume();
        epgLogDelegate.loadJavascript("onResume()");
        webView.resumeTimers();
    }


    public void stopWebView() {
        epgLogDelegate.loadJavascript("onStop()");
    }


    public void notifyUserLeave() {
        epgLogDelegate.loadJavascript("onUserLeaveHint()");
    }

    /**
     * Forwards a key event to the page; on key down a back key is handled as a back press.
     *
     * @param event event.
     * @return true if the back press was consumed.
     */
    public boolean handleWebKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        LogUtil.d(TAG, "onWebKey: " + keyCode);

        // The client's result is not used; the event always goes on to the checks below.
        webViewClient.shouldOverrideKeyEvent(webView, event);
        // Only key-down events reach the page and the back handling; any other action returns
        // false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            handleKeyDown(event);
            if (com.prisazo.libweb.util.KeyCodeUtil.isBackKey(keyCode)) {
                return handleBackPressed();
            }
        }
        return false;
    }

    public void setMediaDelegate(MediaDelegate mediaDelegate) {
        this.mediaDelegate = mediaDelegate;
        if (mediaDelegate != null) {
            webView.addJavascriptInterface(mediaDelegate, AUDIO_INTERFACE);
        }
    }

    /**
     * The bridge keeps the delegate it was given in the constructor; this only changes the one
     * used for script calls here.
     */
    public void setEpgLogDelegate(EpgLogDelegate epgLogDelegate) {
        this.epgLogDelegate = epgLogDelegate;
    }

    public void setPageError(boolean pageError) {
        this.pageError = pageError;
    }

    public void setVideoDelegate(VideoViewBridge videoDelegate) {
        this.videoDelegate = videoDelegate;
        if (videoDelegate != null) {
            webView.addJavascriptInterface(videoDelegate, VIDEO_INTERFACE);
        }
    }

    /**
     * Null is ignored. A replacement client does not set pageError on load errors unless it calls
     * setPageError itself.
     */
    public void setWebViewClient(WebViewClient webViewClient) {
        if(webViewClient!=null) {
            this.webViewClient = webViewClient;
            webView.setWebViewClient(webViewClient);
        }
    }

}
