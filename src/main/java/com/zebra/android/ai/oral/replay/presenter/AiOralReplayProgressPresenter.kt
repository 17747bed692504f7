/*
 * Drives the replay progress bar: it copies the replay engine's timer into the view, turns taps
 * and drags on the progress strip into engine seeks, and toggles play and pause from the button.
 * Each seek that arrives on the engine use case's timestamp flow pauses playback and mutes the
 * speaker. It then waits for viewReadyState to go false and then true before it unmutes and
 * resumes. While that wait runs, seeking is true, and pause or resume requests only record in
 * shouldPlayAfterSeek whether playback should restart afterwards. A shared autoHideBackJob hides
 * the dynamic view 3 seconds after playback starts unless something cancels it first.
 */
package com.zebra.android.ai.oral.replay.presenter

import android.view.View

import com.vallenix.engine.sdk.api.DeviceEngine
import com.vallenix.zebra.live.engine.IReplayControllerCallback
import com.vallenix.zebra.live.engine.ReplayControlCallbackAdapter
import com.vallenix.zebra.live.room.ReplayEngineManager
import com.vallenix.zebra.live.room.engine.ReplayEngineCallbackSupplier
import com.vallenix.zebra.live.ui.IReplayCallback
import com.zebra.android.ai.oral.presenter.BaseAiOralPresenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import unnamed.AiOralReplayProgressPresenterApi
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.OralEngineState
import unnamed.OralReplayProgressContract
import unnamed.ReplayInfo
import unnamed.isReplayCompleted
import unnamed.logEvent
import unnamed.logTree

