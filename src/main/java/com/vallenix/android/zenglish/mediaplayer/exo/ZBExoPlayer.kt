/*
 * Wraps a SimpleExoPlayer behind the common player interfaces, turning volume, looping, rate and
 * seek calls into ExoPlayer properties. Transport calls (start, pause, resume, stop, restart,
 * seek, release) are posted to mainExecutor through DownloadEventFlowImpl.post and choose their
 * action from StateManager's state when they run, not when they are called. The nested Builder
 * assigns stateManager, sManager, mainExecutor and messageCallback only after the constructor, so
 * any call that reaches a lateinit field before buildPlayer returns fails. The texture callbacks
 * keep one Surface wrapped around the current SurfaceTexture and hand it to the player.
 */
package com.vallenix.android.zenglish.mediaplayer.exo

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.annotation.IntRange
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import com.vallenix.android.zenglish.mediaplayer.progress.ProgressJobManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoListener
import com.zebra.android.common.util.emitIfMutable
import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import com.zebra.service.mediaplayer.core.state.State
import com.zebra.service.mediaplayer.exo.IZBExoPlayer
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi
import com.zebra.service.misc.ZebraMiscApi
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.BasePlayer
import unnamed.DownloadEventFlowImpl
import unnamed.ErrorCallback
import unnamed.ExoSourceManager
import unnamed.LifecycleStateObserver
import unnamed.MainLooperExecutor
import unnamed.PlayerSource
import unnamed.NetGlobals
import unnamed.PlayerLog
import unnamed.PlayerVideoListener
import unnamed.StateManager
import unnamed.Tickable
import unnamed.VideoMonitorHolder
import unnamed.ZBRenderersFactory

/**
 * <pre>
 * Exo视频播放器，实现{@link IZBExoPlayer}
 *
 * ClassName: ZBExoPlayer
 * PackageName: com.vallenix.android.zenglish.mediaplayer.exo
 */
@Suppress("unused")
class ZBExoPlayer(private val exoPlayer: SimpleExoPlayer) : BasePlayer(), IZBExoPlayer {
    /**
     * Copy-on-write, so readers can iterate while addCommonVideoListener appends from another
     * thread; nothing in this class removes entries.
     */
    @JvmField val videoListeners = CopyOnWriteArrayList<CommonOnVideoListener>()
    /**
     * Built on first use by postDelayed or release and reads stateManager then, so it must not be
     * touched before the Builder sets stateManager.
     */
    private val progressJobManager: ProgressJobManager by lazy { ProgressJobManager(this, stateManager) }

    //静音前保存的音量
    @IntRange(from = 0, to = 100)
    private var savedVolume: Int = 100

    init {
        // Registered once at construction, before the Builder has set any lateinit field.
        exoPlayer.addVideoListener(PlayerVideoListener(this))
    }

    override fun postDelayed(delayTime: Long, delayed: (Long) -> Unit): Tickable {
        return progressJobManager.addJob(delayTime, delayed)
    }

    override fun setVolume(@IntRange(from = 0, to = 100) volume: Int) {
        // Maps the 0..100 percent scale to ExoPlayer's 0.0..1.0, e.g. 45 becomes 0.45; values
        // outside the range are not clamped here.
        exoPlayer.volume = volume.toFloat() / 100
    }

    override fun getBufferPercentage(): Int = exoPlayer.bufferedPercentage

    override fun setLooping(looping: Boolean) {
        exoPlayer.repeatMode = if (looping) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
    }

    override fun setPlayRate(rate: Float) {
        exoPlayer.setPlaybackParameters(PlaybackParameters(rate))
    }

    override fun isBuffering(): Boolean = stateManager.currentState() === State.BUFFERING

    override fun isPlaying(): Boolean = stateManager.currentState() === State.PLAYING

    override fun isPaused(): Boolean = stateManager.currentState() === State.PAUSE

