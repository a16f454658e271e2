/*
 * Connects page scripts to Android audio in two ways. Named raw-resource sounds (playRaw,
 * pause(String)) play through a lazily built SoundPool, or through one shared MediaPlayer when the
 * pool is switched off or the device model is excluded. Integer-keyed MediaPlayers in the players
 * map are driven by the keyed methods. JavascriptInterface calls arrive off the UI thread, so most
 * work is handed to activity.runOnUiThread, and the map is read and written under
 * synchronized(this). Player callbacks go through bindListeners to the onVideo* methods, which
 * report through the inherited report* calls and then to any listener set by a setter.
 */
package com.prisazo.libweb.delegate;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.prisazo.libweb.R;
import com.prisazo.libweb.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

public class MediaDelegate extends PlayerEventDelegate implements SoundPool.OnLoadCompleteListener {
    public static boolean debugLogging = false;

    private String tag = getClass().getSimpleName();

    private Activity activity;

    /**
     * Audio effect pool.
     */
    protected SoundPool soundPool;
    /**
     * Id of the last loaded sound.
     */
    protected int soundId;
    /** The stream the last loaded sound plays on (SoundPool.setLoop takes a stream id). */
    protected int streamId;
    protected MediaPlayer mediaPlayer;

    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnInfoListener infoListener;

    /**
     * Keyed players created by createAudioMediaPlayer; the keyed methods read and change it under
     * the instance lock, but setPlayers swaps it without that lock.
     */
    HashMap<Integer, MediaPlayer> players = new HashMap<Integer, MediaPlayer>();
    /**
     * use SoundPool to play raw resource
     */
    private boolean useSoundPool = true;
    /**
     * Device models that must not use SoundPool, compared case-insensitively with Build.MODEL by
     * shouldUseSoundPool.
     */
    private ArrayList<String> excludedDevices = new ArrayList<>();

    /**
     * Loop flag for raw-resource sounds only: -1 loops for SoundPool, setLooping(true) for the
     * shared MediaPlayer; keyed players use setLoop instead.
     */
    public boolean looping;

    public MediaDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * Example: after addDevice("ABC-1"), a device whose model is abc-1 gets false and plays raw
     * sounds through MediaPlayer.
     */
    public boolean shouldUseSoundPool() {
        if (!useSoundPool) return false;

        String deviceName = android.os.Build.MODEL;
        boolean contains = false;
        for (String device : excludedDevices) {
            if (device.equalsIgnoreCase(deviceName)) {
                contains = true;
                break;
            }
        }
        return !contains;
    }


    public HashMap<Integer, MediaPlayer> getPlayers() {
        return players;
    }

