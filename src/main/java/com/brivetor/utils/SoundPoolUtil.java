/*
 * Plays raw audio resources through one shared instance created in the static initializer. Callers
 * set looping and a completion listener, then call playRaw or playByName, which resolves a name to
 * an R.raw id by reflection; since canUseSoundPool returns false, every play goes through
 * playMedia. rawId, looping and completionListener persist between calls and are read by pause,
 * setLooping and destroy.
 */
package com.brivetor.utils;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.prisazo.libweb.util.LogUtil;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.AppCommon;

import java.lang.reflect.Field;

public class SoundPoolUtil implements SoundPool.OnLoadCompleteListener {

    private static final String TAG = "SoundPoolUtil";
    private static SoundPoolUtil instance;

    static {
        instance = new SoundPoolUtil();
    }

    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnCompletionListener completionListener;
    private SoundPool soundPool;
    private int soundId;
    private boolean looping;
    private int rawId;

    /**
     * Always false, so playRaw and pause always take the MediaPlayer path.
     */
    private boolean canUseSoundPool() {
        Log.i(TAG, "canSoundPool: ");
        return false;
    }

    public static SoundPoolUtil getInstance() {
        return instance;
    }

    /**
     * Created lazily on first use: on API 21 or later through SoundPool.Builder with getMaxStreams
     * streams on the music stream, otherwise through the older constructor with two streams; the
     * load listener is attached once, at creation.
     */
    private SoundPool getSoundPool() {
        Log.i(TAG, "getSoundPool: ");
        if (soundPool == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(getMaxStreams());
                AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                builder.setAudioAttributes(attrBuilder.build());
                soundPool = builder.build();
            } else {
                soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
            }
            soundPool.setOnLoadCompleteListener(this::onLoadComplete);
        }
        return soundPool;
    }

    private void onPlayerCompletion(MediaPlayer mp) {
        notifyCompletion();
    }

    private void notifyCompletion() {
        Log.i(TAG, "onCompletion: ");
        if (completionListener != null) {
            // The listener always receives null instead of the finished player, so it must not use
            // its argument.
            completionListener.onCompletion(null);
        }
    }

    private void playMedia(int rawId) {
        Log.i(TAG, "playMedia: ");
        // A running player is stopped and released before the next sound, and the listener is told
        // the earlier sound ended; a non-positive rawId, such as the -1 from a failed name lookup,
        // produces only that notice. If MediaPlayer.create returns null, nothing plays and no
        // completion follows.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            notifyCompletion();
        }
        if (rawId > 0) {
            mediaPlayer = MediaPlayer.create(AppCommon.getInstance(), rawId);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(mp -> onPlayerCompletion(mp));
                mediaPlayer.start();
                mediaPlayer.setLooping(looping);
            }
        } else {
            notifyCompletion();
        }
    }

    public void destroy(MediaPlayer.OnCompletionListener l) {
        Log.i(TAG, "destroy: ");
        // Only the registered listener, or null, may tear down: if one caller registered L1 and
        // another then replaced it with L2, destroy(L1) returns without effect.
        if (l != completionListener && l != null) return;
        pause(rawId);
        soundId = 0;
        completionListener = null;
    }

    public int getMaxStreams() {
        return 10;  //最大同时播放语音个数
    }

    public int getRawId(String name) {
        if (TextUtils.isEmpty(name)) return -1;
        Log.i(TAG, "getRawId: " + name);
        try {
            // Looks up a public static field of R.raw by name; getInt ignores its object argument
            // for a static field, and a missing name or any error ends in -1.
            Field field = R.raw.class.getField(name);
            int anInt = field.getInt(field.getName());
            Log.i(TAG, "getRawId: anInt= " + anInt);
            return anInt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    protected int loadSound(int rawId) {
        LogUtil.d(TAG, "getVoiceId: " + rawId);
        try {
            if (getSoundPool() != null) return (getSoundPool().load(AppCommon.getInstance(), rawId, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public boolean isLooping() {
        return looping;
    }

    public void pause(int rawId) {
        Log.i(TAG, "pause: ");
        if (canUseSoundPool()) {
            int soundId = loadSound(rawId);
            if (soundId >= 0 && getSoundPool() != null) getSoundPool().pause(soundId);
        } else {
            // This branch ignores the argument and acts on the player from the last playRaw; reset
            // returns it to the idle state, so it cannot be resumed and the next playRaw creates a
            // new player.
            if (this.rawId > 0) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.reset();
                }
            }
        }
    }

    public void playRaw(int rawId) {
        // Stored before dispatch because pause, destroy and setLooping read it later.
        this.rawId = rawId;
        LogUtil.d(TAG, "playRaw: " + rawId);
        if (canUseSoundPool()) {
            playSoundPool(rawId);
        } else {
            playMedia(rawId);
        }
    }

    public void playByName(String fileShortName) {
        playRaw(getRawId(fileShortName));
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Log.i(TAG, "onLoadComplete: ");
        // Status 0 marks a successful load; the soundId stored by playSoundPool is played rather
        // than sampleId.
        if (getSoundPool() != null && status == 0) {
            if (soundId >= 0) {
                getSoundPool().setLoop(soundId, isLooping() ? -1 : 0);
                getSoundPool().play(soundId, 1F, 1F, 1, 0, 1F);
            }
        }
    }

    protected void playSoundPool(int rawId) {
        Log.i(TAG, "playSoundPool: ");
        soundId = loadSound(rawId);
    }

    public void setLooping(boolean looping) {
        Log.i(TAG, "setLooping: ");
        this.looping = looping;
        // Calling getSoundPool here creates the SoundPool even though playback uses MediaPlayer;
        // the new flag reaches the current player at once and later players through playMedia.
        if (getSoundPool() != null && this.rawId > 0) {
            getSoundPool().setLoop(this.rawId, looping ? -1 : 0);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        // Only one listener is kept; setting another replaces it and changes which caller destroy
        // will honor.
        this.completionListener = completionListener;
    }
}