    override fun getDuration(): Long {
        // Hides ExoPlayer's TIME_UNSET sentinel by reporting 0 until the duration is known.
        if (exoPlayer.duration == C.TIME_UNSET) return 0L
        return exoPlayer.duration
    }

    override fun getCurrentPosition(): Long {
        // Position is also held at 0 while the duration is unknown, so it never runs past a
        // reported duration of 0.
        if (exoPlayer.duration == C.TIME_UNSET) return 0L
        return exoPlayer.currentPosition
    }

    /**
     * Set by Builder.buildPlayer; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var stateManager: StateManager

    override val exoPlayer_ZB_Delegate: SimpleExoPlayer get() = exoPlayer

    lateinit var sManager: ExoSourceManager

    override val sourceManager: PlayerSource get() = sManager

    /**
     * Without a ready source it logs and returns, leaving state unchanged. Clearing pausedByUser
     * lets a later pause take effect again.
     */
    override fun prepare(autoStart: Boolean) {
        PlayerLog.log("prepare autoStart=$autoStart")
        if (!PlayerSource.MediaSourceUtils.hasDescription(sManager)) {
            PlayerLog.warn("prepared failed. please set MediaSource before prepare")
            return
        }
        stateManager.pausedByUser = false
        exoPlayer.prepare(sManager.mediaSource!!)
        if (autoStart) {
            start(true)
        } else {
            // Cleared explicitly so a playWhenReady left true by earlier playback does not start
            // the new source.
            exoPlayer.playWhenReady = false
        }
    }

    override fun seekTo(timeMillis: Long) {
        // The callback gets the requested time at once, before clamping and before the posted seek
        // runs.
        messageCallback?.onTimestamp(timeMillis)
        DownloadEventFlowImpl.post(mainExecutor) {
            val d = duration
            // Clamps into [0, d]: with d = 60000, -500 becomes 0, 75000 becomes 60000 and 30000
            // stays. d comes from getDuration, which is 0 while unknown, so every positive request
            // then clamps to 0.
            val seekTime = if (d == C.TIME_UNSET) 0L else timeMillis.takeIf { it < 0 }?.let { 0L } ?: timeMillis.takeIf { it > d }?.let { d } ?: timeMillis
            exoPlayer.seekTo(seekTime)
        }
    }

    override fun setPlayState(tryTimes: Int, isFastMode: Boolean?) {
        // tryTimes and isFastMode are only logged; the effect is always prepare without auto-start
        // followed by start(true).
        PlayerLog.log("prepareAndStart, isFastMode=$isFastMode tryTimes=$tryTimes")
        prepare(false)
        start(true)
    }

    override fun startOrResume(restartIfStop: Boolean) {
        PlayerLog.log("startOrResume")
        DownloadEventFlowImpl.post(mainExecutor) {
            // Paused and buffering players resume; every other state goes through start.
            if (stateManager.currentState() === State.PAUSE || stateManager.currentState() === State.BUFFERING) {
                resume()
            } else {
                start(restartIfStop)
            }
        }
    }

    override fun start(restartIfStop: Boolean) {
        PlayerLog.log("start, restartIfStop=$restartIfStop")
        // Sent synchronously with the source description, or an empty string when there is none.
        messageCallback?.onMessage(sManager.description ?: "")
        DownloadEventFlowImpl.post(mainExecutor) {
            if (restartIfStop) {
                // restart posts its own task, so playWhenReady = true below runs first and the
                // restart (prepare or seek to 0) follows on a later turn of the executor.
                if (stateManager.currentState() === State.IDLE) {
                    restart()
                } else if (stateManager.currentState() === State.STOPPED) {
                    restart()
                }
            }
            exoPlayer.playWhenReady = true
        }
    }

    override fun pause() {
        PlayerLog.log("pause")
        DownloadEventFlowImpl.post(mainExecutor) {
            // Only PLAYING or BUFFERING can be paused; the pausedByUser guard turns repeated
            // pauses into no-ops until resume or prepare clears it.
            if (stateManager.currentState() === State.PLAYING || stateManager.currentState() === State.BUFFERING) {
                if (!stateManager.pausedByUser) {
                    stateManager.pausedByUser = true
                    exoPlayer.playWhenReady = false
                }
            }
        }
    }

