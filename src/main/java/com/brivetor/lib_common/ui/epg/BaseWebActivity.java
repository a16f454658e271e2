/*
 * Base activity that hosts a page in a WebView. onCreate binds the views, then init builds the web
 * delegate, the JavaScript bridges, the audio and video delegates and a WebViewClient. It then
 * asks the subclass for its data and loads the URL on the UI thread. getHostUrl picks the default
 * host or a decoded KEY_HOST extra and passes it, with the intent's other extras and query
 * parameters, through buildUrl. A page error recorded by the client shows an error view whose
 * retry reloads and clears history. Lifecycle callbacks are forwarded to the web delegate, and a
 * key sequence opens a test entry screen.
 */
package com.brivetor.lib_common.ui.epg;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.prisazo.libweb.delegate.EpgLogDelegate;
import com.prisazo.libweb.delegate.MediaDelegate;
import com.prisazo.libweb.delegate.VideoViewDelegate;
import com.prisazo.libweb.delegate.WebBridge;
import com.prisazo.libweb.delegate.WebViewDelegate;
import com.prisazo.libweb.util.LogUtil;
import com.prisazo.libweb.util.MacAddressUtil;
import com.prisazo.libweb.util.PreferenceStore;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.broadcast_receiver.HomeWatcherReceiver;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.ui.activity.TestEnterActivity;
import com.brivetor.lib_common.ui.web.PayDelegateHolder;
import com.brivetor.lib_common.utils.TestUtil;
import com.brivetor.utils.LogUtils2;
import com.brivetor.lib_common.constant.ConfigManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Set;

public abstract class BaseWebActivity extends BaseActivity {

    private static final String TAG = "BaseWebActivity";
    /**
     * Message code that ToastHandler turns into a toast showing the message's String obj.
     */
    protected static final int MSG_TOAST = 1;

    /**
     * Query key prefixes. buildUrl sets each one only while it checks and appends that key, and
     * resets it to null afterwards.
     */
    private String accessIdKey;
    private String contentIdKey;
    private String stbNameKey;
    private String typeKey;
    private String userIdKey;

    protected EpgLogDelegate jsDelegate;
    protected AppJsBridgeDelegate bridge;
    protected WebViewDelegate webDelegate;
    protected WebView webView;

    private View errorView;
    private VideoView videoView;
    /**
     * Set by retryLoad so that the next successful page finish clears the WebView history and
     * cache, once.
     */
    private boolean needReload;
    private HomeWatcherReceiver mHomeKeyReceiver;
    /**
     * Watches key events for a sequence that opens the test entry screen; see dispatchKeyEvent.
     */
    private TestUtil keySequenceDetector = new TestUtil();

