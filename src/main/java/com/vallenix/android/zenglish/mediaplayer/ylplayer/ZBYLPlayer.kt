/*
 * Wraps the YLPlayer engine behind ZBPlayerApi. Builder.build wires in the executor, the
 * ZBYLStateManager, the source holder, the options and an error listener. After that, prepare
 * creates a fresh engine, registers listener objects that hold this player, and starts loading.
 * Public controls are routed through mainThreadExecutor, and until playerReady is true they park
 * their play step in pendingAction, where a later call replaces an earlier one. Playback state
 * lives in stateManager and its paused flag, which start, resume, pause, stop and seekTo update
 * before touching the engine. destroyPlayer drops the engine and clears playerReady, so after stop
 * or an error the next play goes through prepare again.
 */
package com.vallenix.android.zenglish.mediaplayer.ylplayer

import android.content.Context
import android.graphics.SurfaceTexture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor
import com.vallenix.engine.playerv2.DisplayConfig
import com.vallenix.engine.playerv2.YLPlayer
import com.vallenix.engine.playerv2.YLPlayerInterface
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.zebra.android.common.util.emitIfMutable
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer
import com.zebra.service.mediaplayer.core.state.State
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdvancedPlayer
import unnamed.EngineAdvancedFeature
import unnamed.ErrorCallback
import unnamed.BufferingStateListener
import unnamed.CallbackAdapter2
import unnamed.LifecycleStateObserver
import unnamed.TreeLogger
import unnamed.MainLooperExecutor
import unnamed.PlayerBase
import unnamed.PlayerInfoListener
import unnamed.PlayerSeekListener
import unnamed.PlayerSource
import unnamed.PlayerSourceHolder
import unnamed.YLProgressJobManager
import unnamed.SegmentChangeForwarder
import unnamed.Tickable
import unnamed.YLPlayerInit
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi
import unnamed.ZBPlayerVideoMonitorAdapter
import unnamed.ZBYLPlayerListener
import unnamed.runOn

class ZBYLPlayer(val context: Context) : PlayerBase(), ZBPlayerApi, AdvancedPlayer {

    /**
     * Assigned by Builder.build; reading it before then throws, because the property is lateinit.
     */
    lateinit var stateManager: ZBYLStateManager

    /**
     * Set in build. prepare writes startOnPrepared into this same object and applyAdvancedFeature
     * changes enableCache on it, so those edits carry into every later prepare.
     */
    lateinit var sOptions: YLPlayerOptions
    var displayConfig: DisplayConfig? = null
    var ylPlayer: YLPlayer? = null
    /**
     * Held weakly so a discarded TextureView surface is not kept alive; prepare attaches it to
     * each new engine only if it still exists.
     */
    var surfaceRef: WeakReference<SurfaceTexture>? = null
    /**
     * Its pathPrefixesProvider reads segmentPaths at call time, so setSegmentPaths takes effect
     * without rebuilding the holder.
     */
    lateinit var sManager: PlayerSourceHolder

    var videoWidth = 0
    var videoHeight = 0
    @JvmField var autoStart = false
    @Volatile @JvmField var ended = false
    @JvmField var fastMode = false
    @JvmField var segmentPaths: List<List<String>>? = null

    /**
     * Incremented before each engine seek and passed along with it, so every seek request carries
     * its own number.
     */
    var seekSerial = 0L

    @Volatile
    @JvmField
    var pendingReady = false

    // 播放器准备好之前的播放操作先存到 pendingAction
    @Volatile
    var playerReady = false
    /**
     * Only one action is kept, because a new one overwrites the last; pending start, resume and
     * restart requests do not queue, and nothing in this class runs the stored action.
     */
    var pendingAction: (() -> Unit)? = null

    @JvmField val videoListeners = CopyOnWriteArrayList<CommonOnVideoListener>()
    @JvmField val errorListeners = CopyOnWriteArrayList<ErrorCallback>()
    @JvmField val segmentListeners = CopyOnWriteArrayList<YLPlayerInterface.OnSegmentChangedListener>()
    @JvmField val completionCallbacks = CopyOnWriteArrayList<() -> Unit>()
    @JvmField val seekListeners = CopyOnWriteArrayList<YLPlayerInterface.OnSeekCompletedListener>()
    @JvmField val infoListeners = CopyOnWriteArrayList<YLPlayerInterface.OnInfoListener>()