    override fun resume() {
        PlayerLog.log("resume")
        DownloadEventFlowImpl.post(mainExecutor) {
            if (stateManager.currentState() === State.PAUSE || stateManager.currentState() === State.BUFFERING) {
                // Clearing the flag lets the next pause take effect again.
                stateManager.pausedByUser = false
                exoPlayer.playWhenReady = true
            }
        }
    }

    override fun stop() {
        PlayerLog.log("stop")
        DownloadEventFlowImpl.post(mainExecutor) {
            exoPlayer.stop()
        }
    }

    override fun restart() {
        PlayerLog.log("restart")
        DownloadEventFlowImpl.post(mainExecutor) {
            // Reads the LiveData value rather than currentState(); IDLE needs a full prepare with
            // auto-start, any other state seeks to 0 and calls start(false) so it does not loop
            // back into restart.
            if (stateManager.stateLiveData.value == State.IDLE) {
                prepare(true)
            } else {
                seekTo(0)
                start(false)
            }
        }
    }

    override fun release() {
        PlayerLog.log("ZBExoPlayer release")
        // Callbacks, job observers and history are dropped synchronously so nothing fires while
        // the posted block waits; that block repeats the job cleanup on the executor, then stops
        // and releases ExoPlayer and emits releaseEvents.
        callbacks.clear()
        progressJobManager.stateManager.stateLiveData.removeObserver(progressJobManager.stateObserver)
        progressJobManager.cancelAll()
        progressJobManager.jobs.clear()
        stateManager.stateHistory.clear()
        DownloadEventFlowImpl.post(mainExecutor) {
            progressJobManager.stateManager.stateLiveData.removeObserver(progressJobManager.stateObserver)
            progressJobManager.cancelAll()
            progressJobManager.jobs.clear()
            exoPlayer.stop()
            exoPlayer.release()
            releaseEvents.emitIfMutable(Unit)
        }
    }

    /**
     * Passes the listener straight to ExoPlayer without posting, so callers must already be on the
     * main thread.
     */
    @MainThread
    override fun addVideoListener(videoListener: VideoListener) {
        exoPlayer.addVideoListener(videoListener)
    }

    override fun setMuted(state: Boolean) {
        if (state) {
            // Stores the current volume as a truncated percent, e.g. 0.455 becomes 45.
            savedVolume = (exoPlayer.volume * 100).toInt()
            exoPlayer.volume = 0f
        } else {
            exoPlayer.volume = savedVolume.toFloat() / 100
        }
    }

