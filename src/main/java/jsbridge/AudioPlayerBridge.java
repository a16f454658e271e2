/*
 * Declares the audio player controls that a web page calls through JavascriptInterface. Every
 * method takes an int key naming the player it acts on, so one page can drive several players at
 * once.
 */
package jsbridge;

import android.webkit.JavascriptInterface;

public interface AudioPlayerBridge {
    @JavascriptInterface
    void createAudioMediaPlayer(int key);

    @JavascriptInterface
    boolean getAudioMediaPlayer(int key);

    @JavascriptInterface
    void setVideoPath(int key, String path);

    @JavascriptInterface
    void start(int key);

    @JavascriptInterface
    void pause(int key);

    @JavascriptInterface
    void resume(int key);

    @JavascriptInterface
    void stop(int key);

    @JavascriptInterface
    void reset(int key);

    /**
     * msec is the target position in milliseconds.
     */
    @JavascriptInterface
    void seekTo(int key, int msec);

    @JavascriptInterface
    boolean isPlaying(int key);

    @JavascriptInterface
    long getCurrentPosition(int key);

    @JavascriptInterface
    long getDuration(int key);

    @JavascriptInterface
    void setLoop(int key, boolean looping);

    @JavascriptInterface
    void release(int key);
}
