/*
 * Plays a video transition over a screenshot of the current window for the web side, and
 * coordinates the web's continue request with an optional pause point. startVideoTransition checks
 * that the segment and its cached file exist, captures the window into a bitmap shown beneath the
 * video, starts the video and then answers the web callback. A pause job watches the progress flow
 * and pauses at pausePosition unless a continue request is already stored. afterTransition either
 * continues at once or stores the request for the pause job, completion or error to run. Flows
 * collected in init tear everything down through resetTransition on disconnect, duration or
 * client-state changes, and they keep speed and pause state in step with the engine.
 */
package com.zebra.android.ai.oral.view

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.ScreenCaptureHelper
import com.zebra.android.ai.oral.getAiOralResourceCache
import com.zebra.android.ai.oral.data.VideoTransitionInfo
import com.zebra.android.ai.oral.usecase.engine.onDisconnect
import java.util.NoSuchElementException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AiOralLiveEngine
import unnamed.AiOralRoomSource
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.TreeLogger
import unnamed.IRoomState
import unnamed.ErrorCallback
import unnamed.OralEngineState
import unnamed.reportError
import unnamed.VideoTransitionView
import unnamed.asPlainText
import unnamed.detachFromParent

/**
 * oral对话中，WebApp视频过渡模块Android端实现
 *
 * 分为几个步骤：
 * 1. 进行截图并显示在截图容器中
 * 2. 开始播放视频
 * 3. 在 jsCallback 里面回调给 Web
 * 4. 在 afterTransition 里回调 continueCallback
 */