    /**
     * Lazy because it needs stateManager, which is set only in build; release reads it too, which
     * creates it if nothing has done so yet.
     */
    val progressJobManager by lazy { YLProgressJobManager(this, this@ZBYLPlayer.stateManager) }

    init {
        // Engine-wide setup is skipped once the shared YLPlayerInit flag is set, so later
        // instances reuse it.
        if (!YLPlayerInit.initialized) {
            YLPlayer.globalInit()
            YLPlayerInit.initialized = true
        }
    }

    override fun start(i: Boolean) {
        log("start, restartIfStop=${i}")
        runOn(mainThreadExecutor) {
            // With restartIfStop, an idle or finished player goes through restart instead, and
            // restart prepares again when no engine exists, as after stop.
            if (i && (this@ZBYLPlayer.stateManager.getCurrentState() == State.IDLE ||
                        this@ZBYLPlayer.stateManager.getCurrentState() == State.STOPPED)) {
                restart()
                return@runOn
            }

            // Dispatches no state itself; it only clears paused before play.
            val resumeAction: () -> Unit = {
                this@ZBYLPlayer.stateManager.paused = false
                ylPlayer?.play()
            }
            if (playerReady) resumeAction() else pendingAction = resumeAction
        }
    }

    override fun startOrResume(restartIfStop: Boolean) {
        runOn(mainThreadExecutor) {
            val state = stateManager.getCurrentState()
            log("startOrResume，restartIfStop=$restartIfStop , cur state=$state")
            // Only PAUSE and BUFFERING count as resumable; every other state, PLAYING included,
            // goes to start.
            if (state != State.PAUSE && state != State.BUFFERING) {
                start(restartIfStop)
            } else {
                resume()
            }
        }
    }

    /**
     * 停止播放，Player 进入 idle 状态
     */
    override fun stop() {
        log("stop")
        runOn(mainThreadExecutor) {
            // State moves to IDLE before the engine is destroyed; destroyPlayer also clears
            // playerReady, so start(true) afterwards takes the prepare path through restart.
            stateManager.dispatchStateChange(autoStart, State.IDLE)
            destroyPlayer()
        }
    }

    override fun isPaused(): Boolean {
        return stateManager.getCurrentState() == State.PAUSE
    }

    /**
     * 开始播放，Player 进入 Playing 状态
     */
    override fun resume() {
        log("resume")
        runOn(mainThreadExecutor) {
            // Has no effect unless the state is PAUSE or BUFFERING or the paused flag is set; for
            // example, a call while PLAYING and unpaused does nothing.
            if (stateManager.getCurrentState() != State.PAUSE &&
                stateManager.getCurrentState() != State.BUFFERING &&
                !stateManager.paused) return@runOn
            val t: () -> Unit = {
                stateManager.dispatchStateChange(autoStart, State.PLAYING)
                stateManager.paused = false
                ylPlayer?.play()
            }
            if (playerReady) t() else pendingAction = t
        }
    }

    /**
     * 暂停播放
     */
    override fun pause() {
        log("pause")
        runOn(mainThreadExecutor) {
            val state = stateManager.getCurrentState()
            if (state == State.PLAYING || state == State.BUFFERING) {
                // The paused flag keeps a second pause from dispatching PAUSE again or pausing the
                // engine twice.
                if (!stateManager.paused) {
                    stateManager.dispatchStateChange(autoStart, State.PAUSE)
                    stateManager.paused = true
                    ylPlayer?.pause()
                }
            }
        }
    }

    override fun reset() {
        throw NullPointerException()
    }

    override fun removeCompletionCallback(listener: () -> Unit) {
        completionCallbacks.remove(listener)
    }

    override fun setFastMode(v: Boolean) {
        fastMode = v
    }

    private fun log(msg: String) {
        val logger = TreeLogger.logger
        logger.tag(CommonBizTag.ZBYLPlayer.tag)
        logger.info(msg, arrayOf<Any?>())
    }

