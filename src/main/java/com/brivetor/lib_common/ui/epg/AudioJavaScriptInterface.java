/*
 * Extends the web library's media delegate for pages that play bundled audio. JavaScript calls
 * playRaw and setLooping, and the delegate turns raw names into resource ids through
 * getRawResourceId. After playRaw, the player's errors are reported as handled. setLooping also
 * applies to a sound-pool stream that is already playing.
 */
package com.brivetor.lib_common.ui.epg;

import android.app.Activity;
import android.media.MediaPlayer;
import android.webkit.JavascriptInterface;
import android.widget.VideoView;

import com.prisazo.libweb.delegate.MediaDelegate;
import com.brivetor.lib_common.R;
import com.brivetor.utils.LogUtils2;

import java.lang.reflect.Field;

/**
 * 供网页调用的音频播放接口
 */
public class AudioJavaScriptInterface extends MediaDelegate {

    private static final String TAG = "AppAudioJavaScript";
    private Activity activity;
    private String currentRawName;

    public AudioJavaScriptInterface(Activity activity, VideoView videoView) {
        super(activity);
        setFirstCanSoundPool(false);
    }

    @JavascriptInterface
    @Override
    public void playRaw(String s) {
        super.playRaw(s);
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // 吞掉播放错误
                    return true;
                }
            });
        }
    }



    @Override
    @JavascriptInterface
    public void setLooping(boolean b) {
        super.setLooping(b);
        if (soundPool != null && streamId != 0) {
            // A loop count of -1 repeats the stream until it is stopped, and 0 plays it once. A
            // streamId of 0 is skipped because SoundPool uses 0 for no valid stream.
            soundPool.setLoop(streamId, b ? -1 : 0);
        }
    }

    @Override
    public int getRawResourceId(String rawName) {
        currentRawName = rawName;
        LogUtils2.infoWithTag(TAG, "getRawId: " + rawName);
        try {
            // Looks the name up as a public static field of the generated R.raw class. An unknown
            // name throws, and the method then returns -1. The argument to getInt is ignored for a
            // static field.
            Field raw = R.raw.class.getField(rawName);
            int anInt = raw.getInt(raw.getName());
            LogUtils2.infoWithTag(TAG, "getRawId: anInt= " + anInt);
            return anInt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
