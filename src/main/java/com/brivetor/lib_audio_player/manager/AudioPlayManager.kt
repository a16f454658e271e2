package com.brivetor.lib_audio_player.manager

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_audio_player.bean.MediaItem
import com.brivetor.process.constant.ConstantArg
import com.brivetor.utils.LogUtils2
import com.dr.iptv.msg.req.audio.PlayUrlRequest
import com.dr.iptv.msg.res.audio.PlayUrlResponse
import event.PlayStateEvent
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import java.util.Random

/**
 * Plays a list of audio items on android.media.MediaPlayer: each item's URL comes from
 * play/get/playurl; the play mode is 0 list cycle, 1 one repeat, 2 random. State goes out as
 * PlayStateEvent; the progress (seconds) goes to the progress callback once a second.
 */
class AudioPlayManager private constructor() {
    companion object {
        private var instance: AudioPlayManager? = null

        @JvmStatic
        fun getInstance(): AudioPlayManager = instance ?: AudioPlayManager().also { instance = it }
    }

    private val tag = "AudioPlayManager"
    private val handler = Handler(Looper.getMainLooper())
    private var context: Context? = null
    private var player: MediaPlayer? = null
    private var prepared = false
    private var playlist: List<MediaItem> = emptyList()
    private var listCode: String? = null
    private var currentIndex = -1
    private var target = -1
    private var playMode = 0
    private var request = 0
    private var progressCallback: ((Int, Int) -> Unit)? = null

    private val progressTask = object : Runnable {
        override fun run() {
            val p = player
            if (p != null && prepared) progressCallback?.invoke(p.currentPosition / 1000, p.duration / 1000)
            handler.postDelayed(this, 1000)
        }
    }

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun setPlaylist(list: List<MediaItem>, listCode: String?) {
        playlist = list
        this.listCode = listCode
    }

    fun setProgressCallback(callback: (Int, Int) -> Unit) {
        progressCallback = callback
    }

    fun getPlayMode() = playMode

    fun getCurrentIndex() = currentIndex

    /** The track that the last move (a track's end, next or previous) targets, for the screen's free check. */
    fun getNextIndex() = target

    /**
     * Moves to the next track, the same one (one repeat) or a random other one; previous to the one
     * before. A move only names its track and asks the screen's free check (6), which plays it.
     */
    fun playNext() {
        val size = playlist.size
        if (size == 0) return
        moveTo(when (playMode) {
            1 -> currentIndex
            2 -> if (size > 1) (currentIndex + 1 + Random().nextInt(size - 1)) % size else 0
            else -> (currentIndex + 1) % size
        })
    }

    fun playPrevious() {
        val size = playlist.size
        if (size == 0) return
        if (playMode == 2) playNext() else moveTo((currentIndex - 1 + size) % size)
    }

    private fun moveTo(index: Int) {
        target = index
        post(6, null)
    }

    fun playAt(index: Int) {
        if (index < 0 || index >= playlist.size) return
        currentIndex = index
        val token = ++request
        releasePlayer()
        val code = playlist[index].code ?: return
        HttpClient.postJson(ConstantArg.getInstant().playres(null), PlayUrlRequest(code), object : BeanCallback<PlayUrlResponse>(PlayUrlResponse::class.java) {
            override fun onSuccess(response: PlayUrlResponse?) {
                if (token != request) return
                val url = response?.playRes?.playUrl ?: response?.playUrls?.hd
                if (url.isNullOrEmpty()) post(4, "没有可播放的地址") else start(url)
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                if (token == request) post(4, e?.message)
            }
        })
    }

    private fun start(url: String) {
        LogUtils2.infoWithTag(tag, "play: $url")
        val p = MediaPlayer()
        player = p
        p.setOnPreparedListener {
            prepared = true
            it.start()
            handler.removeCallbacks(progressTask)
            handler.post(progressTask)
            post(1, null)
        }
        p.setOnCompletionListener {
            if (playMode == 1) {
                it.seekTo(0)
                it.start()
            } else {
                playNext()
            }
        }
        p.setOnErrorListener { _, what, extra ->
            prepared = false
            post(4, "播放出错($what,$extra)")
            true
        }
        try {
            p.setDataSource(url)
            p.prepareAsync()
        } catch (e: Exception) {
            post(4, e.message)
        }
    }

    fun togglePlayPause() {
        if (isPlaying()) pause() else resume()
    }

    fun togglePlayMode() {
        playMode = (playMode + 1) % 3
        post(5, null)
    }

    /** Position in seconds, as the progress callback gives it. */
    fun seekTo(seconds: Int) {
        if (prepared) player?.seekTo(seconds * 1000)
    }

    fun isPlaying() = prepared && player?.isPlaying == true

    fun resume() {
        if (!prepared || isPlaying()) return
        player?.start()
        post(3, null)
    }

    fun pause() {
        if (!isPlaying()) return
        player?.pause()
        post(2, null)
    }

    fun destroy() {
        request++
        handler.removeCallbacks(progressTask)
        releasePlayer()
        progressCallback = null
        playlist = emptyList()
        currentIndex = -1
        instance = null
    }

    private fun releasePlayer() {
        prepared = false
        player?.release()
        player = null
    }

    private fun post(type: Int, msg: String?) {
        EventBus.getDefault().post(PlayStateEvent(type, msg, playMode))
    }
}