class VideoTransitionModuleView(
    private val container: FrameLayout,
    private val roomViewModel: OralEngineState,
    private val roomMetadataUseCase: AiOralRoomSource,
    private val roomStateUseCase: IRoomState,
    private val shouldHideReplayProgress: Boolean,
    private val hideReplayProgressView: suspend () -> Unit
) : VideoTransitionView, BizLoggable {
    override val bizTag: BizTag = "VideoTransitionModuleView".asPlainText()

    private val logger: TreeLogger.LogTree
        get() = logger()

    /**
     * The screenshot and the video each have their own child container, and resetTransition
     * empties both.
     */
    private val screenshotContainer: FrameLayout =
        container.findViewById(R.id.videoTransitionScreenshotContainer)
    private val videoContainer: FrameLayout =
        container.findViewById(R.id.videoTransitionVideoContainer)

    /**
     * The owner is read once here; if it is null, neither the init collectors nor the
     * startVideoTransition coroutine are ever launched.
     */
    private val lifecycleOwner = container.findViewTreeLifecycleOwner()
    private val context = container.context
    private var screenshotView: ImageView? = null
    private var videoView: AlphaVideoAnimationView? = null
    /**
     * Set only when enabledFlow paused a playing player, so re-enabling resumes that pause and
     * never the pause made by the pause job at pausePosition.
     */
    private var pausedByLifecycle = false
    /**
     * A continue request that arrived before the pause job finished; the pause job, onComplete or
     * onError runs it once and then clears it.
     */
    private var continueCallback: (() -> Unit)? = null
    /**
     * Null means no pause point was requested or the transition was reset; afterTransition uses
     * null, completed or running to choose its path.
     */
    private var pauseJob: Job? = null
    /**
     * Latest playback progress from onProgress; being a StateFlow, first() in the pause job also
     * sees the value already present.
     */
    private val pausePositionFlow = MutableStateFlow(0L)
    /**
     * Owned here and recycled in resetTransition after the views that draw it are removed.
     */
    private var screenshot: Bitmap? = null

    constructor(
        container: FrameLayout,
        roomViewModel: AiOralLiveEngine,
        roomMetadataUseCase: AiOralRoomSource,
        roomStateUseCase: IRoomState
    ) : this(container, roomViewModel, roomMetadataUseCase, roomStateUseCase, false, {})

    /**
     * Removes the screenshot before invoking, so the page shows through while the video may still
     * play; it does not clear the continueCallback field, so callers do that.
     */
    fun runContinueCallback(continueCallback: () -> Unit) {
        logger.info("invokeContinueCallback")
        screenshotView?.detachFromParent()
        screenshotView = null
        continueCallback.invoke()
    }

    /**
     * All collectors share one lifecycle-scoped coroutine and stop when that scope is cancelled.
     */
    init {
        lifecycleOwner?.lifecycleScope?.launch {
            roomViewModel.engineStatus.onDisconnect {
                resetTransition()
            }.launchIn(this)

            roomViewModel.durationFlow.onEach {
                resetTransition()
            }.launchIn(this)

            roomStateUseCase.clientStates.onEach {
                resetTransition()
            }.launchIn(this)

            roomViewModel.speed.onEach {
                videoView?.setSpeed(it)
            }.launchIn(this)

            roomViewModel.enabledFlow.onEach {
                // With no player there is nothing to pause or resume, so the value is ignored.
                val mp = videoView?.mediaPlayer ?: return@onEach
                if (it) {
                    // 只恢复由这里暂停的播放
                    if (mp.isPaused && pausedByLifecycle) {
                        mp.resume()
                        pausedByLifecycle = false
                    }
                } else {
                    if (!mp.isPaused) {
                        pausedByLifecycle = true
                        mp.pause()
                    }
                }
            }.launchIn(this)
        }
    }

    /**
     * The pause job is cancelled first so it cannot pause or continue a player that is about to be
     * released; a pending continue request is dropped without being run.
     */
    private fun resetTransition() {
        pauseJob?.cancel()
        pauseJob = null
        continueCallback = null
        pausePositionFlow.value = 0L
        pausedByLifecycle = false

        // No detach is needed here because removeAllViews below removes the screenshot view.
        screenshotView = null
        videoView?.release()
        videoView = null
        screenshotContainer.removeAllViews()
        videoContainer.removeAllViews()
        container.gone()

        screenshot?.recycle()
        screenshot = null
    }

    override fun clearVideoTransition(callback: (Unit) -> Unit) {
        logger.info("clearVideoTransition")
        resetTransition()
        // The callback is posted to the container's queue, so it runs after this call returns
        // rather than inside it.
        container.post { callback(Unit) }
    }

    override fun startVideoTransition(videoTransition: VideoTransitionInfo, jsCallback: (Any) -> Unit) {
        logger.info("startVideoTransition, key: ${videoTransition.videoKey},url: ${videoTransition.videoURL}")
        // Starting always tears down any previous transition first.
        resetTransition()

        // Each failed check reports to the web through reportError and returns before any view is
        // shown.
        if (!roomMetadataUseCase.isSegmentReady(videoTransition.videoKey)) {
            reportError(
                jsCallback,
                NoSuchElementException(
                    "videoKey not exists, key: ${videoTransition.videoKey}",
                ),
            )
            return
        }

        val url = roomMetadataUseCase.resolveUrl(videoTransition.videoKey, videoTransition.videoURL)
        val localPath = getAiOralResourceCache().getCachedFile(url)
        if (localPath == null || !localPath.exists()) {
            reportError(
                jsCallback,
                NoSuchElementException(
                    "video file not exists, url: $url",
                ),
            )
            return
        }

        // Setup runs in the lifecycle scope, and jsCallback fires only after playback has started.
        lifecycleOwner?.lifecycleScope?.launch {
            if (shouldHideReplayProgress) {
                hideReplayProgressView()
            }

            // The container's context must be a FragmentActivity for this cast to succeed.
            val window = (context as FragmentActivity).window
            // The capture covers the whole decor view, from (0, 0) to its width and height.
            screenshot = ScreenCaptureHelper.capture(window, Rect(0, 0, window.decorView.width, window.decorView.height))
            this@VideoTransitionModuleView.logger.info("screenCapture success")
            container.visible()

            val screenshotView = ImageView(context).also {
                this@VideoTransitionModuleView.screenshotView = it
            }
            screenshotView.setImageBitmap(screenshot)
            screenshotContainer.addView(screenshotView)

            val videoView = AlphaVideoAnimationView(context).also {
                this@VideoTransitionModuleView.videoView = it
            }
            videoContainer.addView(videoView)
            videoView.setSpeed(roomViewModel.speed.value.toFloat())
            // onComplete cancels the pause job, runs any stored continue request and resets, so a
            // video without a pause point simply ends the transition.
            videoView.play(
                Uri.fromFile(localPath),
                onProgress = {
                    pausePositionFlow.value = it
                },
                onComplete = {
                    pauseJob?.cancel()
                    pauseJob = null
                    continueCallback?.let {
                        runContinueCallback(it)
                        continueCallback = null
                        this@VideoTransitionModuleView.logger
                            .info("call continueCallback when video onComplete")
                    }

                    resetTransition()
                },
            )
            // A playback error takes the same path as completion, so the web still gets its stored
            // continue request.
            videoView.mediaPlayer?.setVideoCallback(object : ErrorCallback {
                override fun onError(what: Int, e: Exception) {
                    this@VideoTransitionModuleView.logger
                        .error(e, "play error: $what")
                    continueCallback?.let {
                        runContinueCallback(it)
                        continueCallback = null
                        this@VideoTransitionModuleView.logger
                            .info("call continueCallback when video playError")
                    }

                    resetTransition()
                }
            })

            pauseJob?.cancel()
            pauseJob = null

            val progress = videoTransition.pausePosition
            this@VideoTransitionModuleView.logger
                .info("show video transition, pauseProgress: $progress")
            // With pausePosition 3000, the job waits for progress to reach 3000 or more; a stored
            // request is then run and the video plays on, and otherwise the video pauses there. A
            // value of zero or less creates no job, so afterTransition continues at once.
            if (progress > 0) {
                // 播放到 pausePosition 时暂停，除非已经收到 continueCallback
                pauseJob = launch {
                    pausePositionFlow.first { it >= progress }
                    continueCallback?.let {
                        runContinueCallback(it)
                        continueCallback = null
                        this@VideoTransitionModuleView.logger
                            .info("continueVideoTransition called before pausePosition")
                    } ?: run {
                        this@VideoTransitionModuleView.videoView?.playbackController?.pause()
                        this@VideoTransitionModuleView.logger.info("video transition paused")
                    }
                }
            }

            this@VideoTransitionModuleView.logger.info("call startVideoTransition jsCallback")
            jsCallback(Unit)
        }
    }

    override fun afterTransition(continueCallback: () -> Unit) {
        val isVideoPaused = videoView?.mediaPlayer?.isPaused
        logger.info("continueVideoTransition, isVideoPaused: $isVideoPaused")
        // With no pause job or no player, there is nothing to wait for.
        if (pauseJob == null || isVideoPaused == null) {
            runContinueCallback(continueCallback)
            return
        }
        // A completed job means the video either paused at pausePosition or already ran a request;
        // any pause is resumed and the callback runs. A running job stores the callback until
        // progress reaches the pause point.
        if (pauseJob!!.isCompleted) {
            val mp = videoView?.mediaPlayer
            if (mp?.isPaused == true) {
                videoView?.playbackController?.resume()
            }
            logger.info("resume video")
            runContinueCallback(continueCallback)
        } else {
            this.continueCallback = continueCallback
        }
    }
}
