/*
 * Runs several video players inside one bound container: each loadVideo call builds a player, a
 * video view and a PlayerSession under a random id, and keeps the view invisible until the first
 * frame arrives. showVideo then brings that session's view to the front and hides the others, and
 * playVideo and pauseVideo drive the player. Sessions move through PlayerState, and callbacks
 * queued on a session are answered on first frame or, with a failure, by failSession. Engine and
 * room flows act on every session at once: they apply speed, pause or resume for replay, and
 * release all on seek, widget change or disconnect. bindVideoContainer must come before loadVideo,
 * releaseSession is the single teardown path, and isSessionActive keeps late async callbacks away
 * from sessions already torn down.
 */
package com.zebra.android.ai.oral.usecase

import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.vallenix.android.zenglish.mediaplayer.commonvideoview.CommonVideoView
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.android.ai.oral.usecase.engine.BaseEngineUseCase
import com.zebra.android.ai.oral.usecase.engine.onDisconnect
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.BaseVideoUseCase
import unnamed.BizLoggable
import unnamed.ErrorCallback
import unnamed.LogTag
import unnamed.ReshowVideoTask
import unnamed.applyDefaultConfig
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer

class WebAppVideoUseCase(
    private val scope: CoroutineScope,
    private val engineUseCase: BaseEngineUseCase,
    roomStateUseCase: RoomStateUseCase,
) : BaseVideoUseCase, BizLoggable {
    /**
     * LOADING lasts until onRenderedFirstFrame sets FIRST_FRAME_READY. showVideo moves
     * FIRST_FRAME_READY to SHOWING, playVideo and pauseVideo switch between PLAYING and PAUSED,
     * and releaseSession sets RELEASED.
     */
    enum class PlayerState {
        LOADING,
        FIRST_FRAME_READY,
        SHOWING,
        SHOWN,
        PLAYING,
        PAUSED,
        RELEASED;
    }

    /**
     * Mutable per-player record shared by the listeners created in loadVideo and by the public
     * methods; every transition is written by this use case.
     */
    class PlayerSession(
        val playerId: String,
        val url: String,
        val player: ZBYLPlayer,
        val videoView: CommonVideoView,
        val textureView: TextureView,
        var firstFrameCallback: ((Result<String>) -> Unit)?,
    ) {
        var state: PlayerState = PlayerState.LOADING
        /**
         * Stays null until the first showVideo; while SHOWING, only a request with the same value
         * may join the pending show.
         */
        var isBack: Boolean? = null
        var isLoop: Boolean? = null // 首次播放时设置，之后不可修改
        var playerListener: PlayCompleteObserver? = null
        var loadJob: Job? = null
        /**
         * Show callbacks gathered while SHOWING. failSession answers each with false, and
         * releaseSession drops them unanswered.
         */
        val showCallbacks = mutableListOf<(Boolean) -> Unit>()
        val playCallbacks = mutableListOf<(Result<Unit>) -> Unit>()
        /**
         * firstFrameRendered gates the opacity restore in the texture listener, and opaqueRestored
         * makes that restore happen once.
         */
        var firstFrameRendered = false
        var opaqueRestored = false
        /**
         * Marks a pause made by replay control, so replay resume restarts only those players. A
         * pause by the user or a fresh start clears it.
         */
        var pausedByReplay = false
    }

    override val bizTag = LogTag("WebAppVideoUseCase")

    /**
     * The map alone decides which sessions are live: a session removed from it counts as inactive
     * even while its listeners can still fire. linkedMapOf keeps load order for the bulk loops.
     */
    private val sessions = linkedMapOf<String, PlayerSession>()

    private var videoContainer: FrameLayout? = null
    private var layerResetCallback: (() -> Unit)? = null
    private var visibilityCallback: ((Boolean) -> Unit)? = null
    /**
     * Id of the session last brought to front. While it is null, the next loadVideo resets the
     * layer, and releasing that session clears it and resets the layer again.
     */
    private var currentPlayerId: String? = null

    init {
        scope.launch {
            // A speed change is applied at once to every live player, whatever its state.
            engineUseCase.speed.onEach { speed ->
                sessions.values.forEach { session ->
                    session.player.setPlayRate(speed.toFloat())
                }
            }.launchIn(this)
            // False pauses every PLAYING session and flags it; true resumes only flagged PAUSED
            // sessions. Example: A is playing and B was paused by the user; on false, A pauses
            // with the flag set; on true, A resumes and B stays paused.
            engineUseCase.replayPlayingFlow().onEach { replayActive ->
                if (replayActive) {
                    sessions.values.forEach { session ->
                        if (session.state == PlayerState.PAUSED && session.pausedByReplay) {
                            session.pausedByReplay = false
                            session.player.start(false)
                            session.state = PlayerState.PLAYING
                            logger().debug("resume video by replay control: playerId=${session.playerId}")
                        }
                    }
                } else {
                    sessions.values.forEach { session ->
                        if (session.state == PlayerState.PLAYING) {
                            session.player.pause()
                            session.pausedByReplay = true
                            session.state = PlayerState.PAUSED
                            logger().debug("pause video by replay control: playerId=${session.playerId}")
                        }
                    }
                }
            }.launchIn(this)
            // 回放 Seek 时释放所有视频
            engineUseCase.seekStartFlow().onEach {
                releaseAll(reason = "replay seek")
            }.launchIn(this)
            // Any emission from widgetStates releases all sessions, whatever the new value.
            roomStateUseCase.widgetStates.onEach {
                releaseAll(reason = "replay relink")
            }.launchIn(this)
            engineUseCase.engineStatus.onDisconnect {
                releaseAll(reason = "engine disconnected")
            }.launchIn(this)
        }
        // Releases all players when the scope ends, because the flow collectors above stop with
        // it.
        scope.coroutineContext.job.invokeOnCompletion { releaseAll(reason = "coroutine scope completed") }
    }

    override fun bindVideoContainer(
        videoContainer: FrameLayout,
        layerResetCallback: () -> Unit,
        visibilityCallback: (Boolean) -> Unit,
    ) {
        // Compared by identity: a different container releases the sessions whose views sit in the
        // old one, while rebinding the same container keeps them.
        if (this.videoContainer !== videoContainer) {
            releaseAll(reason = "video container rebound")
        }
        this.videoContainer = videoContainer
        this.layerResetCallback = layerResetCallback
        this.visibilityCallback = visibilityCallback
    }

    override fun loadVideo(
        url: String,
        mode: WebAppVideoAdaptMode,
        callback: (Result<String>) -> Unit
    ) {
        if (url.isBlank()) {
            callback(Result.failure(IllegalArgumentException("video url is empty")))
            return
        }
        val container = videoContainer
        if (container == null) {
            callback(Result.failure(IllegalStateException("video container is unavailable")))
            return
        }
        // Resets the layer before the first video when no session is in front.
        if (currentPlayerId == null) {
            layerResetCallback?.invoke()
        }
        val mixinPlayerId = UUID.randomUUID().toString()
        val player = MediaPlayerServiceApi.createZBYLPlayerBuilder().apply {
            applyDefaultConfig()
            // playRate starts from the current speed value, so the player is right before any
            // later speed emission.
            setOptions(YLPlayerOptions().apply {
                useAudioEngine = true
                hardwareDecodeAVC = true
                stepOnPrepared = true
                showInfo = true
                playRate = engineUseCase.speed.value.toFloat()
            })
        }.build(AppContextHolder.getAppContext())
        val videoView = CommonVideoView(container.context).apply {
            resizeMode = mode.resizeMode
            isClickable = false
            isFocusable = false
        }
        // The opacity trick needs a TextureView, so anything else releases the player just built
        // and fails the load before a session exists.
        val textureView = videoView.videoView as? TextureView ?: run {
            player.release()
            callback(Result.failure(IllegalStateException("video TextureView not found")))
            return
        }
        // Non-opaque with a zero-alpha layer paint, so the new video stays invisible while it
        // decodes; showSession lifts the paint.
        textureView.isOpaque = false
        textureView.setLayerPaint(Paint().apply { alpha = 0 })
        val session = PlayerSession(
            playerId = mixinPlayerId,
            url = url,
            player = player,
            videoView = videoView,
            textureView = textureView,
            firstFrameCallback = callback,
        )
        // Registered before any listener is attached, so isSessionActive is already true when
        // early callbacks arrive.
        sessions[mixinPlayerId] = session
        val originalListener = textureView.surfaceTextureListener
        // Wraps the view's own listener and forwards every event to it. With no original listener,
        // destroyed returns true so the SurfaceTexture is released.
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture, width: Int, height: Int
            ) {
                originalListener?.onSurfaceTextureAvailable(surface, width, height)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return originalListener?.onSurfaceTextureDestroyed(surface) ?: true
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int,
            ) {
                originalListener?.onSurfaceTextureSizeChanged(surface, width, height)
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
                originalListener?.onSurfaceTextureUpdated(surface)
                // Runs once, and only for a live session after its first frame. It makes the
                // texture opaque again and puts back the original listener. With no original
                // listener the wrapper stays, but opaqueRestored makes it return early.
                if (!isSessionActive(session) || !session.firstFrameRendered || session.opaqueRestored) {
                    return
                }
                session.opaqueRestored = true
                session.textureView.isOpaque = true
                if (originalListener != null) {
                    session.textureView.surfaceTextureListener = originalListener
                }
                logger().debug(
                    "TextureView video frame updated, restore opaque: playerId=${session.playerId}"
                )
            }
        }
        player.addCommonVideoListener(object : CommonOnVideoListener {
            override fun onVideoSizeChanged(
                fileSizeMb: Float,
                videoWidth: Int,
                videoHeight: Int,
            ) {
            }

            override fun onRenderedFirstFrame() {
                // Acts only while LOADING, so repeated or late first-frame events are ignored.
                if (!isSessionActive(session) || session.state != PlayerState.LOADING) {
                    return
                }
                session.firstFrameRendered = true
                // Cancels the 15 s timeout so it cannot fail a session that has already rendered.
                session.loadJob?.cancel()
                session.loadJob = null
                logger().debug("engine first frame rendered: playerId=${session.playerId}")
                // Applies the current speed again, in case it changed while loading.
                session.player.setPlayRate(engineUseCase.speed.value.toFloat())
                session.state = PlayerState.FIRST_FRAME_READY
                session.firstFrameCallback?.invoke(Result.success(session.playerId))
                // Cleared after use, so failSession later cannot answer the same load callback a
                // second time.
                session.firstFrameCallback = null
            }
        })
        player.addErrorListener(object : ErrorCallback {
            override fun onError(playerErrorCode: Int, exception: Exception) {
                failSession(
                    session = session,
                    throwable = IllegalStateException("video player error, reason=$playerErrorCode", exception)
                )
            }
        })
        val listener = PlayCompleteObserver(this@WebAppVideoUseCase, session)
        player.addStateObserver(listener)
        session.playerListener = listener
        // First-frame timeout. loadJob is cleared before failing, so releaseSession does not
        // cancel the very coroutine that is calling it.
        session.loadJob = scope.launch {
            delay(15000L.toDuration(DurationUnit.MILLISECONDS))
            session.loadJob = null
            if (isSessionActive(session) && session.state == PlayerState.LOADING) {
                failSession(
                    session = session,
                    throwable = IllegalStateException("load video first frame timeout after 15000ms, playerId=${mixinPlayerId}")
                )
            }
        }
        // Any exception while attaching the view or setting the source fails the session. That
        // removes the view, releases the player and answers the load callback with failure.
        runCatching {
            videoView.setup(player)
            container.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // 优先使用本地缓存文件，否则在线加载
            val localFile = aiOralResourceCache().localFile(url)
            // The cached file is used only if it exists on disk; otherwise the url is parsed as a
            // remote Uri.
            val sourceUri = if (localFile != null && localFile.exists()) {
                logger().debug("load local video: playerId=$mixinPlayerId, file=${localFile.absolutePath}")
                Uri.fromFile(localFile)
            } else {
                logger().debug("local video not found, load online: playerId=$mixinPlayerId, url=$url")
                Uri.parse(url)
            }
            player.setDataSource(sourceUri.toString())
            player.prepare(false)
        }.onFailure { failSession(session, it) }
    }

    override fun showVideo(
        playerId: String,
        isBack: Boolean,
        callback: (Boolean) -> Unit
    ) {
        val session = sessions[playerId]
        if (session == null) {
            logger().warn("showVideo: player not found, playerId=$playerId")
            callback(false)
            return
        }
        // FIRST_FRAME_READY starts a new show. SHOWING can only join a pending show on the same
        // side. SHOWN, PLAYING and PAUSED show the session again, passing the callback straight to
        // ReshowVideoTask. Any other state, such as LOADING, is rejected with false.
        when (session.state) {
            PlayerState.FIRST_FRAME_READY -> {
                session.isBack = isBack
                session.state = PlayerState.SHOWING
                session.showCallbacks += callback
                showSession(session, isBack)
                // Posted for the next animation frame, after showSession has changed the layer
                // paint and z-order.
                session.videoView.postOnAnimation(ShowVideoTask(this, session, isBack))
            }

            PlayerState.SHOWING -> {
                if (session.isBack == isBack) {
                    session.showCallbacks += callback
                } else {
                    logger().warn("showVideo rejected: playerId=$playerId, state=${session.state}, currentIsBack=${session.isBack}, isBack=$isBack")
                    callback(false)
                }
            }

            PlayerState.SHOWN, PlayerState.PLAYING, PlayerState.PAUSED -> {
                session.isBack = isBack
                showSession(session, isBack)
                session.videoView.postOnAnimation(ReshowVideoTask(this, session, isBack, callback))
            }

            else -> {
                logger().warn("showVideo rejected: playerId=$playerId, state=${session.state}, isBack=$isBack")
                callback(false)
            }
        }
    }

    override fun playVideo(
        playerId: String,
        isLoop: Boolean,
        callback: (Result<Unit>) -> Unit
    ) {
        val session = sessions[playerId] ?: run {
            logger().warn("playVideo rejected: player not found, playerId=$playerId, isLoop=$isLoop")
            callback(Result.failure(NoSuchElementException("video player not found, playerId=$playerId")))
            return
        }
        // Playing before the show has completed is only logged, not rejected; the call goes on.
        if (session.state !in listOf(PlayerState.SHOWN, PlayerState.PLAYING, PlayerState.PAUSED)) {
            logger().debug("play before shown: playerId=$playerId, state=${session.state}, isLoop=$isLoop")
        }
        // Once isLoop is set it is fixed: a different value fails this call without touching the
        // player. An equal value goes on as usual.
        if (session.isLoop != null && session.isLoop != isLoop) {
            logger().warn("playVideo rejected: playerId=$playerId, state=${session.state}, currentIsLoop=${session.isLoop}, isLoop=$isLoop")
            callback(Result.failure(IllegalStateException("isLoop cannot be changed after play, playerId=$playerId")))
            return
        }
        // This method never answers the callback on success. It stays queued, and failSession
        // answers it with the error while releaseSession drops it.
        session.playCallbacks += callback
        val player = session.player
        val previousState = session.state
        if (session.isLoop == null) {
            session.isLoop = isLoop
            player.setRepeat(isLoop)
        }
        // A session that is already PLAYING is not restarted, and the callback stays queued.
        if (previousState == PlayerState.PLAYING) {
            logger().debug("playVideo already playing: playerId=$playerId, isLoop=$isLoop")
            return
        }
        runCatching {
            // A start requested by the caller clears any replay flag, so replay control does not
            // treat this as its own pause.
            session.pausedByReplay = false
            player.start(false)
            session.state = PlayerState.PLAYING
            logger().debug("play video: playerId=$playerId, previousState=$previousState, isLoop=$isLoop")
        }.onFailure { failSession(session, it) }
    }

    /**
     * Returns false only for an unknown id; otherwise the session is released with no callbacks
     * answered.
     */
    override fun disposeVideo(playerId: String): Boolean {
        val session = sessions[playerId]
        if (session == null) {
            logger().warn("disposeVideo rejected: player not found, playerId=$playerId")
            return false
        }
        releaseSession(session = session, reason = "disposeVideo")
        return true
    }

    override fun pauseVideo(playerId: String): Boolean {
        val session = sessions[playerId]
        if (session == null) {
            logger().warn("pauseVideo rejected: player not found, playerId=$playerId")
            return false
        }
        // Only a PLAYING session can be paused; any other state returns false.
        if (session.state != PlayerState.PLAYING) {
            logger().warn("pauseVideo rejected: playerId=$playerId, state=${session.state}")
            return false
        }

        // If pause throws, the state stays PLAYING, the method returns false and the session is
        // not failed.
        return runCatching {
            session.player.pause()
            session.pausedByReplay = false
            session.state = PlayerState.PAUSED
            logger().debug("pause video: playerId=$playerId")
        }.isSuccess
    }

    /**
     * The identity check means a stale session object fails this test even if a newer session
     * somehow shared its id.
     */
    fun isSessionActive(session: PlayerSession): Boolean {
        return sessions[session.playerId] === session && session.state != PlayerState.RELEASED
    }

    fun failSession(
        session: PlayerSession,
        throwable: Throwable,
    ) {
        // Ignored once inactive, so repeated errors or a timeout after an error report only once.
        if (!isSessionActive(session)) {
            return
        }
        logger().error(throwable, "video player failed: playerId=${session.playerId}, url=${session.url}")
        // Callbacks are copied before releaseSession clears them, then answered after release, so
        // they run when the session is already gone from the map.
        val firstFrameCallback = session.firstFrameCallback
        val showCallbacks = session.showCallbacks.toList()
        val playCallbacks = session.playCallbacks.toList()
        releaseSession(session = session, reason = "player error")
        firstFrameCallback?.invoke(Result.failure(throwable))
        showCallbacks.forEach { callback -> callback(false) }
        playCallbacks.forEach { callback -> callback(Result.failure(throwable)) }
    }

    fun showSession(
        session: PlayerSession,
        isBack: Boolean,
    ) {
        currentPlayerId = session.playerId
        // Hides every other session with a zero-alpha paint; then the null paint lets the chosen
        // view draw normally, on top because of bringToFront.
        sessions.values.filter { candidate -> candidate !== session }.forEach { candidate ->
            candidate.textureView.setLayerPaint(Paint().apply { alpha = 0 })
        }
        session.videoView.bringToFront()
        visibilityCallback?.invoke(isBack)
        session.textureView.setLayerPaint(null)
        session.textureView.invalidate()
    }

    fun releaseAll(reason: String) {
        if (sessions.isNotEmpty()) {
            logger().debug("release all videos: reason=$reason, count=${sessions.size}")
        }
        // Iterates over a copy because releaseSession removes entries from the map.
        sessions.values.toList().forEach { session ->
            releaseSession(session = session, reason = reason)
        }
    }

    fun releaseSession(
        session: PlayerSession,
        reason: String,
    ) {
        // Remove-and-compare makes release idempotent: a second call, or a session no longer in
        // the map, returns at once.
        if (sessions.remove(session.playerId) !== session) {
            return
        }
        logger().debug("release video: playerId=${session.playerId}, reason=$reason, state=${session.state}, isLoop=${session.isLoop}")
        // Marked RELEASED first, so listener callbacks that fire during teardown see the session
        // as inactive.
        session.state = PlayerState.RELEASED
        session.loadJob?.cancel()
        session.loadJob = null
        val playerListener = session.playerListener
        val player = session.player
        if (playerListener != null) {
            player.removeStateObserver(playerListener)
        }
        val videoView = session.videoView
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        player.release()
        // Pending callbacks are dropped without being called; only failSession answers them, using
        // the copies it took before release.
        session.firstFrameCallback = null
        session.showCallbacks.clear()
        session.playCallbacks.clear()
        session.playerListener = null
        // Resets the layer only when the released session was the one in front.
        if (currentPlayerId == session.playerId) {
            currentPlayerId = null
            layerResetCallback?.invoke()
            logger().debug("reset video layer after release: playerId=${session.playerId}, reason=$reason")
        }
    }

    override fun release() {
        releaseAll(reason = "release")
    }
}
