/*
 * Drives one video view inside the given container from three flows collected in the container's
 * lifecycle scope: the engine's enabled state, the engine's playback speed, and a stream of video
 * operations. A Load operation builds a CommonVideoView and a ZBYLPlayer, binds the player to the
 * lifecycle, hooks a buffering listener into the player's state manager, and picks a cached file
 * or the online URL. Every later operation and speed change acts on the current player through
 * runWhenPrepared, so none has effect between a Destroy and the next Load. The pausedForBuffering
 * flag is shared by the engine collector and the Pause and Destroy branches. The buffering
 * listener shows a loading dialog only when buffering lasts past a short delay, and hides it at
 * buffering end.
 */
package com.zebra.android.ai.oral.view

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.android.zenglish.mediaplayer.commonvideoview.CommonVideoView
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.zebra.android.ai.oral.getAiOralResourceCache
import com.zebra.android.ai.oral.usecase.VideoOperation
import com.zebra.android.ui.loading.bean.ZLoadingViewMode
import com.zebra.lib.log.tags.CommonBizTag
import com.zebra.service.mediaplayer.MediaPlayerServiceApi
import com.zebra.service.mediaplayer.core.state.State
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.AppLog
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.LoadingDialogs
import unnamed.IPlayVideoUseCase
import unnamed.OralEngineState
import unnamed.PlayerLifecycleBinder
import unnamed.StateListener
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer
import unnamed.toLongOrZero

