/*
 * Sends calls into the page's script by turning them into javascript: URLs and loading them into a
 * held WebView. logEpg and onError escape their text and wrap it as one single-quoted argument,
 * and loadJavascript posts the script to the view's thread. evaluateJavascript checks the view
 * again when the posted task runs, so calls made after clearWebView do nothing.
 */
package com.prisazo.libweb.delegate;

import android.util.Log;
import android.webkit.WebView;

public class EpgLogDelegate {
	
	private static final String TAG="EpgLogDelegate";
	/**
	 * Static, so the switch is shared by every instance and not only the one that sets it.
	 */
	public static boolean logEnabled=true;
	public static boolean debugLogging;
	private WebView webView;
	private EpgLogDelegate(){
	}

	/**
	 * Builds a fresh instance on each call, so each caller must bind its own view with setWebView.
	 */
	public static EpgLogDelegate getInstance() {
		return new EpgLogDelegate();
	}
	public void clearWebView(){
		webView=null;
	}
    public void logEpg(String text) {
        if (logEnabled) {
            loadJavascript(String.format("logEpg('%s')",escapeJs(String.valueOf(text))));
        }
    }
    /** Escaped for a single-quoted script string; loadUrl decodes %XX, so % is escaped too. */
    private static String escapeJs(String text) {
        // Backslashes are doubled first so the escapes added later are not escaped again; for
        // example it's 50% becomes it\'s 50\x25.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029").replace("%", "\\x25");
    }
    /** An error of the page's call, told to the page's onError. */
    public void onError(String msg) {
        loadJavascript(String.format("onError('%s')", msg == null ? "" : escapeJs(msg)));
    }

    public void setWebView(WebView webView) {
		this.webView = webView;
	}

	public void loadJavascript(final String js) {
		if (debugLogging) Log.i(TAG, "webLoadJavascript: " + js);
		// Any exception thrown by loadUrl in the posted task is caught and dropped.
		if (webView != null) webView.post(() -> evaluateJavascript(js));
    }

	private void evaluateJavascript(String js) {
		if(webView!=null){
			try {
				webView.loadUrl(String.format("javascript:%1$s", js));
			}catch (Exception e){}
		}
	}

}
