/*
 * Turns audio player events, each tagged with an audio id, into script calls passed to the
 * EpgLogDelegate listener's loadJavascript, and does nothing while no listener is set. For
 * example, reportBuffering(7, 40) sends onBufferingUpdate(7,40). The class is abstract and
 * implements AudioPlayerBridge.
 */
package com.prisazo.libweb.delegate;

import jsbridge.AudioPlayerBridge;

public abstract class PlayerEventDelegate implements AudioPlayerBridge {
    private EpgLogDelegate listener;

    public void reportBuffering(Integer audioId, int percent) {
        if (listener != null) {
            listener.loadJavascript(String.format("onBufferingUpdate(%d,%d)", audioId, percent));
        }
    }

    public void reportPrepared(Integer audioId) {
        if (listener != null) {
            listener.loadJavascript(String.format("onPrepared(%d)", audioId));
        }
    }

    public void reportCompletion(Integer audioId) {
        if (listener != null) {
            listener.loadJavascript(String.format("onCompletion(%d)", audioId));
        }
    }

    public void reportError(Integer audioId, int what, int extra) {
        if (listener != null) {
            // The audio id goes last here, after what and extra: reportError(7, 1, -1004) sends
            // onError(1,-1004,7). reportInfo orders its arguments the same way.
            listener.loadJavascript(String.format("onError(%d,%d,%d)", what, extra, audioId));
        }
    }

    public void reportInfo(Integer audioId, int what, int extra) {
        if (listener != null) {
            listener.loadJavascript(String.format("onInfo(%d,%d,%d)", what, extra, audioId));
        }
    }

    public void setListener(EpgLogDelegate listener) {
        this.listener = listener;
    }

    public EpgLogDelegate getListener() {
        return listener;
    }
}
