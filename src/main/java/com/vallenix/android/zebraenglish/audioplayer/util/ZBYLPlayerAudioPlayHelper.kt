/*
 * Wraps a YLPlayer-based player behind the AudioPlayHelper interface so callers can play an audio
 * URL, pause, resume and stop it. connect() has to run first: it builds the player from the held
 * activity and installs the prepared handler, the error handler and the shared state observer.
 * playAudio then sets the URI and requests preparation. Results go to the PlaybackCallback
 * listener, and an optional ProgressTimer built in init passes currentPosition to onProgress.
 * disconnect() stops the timer, detaches the observer and releases the player, and isPlaying is
 * shared between the playback calls, the error handler and stop().
 */
package com.vallenix.android.zebraenglish.audioplayer.util

import android.net.Uri
import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper.PlaybackCallback
import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper.PlaybackProgressCallback
import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper.PlaybackStopCallback
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.ui.ZToast
import com.zebra.lib.log.tags.BizTag
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import java.lang.ref.WeakReference
import unnamed.ErrorCallback
import unnamed.IZBYLPlayer
import unnamed.LogFactory
import unnamed.PlayerStateObserver
import unnamed.ProgressTimer

/**
 * 基于YLPlayer的音频播放实现
 */
open class ZBYLPlayerAudioPlayHelper constructor(
    activity: YtkActivity?,
    listener: PlaybackCallback?,
    useProgressTimer: Boolean
) : AudioPlayHelper {
    /**
     * Null until connect() builds it and again after disconnect(); every use goes through a safe
     * call, so player methods invoked while it is null are skipped.
     */
    private var player: IZBYLPlayer? = null
    @JvmField
    var listener: PlaybackCallback? = listener
    @JvmField
    val logger: LogFactory.PrefixedLogger = LogFactory.createChildLogger(
        LogFactory.createBizTree(BizTag.MediaPlayer), "ZBYLPlayerAudioPlayHelper"
    )
    /**
     * Held weakly so the helper does not keep the activity alive; connect() and startPlayback()
     * both return early once it has been cleared.
     */
    private val activityRef: WeakReference<YtkActivity?> = WeakReference(activity)

    private var progressTimer: ProgressTimer? = null

    /**
     * Volatile so a write from the error handler or a playback call is visible to readers on other
     * threads; stop() only stops the player and notifies the listener while this is true.
     */
    @Volatile
    @JvmField
    var isPlaying = false


    /**
     * The same observer instance is added in connect() and removed in disconnect(), so it must
     * stay a single object for the removal to match.
     */
    private val playerCallback =
        PlayerStateObserver(this)
    /**
     * The timer is started before the checks, so each early return stops it again; a missing or
     * destroyed activity also drops the timer so later resume() calls cannot restart it, while a
     * null or empty URL only stops it.
     */
    fun startPlayback(rtmpPlayUrl: String?) {
        progressTimer?.start()
        val activity = activityRef.get()
        if (activity == null || activity.isOwnerDestroyed()) {
            progressTimer?.stop()
            progressTimer = null
            return
        }
        if (rtmpPlayUrl == null || rtmpPlayUrl.length == 0) {
            progressTimer?.stop()
            return
        }

        player?.setImageUri(Uri.parse(rtmpPlayUrl))
        player?.prepare(true)
        isPlaying = true
    }

    override fun connect() {
        val activity = activityRef.get()
        if (activity == null) {
            return
        }

        // 创建YLPlayer
        val ylBuilder = MediaPlayerServiceApi.createZBYLPlayerBuilder()
        // 创建一个选项对象，用于自定义播放器选项，比如使用AudioEngine等
        val options = YLPlayerOptions().apply {
            useAudioEngine = true
            hardwareDecodeAVC = true
            seekAfterCompleteAutoStart = false
        }
        ylBuilder.setOptions(options)
        val ylPlayer: ZBYLPlayer = ylBuilder.build(activity)
        player = ylPlayer
        ylPlayer.setOnPrepared {
            // Duration is narrowed to Int and falls back to 0 when the player or its duration is
            // null.
            logger.info("onPrepared, duration=" + (player?.duration?.toInt() ?: 0))
            listener?.onPrepared(player?.duration?.toInt() ?: 0)
        }
        player?.setVideoCallback(object : ErrorCallback {
            // An error clears isPlaying and is reported through onComplete, since the listener
            // gets no separate error callback here.
            override fun onError(what: Int, throwable: Exception) {
                logger.fatal("onPlayError, reason=$what, exception=$throwable")
                isPlaying = false
                listener?.onComplete()

            }
        })

        player?.addStateObserver(playerCallback)
    }

    override fun disconnect() {
        // The observer is detached before release so it gets no further state changes from the
        // released player.
        progressTimer?.stop()
        player?.removeStateObserver(playerCallback)
        player?.release()
        player = null
    }

    override fun setListener(listener: PlaybackCallback?) {
        this.listener = listener
    }

    override fun playAudio(rtmpPlayUrl: String?) {
        startPlayback(rtmpPlayUrl)
    }
    override fun pause() {
        player?.pause()
        progressTimer?.stop()
    }
    override fun resume() {
        player?.resume()
        progressTimer?.start()
    }
    override fun stop() {
        if (isPlaying) {
            player?.stop()
            isPlaying = false
            // The stop notification is sent only when the listener also implements
            // PlaybackStopCallback, while the timer is stopped in every case.
            if (listener is PlaybackStopCallback) {
                (listener as PlaybackStopCallback).onPlaybackStopped()
            }
        }
        progressTimer?.stop()
    }

    /**
     * This init block comes after every property declaration, so progressTimer is assigned here
     * after its null initializer has already run; the toast appears only while the device is
     * offline.
     */
    init {
        if (!DeviceUtils.instance().network.isOnline()) {
            ZToast.showWithDefaults("使用YLPlayer播放音频")
        }

        // The timer exists only when the flag is set and the constructor's listener implements
        // PlaybackProgressCallback; the lambda captures that constructor parameter, so
        // setListener() does not change where progress goes, and a null player reports 0.
        if (useProgressTimer && listener is PlaybackProgressCallback) {
            progressTimer = ProgressTimer(350)
            progressTimer?.callback = {
                listener.onProgress(player?.currentPosition?.toInt() ?: 0)
            }
        }

    }
}
