/*
 * Hosts a full-screen WebView that loads a URL taken from the launching intent, and covers it with
 * a loading overlay until shortly after the page finishes loading. The static start helper builds
 * that intent and launches the activity for a result. For EPG pages it first appends user, project
 * and device query parameters to the URL. Keys are swallowed while the activity is not resumed,
 * and otherwise go through KeyEventHandler, while the back key can close the activity depending on
 * isEpg and EpgJsBridge.closeOnBack. A broadcast of finishAction also closes it, and the Storage
 * flag "epgRun" is true from setup until back is pressed or the activity is destroyed.
 */
package com.brivetor.lib_common.ui.epg;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.channel.Storage;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.universal.BaseActivity;
import com.brivetor.lib_common._base.universal.SkipNavigator;
import com.brivetor.lib_common.application.AppCommon;
import com.brivetor.lib_common.constant.ConfigManager;
import com.brivetor.lib_member.PayConfig;
import com.brivetor.process.constant.ConstantValue;
import com.brivetor.utils.LogUtils2;

import java.lang.reflect.Field;

public class EPGWebviewActivity extends BaseActivity {
    private String url;
    private WebView webView;
    private EpgJsBridge jsBridge;
    private boolean isEpg;
    private int backgroundRes;
    private View loadingView;
    private FrameLayout container;
    /**
     * Posts hideLoadingTask; every pending callback is dropped in onDestroy so the task never runs
     * against a torn-down container.
     */
    private final Handler handler = new Handler();
    /**
     * True only between onResume and onPause; while false, dispatchKeyEvent consumes every key
     * without acting on it.
     */
    private boolean resumed;
    /**
     * Action of the broadcast that closes this screen; public and static so other code can send
     * it.
     */
    public static String finishAction = "epgwebview_finish";
    /**
     * Registered in onCreate and unregistered in onDestroy; an intent with no action is ignored
     * instead of throwing on equals.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null)
                return;
            if (intent.getAction().equals(finishAction)) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built in code; setTransitionGroup on API 21+ makes the container move as
        // one unit in activity transitions.
        container = new FrameLayout(this);
        container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        container.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (Build.VERSION.SDK_INT >= 21) {
            container.setTransitionGroup(true);
        }
        setContentView(container);
        // With no intent, url stays null. Without a background extra, the overlay uses
        // R.drawable.bgc.
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("KEY_4_URL");
            isEpg = intent.getBooleanExtra("KEY_4_IS_EPG", false);
            backgroundRes = intent.getIntExtra("KEY_4_BACKGROUND", R.drawable.bgc);
        }
        // Must run after the extras are read, because setupWebView uses backgroundRes for the
        // overlay and url for the first load.
        setupWebView();
        // From API 33 a receiver for a non-system action must declare whether it is exported;
        // NOT_EXPORTED limits it to this app's own broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, new IntentFilter(finishAction), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, new IntentFilter(finishAction));
        }
        Log.e("jc", "EPGWebviewActivity启动");
    }

    public static void start(Activity context, String url, boolean isEpg) {
        // Passing -1 means no background extra is put, so onCreate falls back to the default
        // drawable.
        startWithBackground(context, url, isEpg, -1);
    }

    private static void startWithBackground(Activity context, String url, boolean isEpg, int background) {
        // A null or empty URL launches nothing.
        if (TextUtils.isEmpty(url)) return;
        if (isEpg) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("&userId=").append(ConfigManager.getUserBean().getUserId());
            stringBuilder.append("&project=").append(ConstantValue.project);
            stringBuilder.append("&memberId=").append(ConfigManager.getUserBean().getMemberId());
            stringBuilder.append("&uuid=").append(ConfigManager.getProjectBean().getUuid());
            stringBuilder.append("&item=").append(ConfigManager.getProjectBean().getProjectItem());
            stringBuilder.append("&stbType=").append(Build.MANUFACTURER);
            stringBuilder.append("&accessId=").append(ConstantValue.accessId);
            stringBuilder.append("&provinceId=").append(ConstantValue.provinceId);
            stringBuilder.append("&nodeCode=").append(ConstantValue.nodeCode);
            stringBuilder.append("&appVersionName=").append(ConfigManager.getProjectBean().getAppVersionName());
            stringBuilder.append("&device=").append(Build.MODEL);
            // salesId is added only when PayConfig returns a non-empty value.
            String salesId = PayConfig.getSalesId();
            if (!TextUtils.isEmpty(salesId)) {
                stringBuilder.append("&salesId=").append(salesId);
            }
            if (url.contains("?")) {
                url = url + stringBuilder;
            } else {
                url = url + "?1=1" + stringBuilder;
            }
        }
        // The target class comes from the app's activity config, so the launched activity may be
        // this class or a subclass of it.
        Intent intent = new Intent(context, AppCommon.getInstance().getActivityConfig().epgWebActivity());
        intent.putExtra("KEY_4_URL", url);
        intent.putExtra("KEY_4_IS_EPG", isEpg);
        // Only positive resource ids are passed, which is how the -1 from start is filtered out.
        if (background > 0) {
            intent.putExtra("KEY_4_BACKGROUND", background);
        }
        // Launched for a result with SkipNavigator.REQUEST_CODE so the caller can recognise the
        // return in onActivityResult.
        context.startActivityForResult(intent, SkipNavigator.REQUEST_CODE);
    }

    private void loadUrl() {
        LogUtils2.log("==>", "loadUrl=>" + url);
        webView.loadUrl(url);
    }

    /**
     * Sets the running flag, replaces the container contents with the WebView at index 0 and the
     * overlay above it, configures settings and clients, then loads url.
     */
    protected void setupWebView() {
        Storage.put("epgRun",true);
        loadingView = View.inflate(this, R.layout.loading_layout, null);
        webView = new WebView(this);
        // Clearing first keeps a repeated call from stacking a second WebView and overlay.
        container.removeAllViews();
        container.addView(webView,0);
        loadingView.setBackground(getResources().getDrawable(backgroundRes));
        container.addView(loadingView);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSavePassword(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(webSetting.getMixedContentMode());
        }
        // The WebView draws in a software layer while its container uses a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setVerticalScrollbarOverlay(true);
        webView.canGoBack();
        // 注册JS事件
        jsBridge = new EpgJsBridge(this);
        // The bridge is exposed to page JavaScript as window.AndroidWebView, which needs
        // JavaScript enabled above.
        webView.addJavascriptInterface(jsBridge, "AndroidWebView");
        //使webView透明
        webView.setBackground(null);


        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire more than once per navigation. Removing the pending task
                // first means the overlay is hidden once, 600 ms after the last finish.
                handler.removeCallbacks(hideLoadingTask);
                handler.postDelayed(hideLoadingTask, 600);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("EPGWebviewActivity", "shouldOverrideUrlLoading: " + url);
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                if (url.startsWith("activity")) {
                    finish();
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                Log.i("EPGWebviewActivity", "shouldOverrideKeyEvent: keyCode = " + event.getKeyCode());
                return true;
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                Log.i("EPGWebviewActivity", "onUnhandledKeyEvent: keyCode = " + event.getKeyCode());
                super.onUnhandledKeyEvent(view, event);
            }
        });
        loadUrl();
    }

    /**
     * Removes the overlay from the container and drops the reference to it; it is posted from
     * onPageFinished.
     */
    private final Runnable hideLoadingTask = new Runnable() {
        @Override
        public void run() {
            container.removeView(loadingView);
            loadingView = null;
        }
    };

    @Override
    public void onBackPressed() {
        Log.i("EPGWebviewActivity", "onBackPressed");
        // Skipped while already finishing, so repeated back presses do not finish twice. The
        // running flag is cleared before the default back handling closes the activity.
        if (!isFinishing()) {
            Storage.put("epgRun",false);
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!resumed) {
            return true;
        }
        Log.i("EPGWebviewActivity", "dispatchKeyEvent: keyCode = " + event.getKeyCode());
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isEpg || EpgJsBridge.closeOnBack) {
                if (EpgJsBridge.closeOnBack) {
                    onBackPressed();
                    return false;
                } else {
                    return KeyEventHandler.dispatch(webView, event);
                }
            }
            return KeyEventHandler.dispatch(webView, event, url.startsWith("http"));
        }
        if (isEpg) {
            return KeyEventHandler.dispatch(webView, event);
        }
        return KeyEventHandler.dispatch(webView, event, url.startsWith("http"));
    }

    @Override
    protected void onResume() {
        // Set before super so keys are accepted as soon as the activity is resumed; resumeTimers
        // undoes the process-wide pauseTimers from onPause.
        resumed = true;
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

    /**
     * Uses reflection to walk WebView.mWebViewCore to mBrowserFrame to its static sConfigCallback,
     * and sets that callback's mWindowManager to null. It returns early when the callback is null.
     * Any reflection failure, such as a field not existing on the running WebView, is swallowed so
     * onDestroy carries on.
     */
    private void releaseWebViewCore() {
        try {
            Field mWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> mWebViewCoreClass = mWebViewCoreField.getType();
            Field mBrowserFrameField = mWebViewCoreClass.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameClass = mBrowserFrameField.getType();
            Field sConfigCallbackField = mBrowserFrameClass.getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
            Object sConfigCallback = sConfigCallbackField.get(null);

            if (sConfigCallback == null) {
                return;
            }
            Field mWindowManagerField = sConfigCallbackField.getType().getDeclaredField("mWindowManager");
            mWindowManagerField.setAccessible(true);
            mWindowManagerField.set(sConfigCallback, null);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        Log.e("jc", "EPGWebviewActivity销毁");
        // Teardown order matters. The receiver and flag go first, then the WebView is blanked,
        // destroyed and detached. Handler callbacks are cleared next, and the bridge is released
        // before super.
        unregisterReceiver(finishReceiver);
        Storage.put("epgRun",false);
        releaseWebViewCore();
        if (webView != null) {
            // Loading an empty page first replaces the current content before the WebView is
            // destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.clearCache(true);
            webView.clearHistory();
            webView.freeMemory();
            webView.destroy();
            container.removeView(webView);
            webView = null;
        }
        handler.removeCallbacksAndMessages(null);
        if (jsBridge != null) {
            jsBridge.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process. resumed is
        // cleared last, so keys are swallowed from then on.
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
        resumed = false;
    }

}