    private fun warn(msg: String) {
        val logger = TreeLogger.logger
        logger.tag(CommonBizTag.ZBYLPlayer.tag)
        logger.warn(msg, arrayOf<Any?>())
    }

    override fun setPlayerState(state: State) {
        // Removes the entry keyed by state.intState from stateManager.stateListeners and sets no
        // state.
        log("removeSingleStateListener, observer state is $state")
        stateManager.stateListeners.remove(state.intState)
    }

    override fun setPlayState(i: Int, b: Boolean?) {
        // Both arguments only reach the log; the call always prepares with autoStart true.
        log("prepareAndStart, isFastMode=${b} tryTimes=${i}")
        prepare(true)
    }

    override fun setVolume(i: Int) {
        log("volume，volume=${i}")
        // Maps a 0–100 value to the engine's float scale and applies it to both channels; for
        // example, 50 becomes 0.5f.
        val volume = (i.toFloat() / 100.0).toFloat()
        ylPlayer?.setVolume(volume, volume)
    }

    override fun setPlayRate(f: Float) {
        ylPlayer?.setPlayRate(f)
    }

    override fun setEnded() {
        ended = true
    }

    override fun setRepeat(isRepeat: Boolean) {
        log("setRepeat isRepeat=$isRepeat")
        ylPlayer?.setLooping(isRepeat)
    }

    override fun setSegmentPaths(paths: List<List<String>>?) {
        segmentPaths = paths
    }

    /**
     * The engine feature's settings: the CDN groups choose the hosts a source may be fetched from, and
     * the engine caches what it plays when the cache is on. Both apply from the next prepare.
     */
    override fun applyAdvancedFeature(feature: EngineAdvancedFeature) {
        setSegmentPaths(feature.cdnGroupList)
        sOptions.enableCache = feature.enableVideoCache
    }

    override fun removeStateObserver(observer: Observer<State>?) {
        log("removeStateObserver")
        observer?.let { stateManager.exposedStateLiveData.removeObserver(it) }
    }

    override fun isBuffering(): Boolean {
        return stateManager.getCurrentState() == State.BUFFERING
    }

    override fun addStateObserver(observer: Observer<State>?) {
        log("addStateObserver")
        observer?.let { stateManager.exposedStateLiveData.observeForever(it) }
    }

    override fun postDelayed(l: Long, callback: (Long) -> Unit): Tickable {
        // The interval is passed through unchanged, and the returned Tickable comes from the job
        // manager.
        log("addProgressListener, interval=${l}")
        return progressJobManager.add(l,  callback)
    }

    override fun addErrorListener(mm: ErrorCallback?) {
        log("addErrorListener")
        mm?.let { errorListeners.add(it) }
    }

    override fun addCommonVideoListener(listener: CommonOnVideoListener) {
        log("addCommonVideoListener")
        videoListeners.add(listener)
    }

    override fun setVideoMonitor(monitor: VideoMonitor?) {
        messageCallback = ZBPlayerVideoMonitorAdapter(this, monitor)
    }

    override fun getBufferPercentage(): Int = 0

    /**
     * -1 means there is no engine; seekTo clamps against whatever this returns.
     */
    override fun getCurrentPosition(): Long = ylPlayer?.currentPosition ?: -1L

    override fun getDuration(): Long = ylPlayer?.duration ?: -1L

