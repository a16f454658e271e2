/*
 * Plays one key-click sound through a static SoundPool shared by the whole process. initKeySound
 * must run first: it stores the context and the enable flag, replaces any earlier pool, loads the
 * sound and computes the volume. Until then, playSound and setMusicVolume return at once because
 * no context is stored. The volume is the music stream's current level as a fraction of its
 * maximum, used for both channels.
 */
package com.brivetor.lib_common._base.unit;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.brivetor.lib_common.R;

import com.brivetor.utils.LogUtils2;

public class KeySound {
    private static final String TAG = KeySound.class.getSimpleName();
    /**
     * Both stay 0 until setMusicVolume runs, then hold the same gain in the range 0 to 1.
     */
    private static float leftVolume, rightVolume;
    //声明一个SoundPool
    private static SoundPool sp;
    //定义一个整型用load（）；来设置suondID
    private static int music;
    private static Context mContext;
    private static boolean isPlaySound;//是否可以播放按键音


    public static void initKeySound(Context activity, boolean isPlaySound) {
        // A null context leaves any earlier pool, flag and volume in place.
        if (activity == null) {
            return;
        }
        mContext = activity;
        KeySound.isPlaySound = isPlaySound;
        //第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        if (sp != null) {
            // Releasing the old pool before replacing it frees the samples it loaded when init is
            // called again.
            sp.release();
        }
        sp = new SoundPool(10, 1, 0);
        // SoundPool.load works asynchronously and returns the sample ID that play needs.
        music = sp.load(mContext, R.raw.shengyin, 1);
        setMusicVolume();//设置播放音量
    }

    //用于播放（点击）但是若快速点击会有多个同时播放，不过这个并不影音你的使用
    public static void playSound() {
        if (mContext == null) {
            return;
        }
        // With the flag false, nothing is played and nothing is logged.
        if (isPlaySound) {
            LogUtils2.infoWithTag(TAG, "playSound: 播放按键音");
            // Arguments after the volumes are priority 0, loop 0 (play once) and rate 1 (normal
            // speed).
            sp.play(music, leftVolume, rightVolume, 0, 0, 1);
        }
    }

    //按键音量为系统音量的百分比
    public static void setMusicVolume() {
        if (mContext == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // 最大音量
        int originalStreamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //获取音量的百分比
        int streamVolume = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100) / originalStreamMaxVolume;
        leftVolume = (float) streamVolume / 100;
        rightVolume = leftVolume;
        LogUtils2.infoWithTag(TAG, "setMusicVolume: leftVolume = " + leftVolume);
    }
}