    /**
     * Built once and then reused; on API 21+ it allows getMaxStreams() streams (10) on the music
     * stream type, and older devices get 2 streams.
     */
    private SoundPool getSoundPool() {
        if (soundPool == null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(getMaxStreams());
                AudioAttributes.Builder attributeBuilder = new AudioAttributes.Builder();
                attributeBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                builder.setAudioAttributes(attributeBuilder.build());
                soundPool = builder.build();
                // Loading is asynchronous, so playback waits for onLoadComplete instead of
                // following load directly.
                soundPool.setOnLoadCompleteListener(this);
            } else {
                soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
                //异步需要等待加载完成，音频才能播放成功
                soundPool.setOnLoadCompleteListener(this::onLoadComplete);
            }
        }
        return soundPool;
    }


    /**
     * 配置播放器
     *
     * @param key    the player key
     * @param player the player
     */
    private void bindListeners(final Integer key, MediaPlayer player) {
        if (player == null) return;

        player.setOnCompletionListener(player1 -> dispatchCompletion(key, player1));
        player.setOnPreparedListener(player1 -> dispatchPrepared(key, player1));
        player.setOnBufferingUpdateListener((player1, percent) -> dispatchBufferingUpdate(key, player1, percent));
        player.setOnInfoListener((player1, what, extra) -> dispatchInfo(key, player1, what, extra));
        player.setOnErrorListener((player1, what, extra) -> dispatchError(key, player1, what, extra));
    }

    private void dispatchCompletion(Integer key, MediaPlayer player) {
        onVideoCompletion(key, player);
    }

    private void dispatchPrepared(Integer key, MediaPlayer player) {
        onVideoPrepared(key, player);
    }

    private void dispatchBufferingUpdate(Integer key, MediaPlayer player, int percent) {
        reportBuffering(key, percent);
    }

    private boolean dispatchInfo(Integer key, MediaPlayer player, int what, int extra) {
        return onVideoInfo(key, player, what, extra);
    }

    private boolean dispatchError(Integer key, MediaPlayer player, int what, int extra) {
        return onVideoError(key, player, what, extra);
    }


    /**
     * Keeps the returned stream id so pauseSoundByName can pause this playback later; a loop count
     * of 0 plays once.
     */
    private void playLoadedSound() {
        if (soundId >= 0) {
            streamId = soundPool.play(soundId, 1, 1, 1, looping ? -1 : 0, 1.0f);//播放声音
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        LogUtil.d(tag, "onLoadComplete: sampleId= " + sampleId + " status=" + status);
        // Status 0 means the sample loaded; each loaded sample starts playing right away on the UI
        // thread, and a failed load plays nothing.
        if (this.soundPool != null && status == 0) {
            activity.runOnUiThread(() -> {
                soundId = sampleId;
                playLoadedSound();
            });
        }
    }

    @JavascriptInterface
    public void playRaw(String name) {
        LogUtil.d(tag, "playRaw: " + name);
        activity.runOnUiThread(() -> playRawResource(name));
    }

    @JavascriptInterface
    public void pause(String name) {
        activity.runOnUiThread(() -> pauseSoundByName(name));
    }

    /**
     * The SoundPool branch ignores the name and pauses the last started stream. The MediaPlayer
     * branch only checks that the name resolves, then pauses and resets the shared player,
     * whatever it holds.
     */
    private void pauseSoundByName(String name) {
        if (shouldUseSoundPool()) {
            int id = streamId;
            if(id<0)return;
            if (soundPool != null) {
                soundPool.pause(id);
            }
        } else {
            int res_id = getRawResourceId(name);
            if (res_id >= 0 && mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.reset();
            }
        }
    }

    /**
     * In the MediaPlayer branch the previous player is stopped and released before a new one is
     * made, so only one raw sound plays at a time; a name that does not resolve (-1) is skipped.
     */
    private void playRawResource(String name) {
        if (shouldUseSoundPool()) {
            initSoundPool(name);
        } else {
            int res_id = getRawResourceId(name);
            if (res_id > 0) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                // create returns null when the resource cannot be prepared, so the start below is
                // guarded.
                mediaPlayer = MediaPlayer.create(activity, res_id);
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    mediaPlayer.setLooping(looping);
                }
            }
        }
    }

    protected void initSoundPool(String name) {
        soundPool = getSoundPool();
        soundId = loadSound(name);
    }

    /**
     * Returns -1 if there is no pool or load throws; otherwise the sample id, which onLoadComplete
     * later writes into soundId again.
     */
    protected int loadSound(String name) {
        LogUtil.d(tag, "getVoiceId: " + name);
        try {
            return soundPool != null ? soundPool.load(activity, getRawResourceId(name), 1) : -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * Reads the static int field of the generated R.raw class with exactly this name; the argument
     * to getInt is ignored for a static field. A missing name throws and gives -1.
     */
    public int getRawResourceId(String name) {
        try {
            Class<?> raw = R.raw.class;
            Field field = raw.getField(name);
            return field.getInt(field.getName());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void setPlayers(HashMap<Integer, MediaPlayer> players) {
        this.players = players;
    }

    public int getMaxStreams() {
        return 10;
    }

    public void setCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setErrorListener(MediaPlayer.OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setInfoListener(MediaPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setPreparedListener(MediaPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @JavascriptInterface
    public void setFirstCanSoundPool(boolean use) {
        this.useSoundPool = use;
    }

    @JavascriptInterface
    public boolean isFirstCanSoundPool() {
        return useSoundPool;
    }

    @JavascriptInterface
    public void addDevice(String deviceName) {
        if (!TextUtils.isEmpty(deviceName)) {
            excludedDevices.add(deviceName);
        }
    }

    @Override
    @JavascriptInterface
    public void createAudioMediaPlayer(int key) {
        if(debugLogging)LogUtil.d(tag,"createAudioMediaPlayer: "+key);
        MediaPlayer player = new MediaPlayer();
        bindListeners(key,player);
        MediaPlayer old;
        synchronized (this) {
            old = players.put(key, player);
        }
        if (old != null && old != player) {
            activity.runOnUiThread(old::release);
        }
    }

    @Override
    @JavascriptInterface
    public boolean getAudioMediaPlayer(int key) {
        MediaPlayer player = getPlayer(key);
        return player != null;
    }

    @Override
    @JavascriptInterface
    public long getCurrentPosition(int key) {
        LogUtil.d(tag, "getCurrentPosition: ");
        MediaPlayer player = getPlayer(key);
        return player != null ? player.getCurrentPosition() : -1;
    }

    @Override
    @JavascriptInterface
    public long getDuration(int key) {
        LogUtil.d(tag, "getDuration: " + key);
        MediaPlayer player = getPlayer(key);
        return player != null ? player.getDuration() : -1;
    }

    @JavascriptInterface
    public boolean isLooping() {
        return looping;
    }

    @Override
    @JavascriptInterface
    public boolean isPlaying(int key) {
        LogUtil.d(tag, "isPlaying: " + key);
        MediaPlayer player = getPlayer(key);
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    @Override
    @JavascriptInterface
    public void pause(int key) {
        LogUtil.d(tag, "pause: " + key);
        activity.runOnUiThread((() -> pausePlayer(key)));
    }


    /**
     * Runs on the UI thread; a key with no player does nothing, as in the other private helpers
     * that take a key.
     */
    private void pausePlayer(int key) {
        MediaPlayer player = getPlayer(key);
        if (player != null) {
            player.pause();
        }
    }

    @Override
    @JavascriptInterface
    public void release(int key) {
        activity.runOnUiThread(() -> releasePlayer(key));
    }


    /**
     * Releases the player and drops its map entry under the lock, so later keyed calls on this key
     * find nothing until it is created again.
     */
    private void releasePlayer(int key) {
        MediaPlayer player = getPlayer(key);
        if (player != null) {
            reset(key);
            player.release();
            synchronized (this) {
                getPlayers().remove(key);
            }
        }
    }

    @Override
    @JavascriptInterface
    public void reset(int key) {
        activity.runOnUiThread(() -> resetPlayer(key));
    }


    private void resetPlayer(int key) {
        MediaPlayer player = getPlayer(key);
        if (player != null) {
            player.reset();
        }
    }


    @Override
    @JavascriptInterface
    public void resume(int key) {
        LogUtil.d(tag, "resume: " + key);
        start(key);
    }

    @Override
    @JavascriptInterface
    public void seekTo(final int key, final int msec) {
        LogUtil.d(tag, "seekTo:msg= " + msec + " key=" + key);
        MediaPlayer player = getPlayer(key);
        if (player != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    player.seekTo(msec);
                }
            });
        }
    }

    /**
     * Also updates the shared raw-sound MediaPlayer right away; a SoundPool stream that is already
     * playing keeps its loop count, and only later plays use the new flag.
     */
    @JavascriptInterface
    public void setLooping(boolean loop) {
        this.looping = loop;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    @Override
    @JavascriptInterface
    public void setLoop(int key, boolean looping) {
        LogUtil.d(tag, "setLoop: " + key);
        MediaPlayer player = getPlayer(key);
        if (player != null) {
            player.setLooping(looping);
        }
    }

    @Override
    @JavascriptInterface
    public void setVideoPath(int key, String path) {
        LogUtil.d(tag, "onVideoPath: " + path + " key=" + key);
        MediaPlayer player = getPlayer(key);
        if (player == null) return;
        activity.runOnUiThread(() -> prepareVideo(player, path, key));
    }

    /**
     * pause and reset bring the player back to the idle state that setDataSource needs.
     * prepareAsync finishes by calling onPrepared, which bindListeners routes to onVideoPrepared
     * and reportPrepared.
     */
    private void prepareVideo(MediaPlayer player, String path, int key) {
        try {
            player.pause();
            player.reset();
            player.setDataSource(path);// 指定视频文件的路径
            player.prepareAsync();//异步加载
        } catch (IOException e) {
            e.printStackTrace();
            reset(key);
            // A path that cannot be opened is reported to the page as MEDIA_ERROR_UNKNOWN with
            // extra MEDIA_ERROR_IO.
            reportError(key, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }

    }

    @Override
    @JavascriptInterface
    public void start(int key) {
        LogUtil.d(tag, "pause: " + key);
        activity.runOnUiThread((() -> startPlayer(key)));
    }


    private void startPlayer(int key) {
        MediaPlayer player = getPlayer(key);
        if (player != null) {
            player.start();
        }
    }

    @Override
    @JavascriptInterface
    public void stop(int key) {
        LogUtil.d(tag, "stop: " + key);
        activity.runOnUiThread((() -> stopPlayer(key)));
    }

    /**
     * Reset after stop puts the player back to idle so setVideoPath can give it a new source.
     */
    private void stopPlayer(int key) {
        MediaPlayer player = getPlayer(key);
        if (player != null) {
            player.stop();
            reset(key);
        }
    }


    /**
     * Locked because the map is touched both from the JavaScript thread and from the UI thread.
     */
    private MediaPlayer getPlayer(int key) {
        synchronized (this) {
            return players.get(key);
        }
    }

    /**
     * Triggered when a video completes its playback.
     */
    public void onVideoCompletion(Integer key, MediaPlayer player) {
        LogUtil.d(tag, "onVideoCompletion: " + key);
        reportCompletion(key);
        if (null != completionListener) {
            completionListener.onCompletion(player);
        }
    }

    /**
     * Triggered when an error occurs when trying to play a specified video.
     */
    public boolean onVideoError(Integer key, MediaPlayer player, int what, int extra) {
        LogUtil.d(tag, "onVideoError: " + key);
        player.reset();
        reset(key);
        reportError(key, what, extra);
        if (null != errorListener) {
            errorListener.onError(player, what, extra);
        }
        return false;
    }

    /**
     * Triggered when an informational message from the media framework about an existing playback.
     */
    public boolean onVideoInfo(Integer key, MediaPlayer player, int what, int extra) {
        reportInfo(key, what, extra);
        if (null != infoListener) {
            infoListener.onInfo(player, what, extra);
        }
        return false;
    }


    /**
     * Triggered when a specified video is ready for playback.
     *
     * @param key    the player key
     * @param player the player
     */
    public void onVideoPrepared(Integer key, MediaPlayer player) {
        LogUtil.d(tag, "onVideoPrepared: " + key);
        reportPrepared(key);
        if (null != preparedListener) {
            preparedListener.onPrepared(player);
        }
    }

}