    override fun prepare(autoStart: Boolean) {
        log("prepare, autoStart=$autoStart")
        // The source is checked before any field is written, so a missing source leaves autoStart
        // and paused as they were.
        val dataSource = sManager.dataSource
        if (dataSource == null) {
            warn("prepared failed. please set MediaSource before prepare")
            return
        }
        this.autoStart = autoStart
        stateManager.paused = false
        runOn(mainThreadExecutor) {
            log("createPlayer, autoStart=${this.autoStart}")
            // A previous engine is destroyed first, so each prepare starts from a new YLPlayer
            // with playerReady false; this method never sets it true.
            destroyPlayer()
            ylPlayer = YLPlayer(context)
            ylPlayer?.apply {
                sOptions.startOnPrepared = autoStart
                setOptions(sOptions)
                // The surface is attached only if the weak reference still holds it; otherwise
                // onSurfaceTextureAvailable attaches one later.
                surfaceRef?.get()?.let {
                    ylPlayer?.setDisplaySurfaceTexture(it, displayConfig ?: DisplayConfig().apply {
                        scaleType = 3
                    })
                }
                // Each listener object receives this ZBYLPlayer and reaches the state manager and
                // listener lists through it; all of them are set before setDataSource and prepare.
                setOnVideoSizeChangedListener(ZBYLPlayerVideoSizeListener(this@ZBYLPlayer))
                setOnPreparedListener(ZBYLPlayerListener(this@ZBYLPlayer))
                setOnFirstVideoFrameRenderedListener(ZBYLPlayerFirstFrameListener(this@ZBYLPlayer))
                setOnSeekCompletedListener(PlayerSeekListener(this@ZBYLPlayer))
                setOnCompletedListener(CallbackAdapter2(this@ZBYLPlayer))
                setOnBufferingListener(BufferingStateListener(this@ZBYLPlayer))
                setOnErrorListener(ZBYLPlayerErrorListener(this@ZBYLPlayer))
                setOnSegmentChangedListener(SegmentChangeForwarder(this@ZBYLPlayer))
                setOnInfoListener(PlayerInfoListener(this@ZBYLPlayer))
            }
            // BUFFERING is published before loading starts, so observers see the load as
            // buffering.
            stateManager.dispatchStateChange(autoStart, State.BUFFERING)
            messageCallback?.onMessage(sManager.description ?: "")
            // dataSource is read again because the posted block may run after the check at the
            // top.
            if (sManager.dataSource != null) {
                ylPlayer?.setDataSource(sManager.dataSource, false)
                ylPlayer?.prepare()
            } else {
                warn("prepared failed. dataSource and dataSourceList all null")
            }
        }
    }

    override fun setDataSource(str: String) {
        super.setDataSource(str)
    }

    override fun isPlaying(): Boolean {
        return stateManager.getCurrentState() == State.PLAYING
    }

    override fun setMute(muted: Boolean) {
        log("mute=$muted")
        ylPlayer?.setMute(muted)
    }

    override fun seekTo(l: Long) {
        log("seekTo，pos=${l}")
        // The monitor gets the requested position before clamping and before the posted work runs.
        messageCallback?.onTimestamp(l)
        runOn(mainThreadExecutor) {
            stateManager.dispatchStateChange(autoStart, State.BUFFERING)
            // Clamps to the duration: with 60000 ms, -500 becomes 0 and 90000 becomes 60000; if
            // getDuration returns that one excluded value, the target is 0.
            val duration = getDuration().takeIf { it != -9223372036854775807L }?.let {
                when {
                    l < 0 -> 0L
                    l > it -> it
                    else -> l
                }
            } ?: 0L
            // With no engine nothing seeks and seekSerial is not incremented, though the state has
            // already moved to BUFFERING.
            ylPlayer?.run {
                seekSerial++
                seekTo(duration, seekSerial)
            }
        }
    }

    override fun addCompletionCallback(function: () -> Unit) {
        completionCallbacks.add(function)
        // When the player is already ready, the new callback is stored and also run once right
        // away.
        if (playerReady) function()
    }

    override fun getSource(): PlayerSource {
        return sManager
    }

    /**
     * Completion is read as the STOPPED state.
     */
    override fun isCompleted(): Boolean = stateManager.getCurrentState() == State.STOPPED

