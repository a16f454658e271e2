package com.brivetor.lib_common.ui.epg;

import android.webkit.JavascriptInterface;
import android.widget.VideoView;

import com.prisazo.libweb.delegate.VideoViewDelegate;

/** The web host's video bridge ("AndroidVideo"): the page's video calls on the host's VideoView. */
public class VideoJsDelegate extends VideoViewDelegate {

    public VideoJsDelegate(VideoView videoView) {
        super(videoView);
    }

    @Override
    @JavascriptInterface
    public boolean setVideoPath(String path) {
        return super.setVideoPath(path);
    }
}
