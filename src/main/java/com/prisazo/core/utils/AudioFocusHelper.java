package com.prisazo.core.utils;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.AppContextHolder;

public class AudioFocusHelper {

    /**
     * The callback fires once with the request result, then again on every later focus change. Any
     * change other than a full gain reports false. A null callback skips the request entirely.
     */
    public static void requestAudioFocus(FocusCallback callback) {
        if (callback == null) return;
        AudioManager audioManager;
        audioManager  = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                        @Override
                        public void onAudioFocusChange(int focusChange) {
                            callback.onFocusResult(focusChange == AudioManager.AUDIOFOCUS_GAIN);
                        }
                    })
                    .build();
            int result = audioManager.requestAudioFocus(focusRequest);
            callback.onFocusResult(result == AudioManager.AUDIOFOCUS_GAIN);
        } else {
            // Before O, this requests transient, duckable focus on the music stream rather than
            // full gain.
            int result = audioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    callback.onFocusResult(focusChange == AudioManager.AUDIOFOCUS_GAIN);
                }
            }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            callback.onFocusResult(result == AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public interface FocusCallback {
        void onFocusResult(boolean isGranted);
    }

}