    override fun isPrepared(): Boolean = playerReady

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        log("onSurfaceTextureAvailable")
        surfaceRef = WeakReference(surface)
        ylPlayer?.setDisplaySurfaceTexture(surface, displayConfig ?: DisplayConfig().apply {
            scaleType = 3
        })
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        log("onSurfaceTextureSizeChanged")
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        log("onSurfaceTextureDestroyed")
        // Only the surface currently held is detached, so a destroy callback for an older surface
        // leaves the current one attached.
        surfaceRef?.let { ref ->
            if (ref.get() == surface) {
                ylPlayer?.detachFromSurfaceTexture(surface)
                surfaceRef = null
            }
        }
        // Under the TextureView listener contract, returning true lets the view release the
        // SurfaceTexture after this callback.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        log("onSurfaceTextureUpdated")
    }

    /**
     * Leaves the state manager untouched; callers such as stop and the error action dispatch state
     * themselves.
     */
    fun destroyPlayer() {
        ylPlayer?.destroy()
        ylPlayer = null
        playerReady = false
    }

    override fun release() {
        runOn(mainThreadExecutor) {
            log("release")
            destroyPlayer()

            // Listeners registered earlier are dropped, so a player prepared again after release
            // needs them added anew.
            videoListeners.clear()
            errorListeners.clear()
            segmentListeners.clear()
            completionCallbacks.clear()
            seekListeners.clear()
            infoListeners.clear()
            val jobManager = progressJobManager
            log("[YLProgressJobManager] release")
            // The job manager is detached from state changes and its ticking is cancelled before
            // its jobs are dropped.
            jobManager.stateManager.exposedStateLiveData.removeObserver(jobManager.stateObserver)
            jobManager.cancelTicking()
            log("[YLProgressJobManager] clear")
            jobManager.jobs.clear()
            pendingSources.clear()
            // Signals releaseEvents last, once everything above is torn down.
            releaseEvents.emitIfMutable(Unit)
        }
    }

    override fun restart() {
        runOn(mainThreadExecutor) {
            log("restart, cur state=${stateManager.exposedStateLiveData.value}")
            // With an engine, restart reuses it to seek to 0 and play, deferred through
            // pendingAction until ready; with none, it prepares afresh with autoStart true.
            if (this.ylPlayer != null) {
                val action: () -> Unit = {
                    seekTo(0)
                    stateManager.paused = false
                    ylPlayer?.play()
                }
                if (playerReady) action() else pendingAction = action
            } else {
                prepare(true)
            }
        }
    }

    class Builder : ZBPlayerApi.Builder {
        private var stopWhenError = false
        private var playerListener: ZBPlayerApi.PlayerListener? = null
        private var callback: ErrorCallback? = null
        private var videoMonitor: VideoMonitor? = null
        private var options: YLPlayerOptions? = null
        private var displayConfig: DisplayConfig? = null

        /**
         * Held until build, because the state manager exists only once build creates it.
         */
        private var onStateManagerCreated: ((ZBYLStateManager) -> Unit)? = null

        override fun stopPlayback() {
            stopWhenError = false
        }

        override fun setCallback(callback: ErrorCallback?) {
            this.callback = callback
        }

        override fun setPlayerListener(b: ZBPlayerApi.PlayerListener?) {
            playerListener = b
        }

        override fun setVideoMonitor(c: VideoMonitor?) {
            videoMonitor = c
        }

        override fun getVideoMonitor(): VideoMonitor? {
            return videoMonitor
        }

        override fun setOptions(e: YLPlayerOptions?) {
            this.options = e
        }

        override fun setDisplayConfig(f: DisplayConfig?) {
            this.displayConfig = f
        }

        override fun observeState(owner: LifecycleOwner, state_observer: Observer<State>): IZBCommonPlayer.PlayerHost {
            onStateManagerCreated = { stateManager ->
                if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    LifecycleStateObserver(
                        stateManager.exposedStateLiveData,
                        owner,
                        state_observer
                    )
                }
            }
            // The builder itself is returned as the PlayerHost.
            return this
        }

        override fun build(context: Context): ZBYLPlayer {
            val player = ZBYLPlayer(context)
            // The executor must be in place before the state manager, which takes it as a
            // constructor argument.
            player.mainThreadExecutor = MainLooperExecutor()
            player.stateManager = ZBYLStateManager(player, player.mainThreadExecutor, stopWhenError).also {
                onStateManagerCreated?.invoke(it)
            }
            player.sManager = PlayerSourceHolder().apply {
                uriList = emptyList()
                pathPrefixesProvider = { player.segmentPaths }
            }
            // A null callback is ignored by addErrorListener.
            player.addErrorListener(callback)
            player.messageCallback = ZBPlayerVideoMonitorAdapter(player, videoMonitor)

            playerListener?.onError(player)
            // Without supplied options, hardware AVC decoding is turned on by default.
            player.sOptions = options ?: YLPlayerOptions().apply { hardwareDecodeAVC = true}
            player.displayConfig = this.displayConfig
            return player
        }
    }
}
