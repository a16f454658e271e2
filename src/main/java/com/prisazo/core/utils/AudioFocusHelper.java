package com.prisazo.core.utils;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.AppContextHolder;

public class AudioFocusHelper {

    /**
     * The last request, kept so abandonAudioFocus can give the focus back and unregister its
     * listener (the request from O on, the listener before O).
     */
    private static AudioFocusRequest focusRequest;
    private static AudioManager.OnAudioFocusChangeListener focusListener;

    /**
     * The callback fires once with the request result, then again on every later focus change
     * until abandonAudioFocus is called. Any change other than a full gain reports false. A null
     * callback skips the request entirely.
     */
    public static void requestAudioFocus(FocusCallback callback) {
        if (callback == null) return;
        AudioManager audioManager;
        audioManager  = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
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
            focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    callback.onFocusResult(focusChange == AudioManager.AUDIOFOCUS_GAIN);
                }
            };
            int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            callback.onFocusResult(result == AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * Gives back the focus taken by the last requestAudioFocus, when its playback ends or its
     * screen closes, so other apps play again and the callback is no longer called.
     */
    public static void abandonAudioFocus() {
        AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) audioManager.abandonAudioFocusRequest(focusRequest);
        } else if (focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
        focusRequest = null;
        focusListener = null;
    }

    public interface FocusCallback {
        void onFocusResult(boolean isGranted);
    }

}