    /**
     * Owned by this player: created for each new texture and released when it is replaced or the
     * texture is destroyed.
     */
    private var videoSurface: Surface? = null

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        PlayerLog.log("ZBMediaPlayer onSurfaceTextureAvailable")
        // The old Surface is released before the new one is made, so at most one is held.
        videoSurface?.release()
        videoSurface = Surface(surface)
        exoPlayer.setVideoSurface(videoSurface)
    }

    override fun onSurfaceTextureDestroyed(noUse: SurfaceTexture): Boolean {
        PlayerLog.log("ZBMediaPlayer onSurfaceTextureDestroyed")
        // Detached from the player before release so ExoPlayer does not keep drawing into a
        // released Surface; returning true lets the texture's owner release the SurfaceTexture.
        exoPlayer.clearVideoSurface()
        videoSurface?.release()
        videoSurface = null
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun addCommonVideoListener(commonOnVideoListener: CommonOnVideoListener) {
        videoListeners.add(commonOnVideoListener)
    }

    override fun addStateObserver(observer: Observer<State>?) {
        // observeForever is not tied to a lifecycle, so each observer stays until
        // removeStateObserver is called; null is ignored.
        observer?.let { stateManager.stateLiveData.observeForever(it) }
    }

    override fun removeStateObserver(observer: Observer<State>?) {
        observer?.let { stateManager.stateLiveData.removeObserver(it) }
    }

    override fun setVideoCallback(videoCallback: ErrorCallback?) {
        // Each call adds another listener, and earlier ones stay registered, so repeated calls
        // report every error more than once.
        exoPlayer.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
                val message = "url: $url"
                if (message.isNotEmpty()) {
                    PlayerLog.reporter().reportWithUrl(error, message)
                } else {
                    PlayerLog.reporter().report(error)
                }
                // A null url is logged as an empty string.
                ZebraMiscApi.videoPlayerInfoLogger.onPlayerError(url ?: "", error)
                videoCallback?.onError(error.type, error)
            }
        })
    }

    /**
     * Holds settings that are read only inside buildPlayer, so every setter must be called before
     * createExoPlayer.
     */
    class Builder : IZBExoPlayer.ExoPlayerHost {
        private var playerCallback: ZBPlayerApi.PlayerListener? = null
        private var playerInitializer: ((StateManager) -> Unit)? = null
        /**
         * Passed to the StateManager of each later build; stopPlayback turns it off for players
         * built afterwards.
         */
        private var stateCacheEnabled: Boolean = true
        private var listener: ErrorCallback? = null
        private var videoMonitor: VideoMonitor? = null

        override fun setVideoMonitor(videoMonitor: VideoMonitor?) {
            this.videoMonitor = videoMonitor
        }

        override fun stopPlayback() {
            stateCacheEnabled = false
        }

        override fun setPlayerListener(callback: ZBPlayerApi.PlayerListener?) {
            playerCallback = callback
        }

        override fun getVideoMonitor(): VideoMonitor? {
            return videoMonitor
        }

        override fun setCallback(listener: ErrorCallback?) {
            this.listener = listener
        }

        override fun observeState(lifecycleOwner: LifecycleOwner, stateObserver: Observer<State>): IZBCommonPlayer.PlayerHost {
            // Stored and run later, inside buildPlayer, with the new StateManager; the observer is
            // attached only if the owner is not yet destroyed at that moment, and only the last
            // observeState call is kept.
            playerInitializer = { stateManager ->
                val liveData = stateManager.stateLiveData
                if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LifecycleStateObserver(liveData, lifecycleOwner, stateObserver)
                }
            }
            return this
        }

        override fun createExoPlayer(context: Context): ZBExoPlayer {
            return buildPlayer(context)
        }

        fun buildPlayer(context: Context): ZBExoPlayer {
            //创建ExoPlayer对象
            val factory = ZBRenderersFactory(context)
            val exoPlayer = SimpleExoPlayer.Builder(context, factory).build()
            val player = ZBExoPlayer(exoPlayer)
            // Set before StateManager is built, because StateManager takes this executor and every
            // posted transport call runs on it.
            player.mainExecutor = MainLooperExecutor()

            // The state observer from observeState is attached right after creation, before the
            // source manager and callbacks exist.
            player.stateManager = StateManager(exoPlayer, player.mainExecutor, stateCacheEnabled).also { manager ->
                playerInitializer?.also { it.invoke(manager) }
            }

            // Falls back to the "ExoPlayer" user agent when NetGlobals has none.
            val userAgent: String = (NetGlobals.instance.userAgent as String?) ?: "ExoPlayer"
            val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
            player.sManager = ExoSourceManager(exoPlayer, dataSourceFactory)

            //播放器错误回调
            player.setVideoCallback(listener)

            // seekTo and start report through this holder, which wraps the player and the optional
            // video monitor.
            player.messageCallback = VideoMonitorHolder(player, videoMonitor)

            //通知业务方播放器创建成功
            playerCallback?.onError(player)

            // The player is fully wired at this point: executor, state, sources, error listener
            // and message callback are all set.
            return player
        }
    }

}
