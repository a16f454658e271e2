/*
 * Declares the controls for a single video view that a web page calls through JavascriptInterface.
 * Unlike the audio bridge it takes no key, and start, stop, pause, resume and seekTo each return a
 * boolean.
 */
package jsbridge;

import android.webkit.JavascriptInterface;

public interface VideoViewBridge {

    @JavascriptInterface
    void initVideoView();

    /**
     * Sets the position x, y and the size w, h of the video area.
     */
    @JavascriptInterface
    void initParams(int x, int y, int w, int h);

    /**
     * Reported as an int, even though changeBanFlag sets it from a boolean.
     */
    @JavascriptInterface
    int isBanFlag();

    @JavascriptInterface
    void changeBanFlag(boolean banflag);

    @JavascriptInterface
    boolean setVideoPath(String url);

    @JavascriptInterface
    void setVolume(float left, float right);

    @JavascriptInterface
    void setProcessVolume(float left, float right);

    @JavascriptInterface
    boolean isTrackAudio();

    @JavascriptInterface
    void setVisibility(String code);

    @JavascriptInterface
    boolean start();

    @JavascriptInterface
    boolean stop();

    @JavascriptInterface
    boolean resume();

    @JavascriptInterface
    boolean pause();

    @JavascriptInterface
    boolean seekTo(int msec);

    @JavascriptInterface
    boolean isPlaying();

    @JavascriptInterface
    long getCurrentPosition();

    @JavascriptInterface
    long getDuration();
}
