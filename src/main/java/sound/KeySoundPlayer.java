/*
 * Plays a single key-press sound from a static SoundPool. init stores the context and the enabled
 * flag, rebuilds the pool, loads the sound and sets the volume from the music stream's level;
 * playSound then plays the sound at that volume when enabled. Each method returns early while no
 * context is stored.
 */
package sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.brivetor.lib_common.R;
import com.brivetor.utils.LogUtils2;

/**
 * 按键音播放器
 * 调用init方法初始化 并调用setMusicVolume设置音量
 */
public class KeySoundPlayer {

    private static SoundPool soundPool;
    private static Context context;
    private static int soundId;
    private static float leftVolume, rightVolume;
    private static final String TAG = "a";
    private static boolean enabled;

    public static void init(Context context, boolean enabled) {
        if (context == null) return;
        KeySoundPlayer.context = context;
        KeySoundPlayer.enabled = enabled;
        // Each init releases the previous SoundPool, builds a new one and reloads the sound.
        if (soundPool != null) soundPool.release();
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 0);
        soundId = soundPool.load(context, R.raw.shengyin, 1);
        setMusicVolume();
    }


    public static void playSound() {
        if (context == null) return;
        if (enabled) {
            LogUtils2.infoWithTag(TAG, "playSound: 播放按键音");
            // Plays once (loop 0) at normal rate 1 with priority 0.
            soundPool.play(soundId, leftVolume, rightVolume, 0, 0, 1);
        }
    }


    public static void setMusicVolume() {
        if (context == null) return;

        AudioManager audioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The integer math runs first: current 7 and max 15 give 700 / 15 = 46, then 0.46, so the
        // ratio lies between 0 and 1 and is cut to a whole percent.
        float volumeRatio = currentVolume * 100 / maxVolume / 100f;

        leftVolume = rightVolume = volumeRatio;

        LogUtils2.infoWithTag(TAG, "setMusicVolume: leftVolume = " + leftVolume);
    }
}