class AiOralReplayProgressPresenter(
    override val replayEngineManager: ReplayEngineManager,
    private val viewReadyState: StateFlow<Boolean>,
    private val engineUseCase: OralEngineState,
) : BaseAiOralPresenter<OralReplayProgressContract>(), AiOralReplayProgressPresenterApi, BizLoggable,
    ReplayEngineCallbackSupplier {
    /**
     * Identifies this presenter's entries in logEvent and logTree output through BizLoggable.
     */
    override val bizTag: BizTag = AiOralReplayProgressBizTag()

    override fun getViewClass(): Class<OralReplayProgressContract> = OralReplayProgressContract::class.java

    /**
     * Optional recorder of play start, play end, drag and click events; every use is null-safe, so
     * a null value just skips recording.
     */
    override var frogHelper: ReplayInfo? = null

    /**
     * Current post-seek wait coroutine; each new seek cancels and replaces it, and seeking reads
     * its completion.
     */
    private var waitViewReadyJob: Job? = null

    /**
     * Holds the pair (show, withAnim) for the dynamic view and starts hidden with no animation.
     */
    private val _dynamicViewShow = MutableStateFlow(false to false)
    override val dynamicViewShow: StateFlow<Pair<Boolean, Boolean>> = _dynamicViewShow.asStateFlow()

    /**
     * True until the first timestamp emission, which onSeekStart skips.
     */
    private var firstSeek = true
    /**
     * Tells the seek wait whether to resume playback once the view is ready; pause or play
     * requests made during a seek set it.
     */
    private var shouldPlayAfterSeek = true

    /**
     * True only while a wait job exists and hasn't finished; with no job, null == false gives
     * false.
     */
    override val seeking: Boolean
        get() = waitViewReadyJob?.isCompleted == false

    override fun isPlaying(): Boolean {
        // Playing state is read from the close button's selected flag, and an unselected button
        // counts as playing.
        return !v.progressModel.closeButton.isSelected
    }

    override fun getReplayEngineCallback(): IReplayControllerCallback = replayEngineCallback

    private val replayEngineCallback: IReplayControllerCallback =
        object : ReplayControlCallbackAdapter() {
            override fun onSyncMedia() {
                // Refreshes the shown time range from the engine's current position and duration
                // on each media sync.
                this@AiOralReplayProgressPresenter.v.setTimeRange(
                    replayEngineManager.getPlayProgressInMs(), replayEngineManager.getDurationInMs()
                )
            }

            override fun onReplayLoadingStatus(status: Boolean) {
            }
        }

    private var autoHideBackJob: Job? = null

    init {
        // Each timer tick updates the time range; when the replay is complete it pauses once, and
        // the isMediaPause check stops later ticks from pausing again.
        replayEngineManager.addCountTimerListener { curPos, duration ->
            this.v.setTimeRange(
                curPos, duration
            )
            if (replayEngineManager.isReplayCompleted() && !replayEngineManager.isMediaPause) {
                logTree.info("replay complete")
                // 播放完成
                replayEngineManager.pausePlay()
            }
        }
        // Every timestamp the engine use case emits starts a seek wait on the main thread, which
        // runs at once when already on it.
        engineUseCase
            .timestampFlow
            .onEach {
                onSeekStart(it)
            }
            .launchIn(this + Dispatchers.Main.immediate)
    }

    override fun attach(view: OralReplayProgressContract) {
        super.attach(view)
        view.bindPresenter(this)
        // Both seek callbacks run the same order: close the current play record, seek, schedule
        // auto-hide, tell the view, mark play-after-seek, then open a new record at the target.
        view.progressView.progressStrip.setReplayCallback(object : IReplayCallback {
            // cdvCurPointRatio：所在点X轴距离/进度条宽度
            override fun onSeek(cdvCurPointRatio: Float) {
                logEvent(
                    "AIOral/replayProgress/onSeekPoint",
                    "point" to cdvCurPointRatio,
                    "seeking" to seeking
                )
                this@AiOralReplayProgressPresenter.frogHelper?.recordPlayEnd(
                    replayEngineManager.getPlayProgressInMs()
                )
                logTree.info("onSeek point = $cdvCurPointRatio")
                replayEngineManager.seekTo(cdvCurPointRatio)
                delayHideDynamicView()
                this@AiOralReplayProgressPresenter.v.onPlayFinished()
                // 更新之前的播放状态
                updatePlayStatusDuringSeeking(false)
                // Target is the ratio times the duration, e.g. 0.25 × 120000 = 30000.
                val nptInSecond = (cdvCurPointRatio * replayEngineManager.durationInMs).toLong()
                this@AiOralReplayProgressPresenter.frogHelper?.recordPlayStart(nptInSecond)
            }

            override fun onSeek(npt: Long) {
                logEvent(
                    "AIOral/replayProgress/onSeekNpt",
                    "npt" to npt,
                    "seeking" to seeking
                )
                this@AiOralReplayProgressPresenter.frogHelper?.recordPlayEnd(
                    replayEngineManager.getPlayProgressInMs()
                )
                logTree.info("onSeek npt = $npt")
                replayEngineManager.seekTo(npt)
                delayHideDynamicView()
                this@AiOralReplayProgressPresenter.v.onPlayFinished()
                updatePlayStatusDuringSeeking(false)
                // Reads the engine position after the seek as the start of the new record.
                this@AiOralReplayProgressPresenter.frogHelper?.recordPlayStart(
                    replayEngineManager.getPlayProgressInMs()
                )
            }

            override fun onDrag(downXDistanceRatio: Float, downDistanceRatio: Float) {
                // The progress view follows the finger only when the engine accepts the drag.
                if (replayEngineManager.onDrag()) {
                    val duration = replayEngineManager.durationInMs
                    val progress = (downXDistanceRatio * duration).toLong()
                    v.updateProgress(progress, duration)
                }
                // Dragging cancels the pending auto-hide so the dynamic view stays up while the
                // user drags.
                autoHideBackJob?.cancel()
                frogHelper?.let { helper ->
                    val playProgressInMs = replayEngineManager.getPlayProgressInMs()
                    // 只记录一次拖拽开始时的进度
                    if (!helper.dragging) {
                        helper.dragProgresses.add(playProgressInMs)
                        helper.dragging = true
                    }
                }
            }
        })

        view.progressModel.closeButton.setOnClickListener(::onPlayButtonClick)
    }

    private fun onPlayButtonClick(view: View) {
        logEvent(
            "AIOral/replayProgress/playButtonOnClick",
            "seeking" to seeking,
            "isPlaying" to isPlaying(),
            "isCompleted" to replayEngineManager.isReplayCompleted()
        )
        // During a seek the tap only changes the queued state: if playing, pause=true clears
        // shouldPlayAfterSeek, and the early return also skips the click log.
        if (seeking) {
            updatePlayStatusDuringSeeking(isPlaying())
            return
        } else {
            // 不在seek的时候，直接切换播放状态
            if (isPlaying()) {
                replayEngineManager.pausePlay()
                autoHideBackJob?.cancel()
                autoHideBackJob = null
            } else {
                // A finished replay restarts from 0 and is flagged to play after the seek instead
                // of resuming at the end.
                if (replayEngineManager.isReplayCompleted()) {
                    replayEngineManager.seekTo(0)
                    updatePlayStatusDuringSeeking(false)
                } else {
                    replayEngineManager.resumePlay()
                }
                delayHideDynamicView()
            }
        }
        this@AiOralReplayProgressPresenter.frogHelper?.logClick("play_replay")
    }

    private fun delayHideDynamicView() {
        autoHideBackJob?.cancel()
        // Cancelling the earlier job means only the latest call hides the view, 3000 ms after it
        // was made.
        autoHideBackJob = launch {
            delay(3000)
            toggleDynamicView(false, true)
        }
    }

    private fun onSeekStart(progress: Long) {
        if (firstSeek) {
            // 忽略首次进度回调
            firstSeek = false
            return
        }
        // A cancelled wait never reaches the resume step, because the cancellation leaves through
        // the finally block.
        waitViewReadyJob?.cancel()
        waitViewReadyJob = launch(Dispatchers.Main.immediate) {
            // Pauses and mutes so nothing is heard while the view renders the new position.
            if (!replayEngineManager.isMediaPause) {
                replayEngineManager.pausePlay()
            }
            DeviceEngine.setSpeakerMute(true)
            try {
                // Waiting for not-ready first keeps a ready flag left over from before the seek
                // from ending the wait too early.
                viewReadyState.first { !it }
                viewReadyState.first { it }
            } finally {
                // A newer seek job owns the mute state once it has replaced this one.
                if (waitViewReadyJob === coroutineContext[Job]) {
                    DeviceEngine.setSpeakerMute(false)
                }
            }
            if (shouldPlayAfterSeek) {
                // 如果在seek期间，触发过暂停操作，就不应该在seek渲染结束后自动播放
                replayEngineManager.resumePlay()
            }
        }
    }

    override fun onReplayPaused() {
        // Pause events caused by a seek are ignored, which leaves the button and the play records
        // as the user last set them.
        if (seeking) {
            return
        }
        v.setPlaying(true)
        frogHelper?.recordPlayEnd(replayEngineManager.getPlayProgressInMs())
    }

    override fun onReplayResumed() {
        if (seeking) {
            return
        }
        v.setPlaying(false)
        // Marks the start of the new play segment at the current position.
        frogHelper?.startTime = replayEngineManager.getPlayProgressInMs()
    }

    override fun pausePlay() {
        logTree.info("pausePlay")
        // A pause during a seek is only recorded, and the seek wait's resume step honours it.
        if (seeking) {
            updatePlayStatusDuringSeeking(true)
        } else {
            replayEngineManager.pausePlay()
        }
    }

    override fun resumePlay() {
        logTree.info("resumePlay")
        if (seeking) {
            updatePlayStatusDuringSeeking(false)
        } else {
            replayEngineManager.resumePlay()
        }
    }

    private fun updatePlayStatusDuringSeeking(pause: Boolean) {
        logTree.info("updatePlayStatusDuringSeeking pause = $pause")

        // Stores the choice for onSeekStart and updates the button immediately rather than after
        // the seek.
        shouldPlayAfterSeek = !pause
        v.setPlaying(pause)
    }

    override fun toggleDynamicView(show: Boolean, withAnim: Boolean) {
        _dynamicViewShow.value = show to withAnim
        // Auto-hide is scheduled only when showing during playback; hiding, or showing while
        // paused, cancels any pending hide so a paused view stays visible.
        if (show && isPlaying()) {
            delayHideDynamicView()
        } else {
            autoHideBackJob?.cancel()
            autoHideBackJob = null
        }
    }
}
