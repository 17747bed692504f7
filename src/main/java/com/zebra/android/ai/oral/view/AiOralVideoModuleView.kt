package com.zebra.android.ai.oral.view

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.android.zenglish.mediaplayer.commonvideoview.CommonVideoView
import com.vallenix.engine.playerv2.YLPlayerOptions
import com.zebra.android.ai.oral.aiOralResourceCache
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
import unnamed.BizTag2
import unnamed.LoadingDialogs
import unnamed.OralEngineState
import unnamed.PlayVideoUseCase
import unnamed.PlayerInfoListener
import unnamed.PlayerLifecycleBinder
import unnamed.PlayerStateListener
import unnamed.StateListener
import unnamed.VideoCallback
import unnamed.VideoPlayer
import unnamed.toLongOrZero

/**
 * Hosts a single video player inside videoContainer. It is driven by load, play, pause, seek and
 * destroy operations from playVideoUseCase, and by the engine's enabled flag and speed.
 */
class AiOralVideoModuleView(
    private val videoContainer: FrameLayout,
    private val playVideoUseCase: PlayVideoUseCase,
    private val engineUseCase: OralEngineState,
) : BizLoggable {
    override val bizTag = ViewBizTag()

    private var videoView: CommonVideoView? = null
    private var player: VideoPlayer? = null

    /**
     * Resolved once, at construction. If the container has no lifecycle owner yet, this stays null
     * and the buffering loading view is never scheduled.
     */
    private val lifecycleOwner = ViewTreeLifecycleOwner.get(videoContainer)

    private val playerListener = PlayerStateListener(this)
    private val bufferStateListener = BufferStateListener()

    // set when the video was paused because the engine got disabled
    private var pausedForBuffering = false

    init {
        // All three collectors run in the container's lifecycle scope and are cancelled with it.
        // Without an owner at construction, none of them start.
        ViewTreeLifecycleOwner.get(videoContainer)?.lifecycleScope?.launch {
            engineUseCase.enabledFlow.onEach { enabled ->
                if (enabled) {
                    // resume only if it was paused here before
                    if (pausedForBuffering) {
                        pausedForBuffering = false
                        logger.log("playVideo")
                        runWhenPrepared {
                            player?.playWhenReady = true
                        }
                    }
                } else {
                    // only pause if it was actually playing
                    if (player?.isPlaying == true) {
                        // The flag is set before pausing, so only a pause caused by the engine is
                        // undone when the engine is enabled again. A pause from an operation
                        // leaves it false.
                        pausedForBuffering = true
                        logger.log("pauseVideo")
                        runWhenPrepared {
                            player?.pause()
                        }
                    }
                }
            }.launchIn(this)

            // Emissions that arrive while no player exists are dropped. That is why Load applies
            // the current speed again.
            engineUseCase.speed.onEach {
                runWhenPrepared {
                    player?.setPlayRate(it)
                }
            }.launchIn(this)

            playVideoUseCase.operations().onEach { op ->
                when (op) {
                    is VideoOperation.Load -> {
                        val url = op.url
                        logger.log("loadVideo: url=$url")
                        if (url != null) {
                            logger.log("prepareVideoView")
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
                            // With autoStart off, playback begins only after a Play operation or
                            // the engine resuming it.
                            PlayerLifecycleBinder.Builder(ViewTreeLifecycleOwner.get(videoContainer)).apply {
                                autoStart = false
                                keepAlive = true
                            }.bind(player)
                            player.addVideoListener(playerListener)

                            // register the buffering listener on the player's state manager
                            val state = State.BUFFERING
                            val message = "addSingleStateListener, observer state is $state"
                            AppLog.tag(CommonBizTag.ZBYLPlayer.tag)
                            AppLog.log(message, arrayOf<Any>())
                            val stateManager = player.stateManager
                            val intState = state.intState
                            val singleStateListeners = stateManager.singleStateListeners
                            if (!singleStateListeners.containsKey(intState)) {
                                singleStateListeners.put(intState, CopyOnWriteArrayList())
                            }
                            singleStateListeners.get(intState)?.add(bufferStateListener)

                            player.setVideoCallback(VideoCallback(this@AiOralVideoModuleView))
                            player.playInfoListeners.add(PlayerInfoListener(this@AiOralVideoModuleView, player))
                            this@AiOralVideoModuleView.player = player

                            this@AiOralVideoModuleView.videoView?.setup(player)

                            // A cached entry is used only if its file still exists on disk.
                            // Otherwise the remote url is streamed.
                            val localVideoFile = aiOralResourceCache().getCachedFile(url)
                            if (localVideoFile != null && localVideoFile.exists()) {
                                logger.log("play local video file: ${localVideoFile.absolutePath}, url=$url")
                                this@AiOralVideoModuleView.player?.imageUri = Uri.fromFile(localVideoFile)
                            } else {
                                logger.log("local video file not exists, use online play, url=$url")
                                this@AiOralVideoModuleView.player?.imageUri = Uri.parse(url)
                            }
                            this@AiOralVideoModuleView.player?.isMuted = false

                            // Reads speed.value when the player is prepared, not at load time, so
                            // a speed change made in between is not lost.
                            runWhenPrepared {
                                this@AiOralVideoModuleView.player?.setPlayRate(engineUseCase.speed.value)
                            }
                        }
                    }
                    is VideoOperation.Pause -> {
                        logger.log("pauseVideo")
                        runWhenPrepared {
                            player?.pause()
                        }
                    }
                    is VideoOperation.Play -> {
                        logger.log("playVideo")
                        runWhenPrepared {
                            player?.playWhenReady = true
                        }
                    }
                    is VideoOperation.Seek -> {
                        logger.log("seekTo: position=${op.position}")
                        runWhenPrepared { player?.seekTo(op.position) }
                    }
                    is VideoOperation.Destroy -> {
                        // A missing view is skipped, so Destroy with nothing loaded does nothing.
                        videoView?.let { videoView ->
                            logger.log("destroyVideo")
                            videoContainer.removeView(videoView)
                            videoContainer.gone()
                        }

                        player?.run {
                            setPlayerState(State.BUFFERING)
                            removeStateObserver(playerListener)
                            release()
                        }

                        // Clearing both fields turns later operations into no-ops until the next
                        // Load.
                        this@AiOralVideoModuleView.videoView = null
                        this@AiOralVideoModuleView.player = null
                    }
                }
            }.launchIn(this)
        }
    }

    /**
     * Does nothing while no player exists. Once prepared, the block runs and is also added as a
     * prepared listener, so it runs again on each later prepare.
     */
    private fun runWhenPrepared(block: () -> Unit) {
        player?.onPrepared {
            block()
            player?.addPreparedListener(block)
        }
    }

    class ViewBizTag : BizTag2 {
        override val tag: String = "AiOralVideoModuleView"
    }

    private inner class BufferStateListener: StateListener {
        private var loadingShown = false
        private var loadingJob: Job? = null


        override fun onStateStart() {
            // start loading after a delay, and cancel if buffering has finished before that
            loadingJob?.cancel()
            loadingJob = lifecycleOwner?.lifecycleScope?.launch {
                delay(100L) // defer loading to avoid flashing
                // only show loading if still preparing
                if (player?.isPreparing == true) {
                    // Set before the dialog is shown, so onStateEnd still reports the hide
                    // position even when no top activity was available.
                    loadingShown = true

                    playVideoUseCase.showLoadingPosition(player?.currentPosition.toLongOrZero())
                    logger.log("show loading view")

                    val topActivity = ActivityStack.getInstance().topActivity ?: return@launch
                    LoadingDialogs.showLoading(
                        topActivity, mode = ZLoadingViewMode.VIDEO, root = videoContainer
                    )
                } else {
                    logger.log("skip short loading")
                }
            }
        }

        override fun onStateEnd() {
            // Cancelling the pending job means buffering that ends within 100 ms never shows the
            // loading view.
            loadingJob?.cancel()
            loadingJob = null

            // A hide is reported only after a matching show, so hideLoadingPosition always pairs
            // with an earlier showLoadingPosition.
            if (!loadingShown) {
                return
            }
            loadingShown = false

            playVideoUseCase.hideLoadingPosition(player?.currentPosition.toLongOrZero())
            logger.log("hide loading view")

            ActivityStack.getInstance().topActivity?.let { topActivity ->
                LoadingDialogs.hideLoading(topActivity)
            }
        }
    }
}