class AiOralVideoModuleView(
    private val videoContainer: FrameLayout,
    private val playVideoUseCase: IPlayVideoUseCase,
    private val engineUseCase: OralEngineState,
) : BizLoggable {
    override val bizTag = ViewBizTag()

    private var videoView: CommonVideoView? = null
    private var player: ZBYLPlayer? = null

    /**
     * Resolved once at construction; if the container has no view-tree lifecycle owner then, the
     * init block launches nothing and no flow is ever collected.
     */
    private val lifecycleOwner = videoContainer.findViewTreeLifecycleOwner()

    /**
     * Only logs each player state; it is removed again on Destroy.
     */
    private val playerListener = Observer<State> { logger().i("player state: $it") }
    /**
     * A single instance is reused across loads, so its loading flag and pending job carry over
     * from one player to the next.
     */
    private val bufferStateListener = BufferStateListener()

    // set when the video was paused because the engine got disabled
    private var pausedForBuffering = false

    init {
        // All three collectors run as children of this one coroutine, so they stop together when
        // the lifecycle scope is cancelled.
        lifecycleOwner?.lifecycleScope?.launch {
            engineUseCase.enabledFlow.onEach { enabled ->
                if (enabled) {
                    // resume only if it was paused here before
                    if (pausedForBuffering) {
                        pausedForBuffering = false
                        logger().i("playVideo")
                        runWhenPrepared {
                            player?.start(false)
                        }
                    }
                } else {
                    // only pause if it was actually playing
                    if (player?.isPlaying == true) {
                        // The flag is set before pausing, so only a pause caused by the engine is
                        // undone when the engine is enabled again. A pause from an operation
                        // clears it.
                        pausedForBuffering = true
                        logger().i("pauseVideo")
                        runWhenPrepared {
                            player?.pause()
                        }
                    }
                }
            }.launchIn(this)

            // A speed emitted while no player exists is dropped; Load applies the current
            // speed.value after it creates the player.
            engineUseCase.speed.onEach {
                runWhenPrepared {
                    player?.setPlayRate(it)
                }
            }.launchIn(this)

            // Operations are handled one at a time in emission order, because a single collector
            // processes them.
            playVideoUseCase.operations.onEach { op ->
                when (op) {
                    is VideoOperation.Load -> {
                        val url = op.url
                        logger().i("loadVideo: url=$url")
                        // A null URL is only logged: no view or player is created and any existing
                        // player is left as it is.
                        if (url != null) {
                            logger().i("prepareVideoView")
                            val videoView = CommonVideoView(videoContainer.context)
                            videoView.layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            videoContainer.visible()
                            videoContainer.addView(videoView)
                            videoView.resizeMode = 4
                            this@AiOralVideoModuleView.videoView = videoView

                            val player = MediaPlayerServiceApi.createZBYLPlayerBuilder()
                                .apply {
                                    setOptions(YLPlayerOptions().apply {
                                        useAudioEngine = true
                                        hardwareDecodeAVC = true
                                        stepOnPrepared = true
                                    })
                                }
                                .build(videoContainer.context)
                            // With autoStart off, playback here starts only from a Play operation
                            // or an engine resume.
                            PlayerLifecycleBinder.Builder(lifecycleOwner).apply {
                                autoStart = false
                                keepAlive = true
                            }.bind(player)
                            player.addStateObserver(playerListener)

                            // register the buffering listener on the player's state manager
                            val state = State.BUFFERING
                            val message = "addSingleStateListener, observer state is $state"
                            AppLog.tag(CommonBizTag.ZBYLPlayer.tag).i(message)
                            val stateManager = player.stateManager
                            val intState = state.intState
                            val singleStateListeners = stateManager.stateListeners
                            // The list is created only when the key is absent, so listeners
                            // already stored under BUFFERING are kept.
                            if (!singleStateListeners.containsKey(intState)) {
                                singleStateListeners.put(intState, CopyOnWriteArrayList())
                            }
                            singleStateListeners.get(intState)?.add(bufferStateListener)

                            // Set before setup and the data-source calls, which all reach the
                            // player through this field.
                            this@AiOralVideoModuleView.player = player

                            this@AiOralVideoModuleView.videoView?.setup(player)

                            // The cached file is used only when the lookup returns one and it
                            // exists on disk; a lookup hit whose file was deleted falls back to
                            // streaming the URL.
                            val localVideoFile = getAiOralResourceCache().getCachedFile(url)
                            if (localVideoFile != null && localVideoFile.exists()) {
                                logger().i("play local video file: ${localVideoFile.absolutePath}, url=$url")
                                this@AiOralVideoModuleView.player?.setDataSource(Uri.fromFile(localVideoFile).toString())
                            } else {
                                logger().i("local video file not exists, use online play, url=$url")
                                this@AiOralVideoModuleView.player?.setDataSource(url)
                            }
                            this@AiOralVideoModuleView.player?.setMute(false)
                            this@AiOralVideoModuleView.player?.prepare(false)

                            // The player field is set by now, so this block runs right away,
                            // without waiting for preparation to finish.
                            runWhenPrepared {
                                this@AiOralVideoModuleView.player?.setPlayRate(engineUseCase.speed.value)
                            }
                        }
                    }
                    is VideoOperation.Pause -> {
                        // Clearing the flag means a later engine enable will not resume a video
                        // the operations paused, even if the engine had paused it first.
                        pausedForBuffering = false
                        logger().i("pauseVideo")
                        runWhenPrepared {
                            player?.pause()
                        }
                    }
                    is VideoOperation.Play -> {
                        // Leaves pausedForBuffering as it is, so an engine enable that follows can
                        // call start again.
                        logger().i("playVideo")
                        runWhenPrepared {
                            player?.start(false)
                        }
                    }
                    is VideoOperation.Seek -> {
                        logger().i("seekTo: position=${op.position}")
                        runWhenPrepared { player?.seekTo(op.position) }
                    }
                    is VideoOperation.Destroy -> {
                        // The view is removed and the container hidden only when a view exists;
                        // the player is handled separately below.
                        videoView?.let { videoView ->
                            logger().i("destroyVideo")
                            videoContainer.removeView(videoView)
                            videoContainer.gone()
                        }

                        player?.run {
                            setPlayerState(State.BUFFERING)
                            removeStateObserver(playerListener)
                            release()
                        }

                        // With both fields cleared, later Pause, Play, Seek and speed changes do
                        // nothing until the next Load.
                        this@AiOralVideoModuleView.videoView = null
                        this@AiOralVideoModuleView.player = null
                        pausedForBuffering = false
                    }
                }
            }.launchIn(this)
        }
    }

    /**
     * Does nothing while no player exists; the player itself holds a start until it is prepared.
     */
    private fun runWhenPrepared(block: () -> Unit) {
        // Checks only that the player exists, not that it has finished preparing.
        if (player != null) block()
    }

    class ViewBizTag : BizTag {
        override val tag: String = "AiOralVideoModuleView"
    }

    private inner class BufferStateListener: StateListener {
        /**
         * True only after the delayed job passed the prepared check; it decides whether onStateEnd
         * has anything to hide.
         */
        private var loadingShown = false
        private var loadingJob: Job? = null


        /**
         * Each buffering start cancels any pending timer, so repeated starts leave at most one job
         * waiting.
         */
        override fun onStateStart() {
            // start loading after a delay, and cancel if buffering has finished before that
            loadingJob?.cancel()
            loadingJob = lifecycleOwner?.lifecycleScope?.launch {
                delay(100L) // defer loading to avoid flashing
                // only show loading if still preparing
                if (player?.isPrepared() == false) {
                    loadingShown = true

                    playVideoUseCase.showLoadingPosition(player?.currentPosition.toLongOrZero())
                    logger().i("show loading view")

                    // loadingShown is already true if this returns, so onStateEnd still reports
                    // the hide position even though no dialog was shown.
                    val topActivity = ActivityStack.getInstance().topActivity ?: return@launch
                    LoadingDialogs.showLoading(
                        topActivity, mode = ZLoadingViewMode.VIDEO, root = videoContainer
                    )
                } else {
                    logger().i("skip short loading")
                }
            }
        }

        /**
         * If buffering ends within the 100 ms delay, the job is cancelled before it sets
         * loadingShown, so neither a show nor a hide happens; for example, a 60 ms buffer shows
         * nothing.
         */
        override fun onStateEnd() {
            loadingJob?.cancel()
            loadingJob = null

            if (!loadingShown) {
                return
            }
            // Reset before hiding, so a second end without a new start returns early.
            loadingShown = false

            playVideoUseCase.hideLoadingPosition(player?.currentPosition.toLongOrZero())
            logger().i("hide loading view")

            ActivityStack.getInstance().topActivity?.let { topActivity ->
                LoadingDialogs.hideLoading(topActivity)
            }
        }
    }
}
