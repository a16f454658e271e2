/*
 * Wraps a VideoView in the VideoJsDelegate bridge, logging each path the page sets before passing
 * it on, and builds a fixed sample stream URL on the file host.
 */
package com.brivetor.lib_common.ui.epg;

import com.brivetor.process.constant.CommonHost;

import android.webkit.JavascriptInterface;
import android.widget.VideoView;

import com.brivetor.lib_common.ui.epg.VideoJsDelegate;
import com.brivetor.utils.LogUtils2;

public class AppVideoJavaScriptDelegate extends VideoJsDelegate {
    protected String tag = "AppVideoJavaScriptDelegate";

    public AppVideoJavaScriptDelegate(VideoView view) {
        super(view);
    }

    /**
     * Fixed sample stream address.
     */
    protected String getTestVideoUrl() {
        // The UserToken query value is a fixed string, not taken from the logged-in user.
        return CommonHost.HOST_FILE + "vod/sample/sample?UserToken=USER_TOKEN_PLACEHOLDER";
    }

    @Override
    @JavascriptInterface
    public boolean setVideoPath(String path) {
        LogUtils2.log(tag, "setVideoPath: " + path);
        return super.setVideoPath(path);
    }
}