    /**
     * Listens for ACTION_CLOSE_SYSTEM_DIALOGS, which the system sends when the home key is
     * pressed; onDestroy unregisters the receiver.
     */
    private void registerHomeWatcher() {
        mHomeKeyReceiver = new HomeWatcherReceiver();
        final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mHomeKeyReceiver, homeFilter);
    }

    /**
     * The last URL built by loadUrl, including the appended query parameters.
     */
    private String hostUrl;

    private TextView textView;
    private RelativeLayout rootLayout;
    private ProgressBar progressBar;

    /**
     * Must run after setContentView with act_web and before init, which uses webView, textView,
     * rootLayout and progressBar.
     */
    private void bindViews() {
        videoView
                = findViewById(R.id.video_view);
        webView = findViewById(R.id.web_view);
        textView = findViewById(R.id.text_view);
        rootLayout = findViewById(R.id.rootView);
        progressBar = findViewById(R.id.pb_null);
    }

    private void loadUrl() {
        hostUrl = getHostUrl();
        try {
            // Exceptions from the delegate are logged and swallowed, so a failed load does not
            // crash the activity.
            webDelegate.loadUrl(hostUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRetryClicked(View view) {
        retryLoad();
    }

    private void showErrorView() {
        // The root layout is passed only for layout params (attach is false); addView then appends
        // the view after the other children, so it is drawn on top.
        errorView = LayoutInflater.from(this).inflate(R.layout.act_error, getRootLayout(), false);
        rootLayout.addView(errorView);

        // Focus moves to the refresh button so it receives the next confirm key press.
        View viewById = findViewById(R.id.text_view_refresh);
        viewById.requestFocus();
        viewById.setOnClickListener(this::onRetryClicked);
    }

    /**
     * Marks the next page finish to clear history and queues the load, then removes the error view
     * and returns focus to the WebView.
     */
    protected void retryLoad() {
        needReload = true;
        postLoadUrl();
        rootLayout.removeView(errorView);
        errorView = null;
        webView.requestFocus();
    }

    /**
     * Hook for subclasses: returning true consumes the URL so the WebView does not load it.
     */
    protected boolean shouldInterceptUrl(String url) {
        return false;
    }

    @Override
    protected boolean isFocusTrackingEnabled() {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On a match, logging is switched on in preferences and the test screen opens with this
        // activity's extras. The event still goes on to the normal dispatch.
        if (keySequenceDetector != null && keySequenceDetector.dispatchKeyEvent(event)) {
            LogUtil.d(TAG, "dispatchKeyEvent: MYLOG_SWITCH=true");
            PreferenceStore.putBoolean(this, "MYLOG_SWITCH", true);

            Intent intent = new Intent(this, TestEnterActivity.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Called from onCreate after bindViews. It ends with onInitData and only then postLoadUrl, so
     * subclass data is ready before getHostUrl runs.
     */
    public void init() {
        LogUtil.d(TAG, "init: ");
        registerHomeWatcher();

        bridge = new AppJsBridgeDelegate(this);
        webDelegate = new WebViewDelegate(webView, bridge);
        jsDelegate = webDelegate.getEpgLogDelegate();
        // 创建音频控制器
        MediaDelegate audioDelegate = createAudioDelegate();
        audioDelegate.setListener(jsDelegate);
        webDelegate.setMediaDelegate(audioDelegate);

        // The same log delegate receives events from the audio and video delegates, the global
        // logger and both exposed bridges.
        LogUtil.setEpgLogDelegate(jsDelegate);
        WebBridge jsBridge = new AppJsBridgeDelegate(this);
        jsBridge.setEpgLogDelegate(jsDelegate);

        AppJsBridgeDelegate diyBridge = new AppJsBridgeDelegate(this);
        diyBridge.setEpgLogDelegate(jsDelegate);
        // Two separate bridge objects are exposed, as dr_android and AndroidWebView. The bridge
        // field created above goes only to the WebViewDelegate.
        webView.addJavascriptInterface(diyBridge, "dr_android");
        webView.addJavascriptInterface(jsBridge, "AndroidWebView");

        // 创建视频控制器
        VideoViewDelegate delegate = createVideoDelegate();
        delegate.setListener(jsDelegate);
        webDelegate.setVideoDelegate(delegate);

        WebViewClient webViewClient = new WebViewClient() {


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d(TAG, "onPageFinished: " + url);
                // Forces a white page background after every load, before the error check.
                String js
                        = "javascript:" + "(function() { document.body.style.backgroundColor = 'white'; })()";
                view.evaluateJavascript(js, null);
                if (webDelegate.isPageError()) {
                    showErrorView();
                } else {
                    if (needReload) {
                        needReload = false;
                        webView.clearHistory();

                        //手动把历史浏览记录清除
                        webView.clearCache(true);
                    }
                    progressBar.setVisibility(View.INVISIBLE);

                    // textView is shown only until the first successful load. hideScheduled makes
                    // the one-second hide run once, and hideTextView then removes the view from
                    // the layout.
                    if (textView == null || hideScheduled) {
                        return;
                    }
                    hideScheduled = true;
                    textView.postDelayed(this::hideTextView, 1000);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.d(TAG, "onPageStarted: " + url);

                // The bridge decides whether loads show the progress bar; onPageFinished hides it
                // again on success.
                if (bridge != null && bridge.isShowProgressBar()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                    WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.d(TAG, "onReceivedError: ");

                // onReceivedError fires for the main frame and for sub-resources alike, so any
                // failed request marks the page as an error.
                webDelegate.setPageError(true);
            }
            private boolean hideScheduled;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d(TAG, "shouldOverrideUrlLoading: " + url);
                // Checked in order: the subclass hook first, then keepInWebView keeps every other
                // URL in this WebView, else the default handling.
                if (shouldInterceptUrl(url)) {
                    return true;
                } else if (keepInWebView) {
                    return false;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            private void hideTextView() {
                textView.setBackgroundResource(0);
                textView.setVisibility(View.INVISIBLE);
                rootLayout.removeView(textView);
            }
        };
        webDelegate.setWebViewClient(webViewClient);

        onInitData();
        postLoadUrl();
    }

    /**
     * Subclasses set this to true so that shouldOverrideUrlLoading returns false for URLs the hook
     * does not intercept.
     */
    protected boolean keepInWebView = false;


    protected abstract void onInitData();

    /**
     * Appends Android=true and default UserID, AccessId, stbName, contentId and type parameters,
     * each one unless extra already contains that key. The subclass's parameters come next and
     * extra comes last. Example: host a.com/p, extra x=1 and user id u give
     * a.com/p?&Android=true&UserID=u&AccessId=&stbName=MODEL&contentId=&type=&x=1. An empty host
     * is returned unchanged.
     */
    protected String buildUrl(String hostUrl, String extra) {
        StringBuilder stringBuilder = new StringBuilder();
        if (TextUtils.isEmpty(hostUrl)) {
            return hostUrl;
        }
        stringBuilder.append(hostUrl);

        if (!hostUrl.contains("?")) {
            stringBuilder.append("?");
        }

        stringBuilder.append("&Android=true");

        userIdKey = "UserID=";
        // The key check is a substring match, so an extra containing UserID= anywhere suppresses
        // the default.
        if (TextUtils.isEmpty(extra) || !extra.contains(userIdKey)) {
            String userId = getCurrentUserId();
            // With no user id, the MAC address is used instead and a toast says so.
            if (TextUtils.isEmpty(userId)) {
                Toast.makeText(this, "未获取到用户id,使用本地mac地址作为用户id", Toast.LENGTH_SHORT)
                        .show();
                userId = MacAddressUtil.getMacAddress();
            }
            stringBuilder.append("&");
            stringBuilder.append(userIdKey);
            stringBuilder.append(userId);
        }
        userIdKey = null;

        accessIdKey = "AccessId=";
        if (TextUtils.isEmpty(extra) || !extra.contains(accessIdKey)) {
            stringBuilder.append("&");
            stringBuilder.append(accessIdKey);
            stringBuilder.append("");
        }
        accessIdKey = null;

        stbNameKey = "stbName=";
        if (TextUtils.isEmpty(extra) || !extra.contains(stbNameKey)) {
            stringBuilder.append("&");
            stringBuilder.append(stbNameKey);
            // Build.MODEL supplies the device model name as stbName.
            stringBuilder.append(Build.MODEL);
        }
        stbNameKey = null;

        contentIdKey = "contentId=";
        if (TextUtils.isEmpty(extra) || !extra.contains(contentIdKey)) {
            stringBuilder.append("&");
            stringBuilder.append(contentIdKey);
        }
        contentIdKey = null;

        typeKey = "type=";
        if (TextUtils.isEmpty(extra) || !extra.contains(typeKey)) {
            stringBuilder.append("&");
            stringBuilder.append(typeKey);
        }
        typeKey = null;

        appendExtraParams(stringBuilder);
        stringBuilder.append("&").append(extra);
        return stringBuilder.toString();
    }


    /**
     * 创建音频控制器
     */
    protected MediaDelegate createAudioDelegate() {
        // A 1x1, non-focusable VideoView is inserted at index 0, so it sits beneath the other
        // children; focus then goes back to the WebView.
        VideoView videoView = new VideoView(this);

        videoView.setFocusable(false);
        getRootLayout().addView(videoView, 0);
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = 1;
        layoutParams.height = 1;
        webView.requestFocus();

        return new AudioJavaScriptInterface(this, videoView);
    }

    protected abstract String getDefaultHost();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go to the shared pay delegate after the base handling.
        PayDelegateHolder.getDelegate().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The web delegate gets the back key first; the activity handles back only if the delegate
        // declines it.
        if (webDelegate.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate: ");
        setContentView(R.layout.act_web);
        bindViews();
        init();
    }

    @Override
    protected void onDestroy() {
        webDelegate.destroy();
        // Pending toast messages are removed so none is shown after the activity is gone.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        PayDelegateHolder.getDelegate().destroy();
        try {
            // unregisterReceiver throws if the receiver is not registered; that exception is
            // ignored here.
            unregisterReceiver(mHomeKeyReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        webDelegate.restartWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webDelegate.resumeWebView();
        boolean vIP = ConfigManager.getUserBean().isVIP();
        LogUtils2.infoWithTag(TAG, "onResume, isVip = " + vIP);
        // On every resume the page's notifyVip function is called with the current VIP flag, for
        // example notifyVip(true).
        webDelegate.getEpgLogDelegate().loadJavascript(String.format("notifyVip(%b)", vIP));
    }

    @Override
    protected void onStop() {
        webDelegate.stopWebView();
        super.onStop();
    }

    @Override
    protected void onUserLeaveHint() {
        webDelegate.notifyUserLeave();
        super.onUserLeaveHint();
    }

    protected abstract void appendExtraParams(StringBuilder stringBuilder);

    /**
     * Writes the intent's extras, then its data URI's query parameters, as key=value& pairs with
     * URL-encoded values, skipping the key exKey. Example: extras KEY_HOST=h and id=5 with exKey
     * KEY_HOST give id=5&. A null value is written as the text null.
     */
    public String getExtraParams(String exKey) {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        StringBuilder stringBuilder = new StringBuilder();

        if (extras != null) {
            Set<String> keys = extras.keySet();
            for (String key : keys) {
                Object value = extras.get(key);
                // An empty key is kept, since only a key equal to exKey is skipped.
                if (TextUtils.isEmpty(key) || !key.equals(exKey)) {
                    stringBuilder.append(key);
                    stringBuilder.append("=");
                    stringBuilder.append(encodeParam(value));
                    stringBuilder.append("&");
                }
            }
        }
        if (intent.getData() != null) {
            Uri uri = intent.getData();
            Set<String> queryKeys = uri.getQueryParameterNames();
            for (String key : queryKeys) {
                String value = uri.getQueryParameter(key);
                if (TextUtils.isEmpty(key) || !key.equals(exKey)) {
                    stringBuilder.append(key);
                    stringBuilder.append("=");
                    stringBuilder.append(encodeParam(value));
                    stringBuilder.append("&");
                }
            }
        }

        return stringBuilder.toString();
    }

    private static String encodeParam(Object value) {
        try {
            // Every Java platform supports UTF-8, so in practice the fallback that returns the
            // unencoded text does not run.
            return URLEncoder.encode(String.valueOf(value), "utf-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * A non-empty KEY_HOST is URL-decoded and replaces getDefaultHost. The same key is left out of
     * the extra parameters, so it is not appended twice.
     */
    protected String getHostUrl() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        String hostUrl = getDefaultHost();
        if (bundle != null) {
            String str = bundle.getString("KEY_HOST");

            try {
                if (!TextUtils.isEmpty(str)) {
                    hostUrl = URLDecoder.decode(str, "utf-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return buildUrl(hostUrl, getExtraParams("KEY_HOST"));
    }

    protected String getCurrentUserId() {
        return ConfigManager.getUserBean().getCurrentId();
    }

    protected VideoViewDelegate createVideoDelegate() {
        return new VideoJsDelegate(videoView);
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * ToastHandler is a static nested class, so it holds no reference to this activity and shows
     * the toast on whichever activity ActivityListManager reports as current.
     */
    protected ToastHandler messageHandler = new ToastHandler();

    // 在当前Activity上显示Toast消息
    public static class ToastHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            // The superclass dispatch runs first. A MSG_TOAST message then shows obj, which must
            // be a String or the cast fails.
            super.dispatchMessage(msg);
            if (msg.what == MSG_TOAST) {
                String param = (String) msg.obj;
                Toast
                        .makeText(ActivityListManager.getInstance().currentActivity(), param,
                                Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }


    /**
     * Runs loadUrl on the UI thread, so this method can be called from bridge or background
     * threads.
     */
    public void postLoadUrl() {
        runOnUiThread(this::loadUrl);
    }
}
