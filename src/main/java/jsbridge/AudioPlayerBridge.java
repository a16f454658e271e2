package jsbridge;

import android.webkit.JavascriptInterface;

/**
 * Every method is exposed to page JavaScript, which can pass only primitives and strings.
 */
public interface AudioPlayerBridge {
    @JavascriptInterface
    void createAudioMediaPlayer(int p);

    @JavascriptInterface
    boolean getAudioMediaPlayer(int p);

    @JavascriptInterface
    void setVideoPath(int p, String u);

    @JavascriptInterface
    void start(int p);

    @JavascriptInterface
    void pause(int p);

    @JavascriptInterface
    void resume(int p);

    @JavascriptInterface
    void stop(int p);

    @JavascriptInterface
    void reset(int p);

    /**
     * The msec argument is a position in milliseconds.
     */
    @JavascriptInterface
    void seekTo(int p, int msec);

    @JavascriptInterface
    boolean isPlaying(int p);

    @JavascriptInterface
    long getCurrentPosition(int p);

    @JavascriptInterface
    long getDuration(int p);

    @JavascriptInterface
    void setLoop(int p, boolean b);

    @JavascriptInterface
    void release(int p);
}
