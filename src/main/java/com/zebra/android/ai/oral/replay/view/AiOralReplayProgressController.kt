/*
 * Drives the oral replay progress bar and seek view from the progress callbacks of the contract.
 * At construction it wraps a ProgressTicker in a LiveViewHolder, shows the ticker's initial range
 * and then stops it, so the bar only moves when updateProgress or setTimeRange is called. On
 * special products a speed picker is wired up, and its choice is pushed into the presenter's
 * replay engine. The dialog is dismissed when the view's lifecycle scope ends.
 */
package com.zebra.android.ai.oral.replay.view

import com.zebra.android.common.util.DeviceUtils
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.zebra.live.ui.SpeedChooseDialog
import com.zebra.android.ai.oral.replay.presenter.AiOralReplayProgressPresenter
import com.zebra.android.ai.oral.view.AIOralSeekView
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import unnamed.BizLoggable
import unnamed.BizTag
import unnamed.EpisodeReplayView
import unnamed.LiveViewHolder
import unnamed.OralReplayProgressContract
import unnamed.ProgressTicker
import unnamed.SimpleBizTag
import unnamed.TraceLogger
import unnamed.bindClick

class AiOralReplayProgressController(
        private val progressView: AiOralReplayProgressView,
        private val seekView: AIOralSeekView,
        private val controller:EpisodeReplayView
):OralReplayProgressContract, BizLoggable{
    override val bizTag: BizTag = SimpleBizTag("AiOralReplayProgressController")
    /**
     * Set by bindPresenter; until then speed picks are dropped by the null-safe call.
     */
    private var presenter: AiOralReplayProgressPresenter? = null

    private val progressHolder = run {
        val playView = progressView.playStatusIv
        val progressStrip = progressView.progressStrip
        ProgressTicker(progressView).let {
            LiveViewHolder().apply {
                controller = it
                closeButton = playView
                this.progressStrip = progressStrip
                // Show the initial range once, then stop the ticker from running on its own
                it.stopped = true
                it.updateProgress(it.startTime, it.endTime)
                // The ticker is a Runnable posted to its view, so this cancels any run that is
                // still pending.
                it.view.removeCallbacks(it)
            }
        }
    }.also {
        // The speed label is shown and clickable only on special products and is hidden elsewhere.
        if (DeviceUtils.isSpecialProduct()) {
            progressView.liveSpeedTv.bindClick {
                // Closes any dialog already open so that only one is held at a time.
                dismissSpeedChooseDialog()
                speedChooseDialog = SpeedChooseDialog(progressView.context).also { dialog ->
                    // The picked speed goes to the replay engine and the speed label.
                    dialog.setOnItemClick { speed ->
                        presenter?.replayEngineManager?.replaySpeed = speed
                        progressView.liveSpeedTv.text = SpeedChooseDialog.label(speed)
                    }
                    dialog.show()
                }
            }
            progressView.liveSpeedTv.visible()
        } else {
            progressView.liveSpeedTv.gone()
        }
        // Launched only if the view already has a lifecycle owner at this point. awaitCancellation
        // suspends until the scope is cancelled, and finally then closes the dialog.
        progressView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            try {
                awaitCancellation()
            } finally {
                dismissSpeedChooseDialog()
            }
        }
    }
    private var speedChooseDialog: SpeedChooseDialog? = null

    private fun dismissSpeedChooseDialog() {
        TraceLogger.log("AIOral/replayProgress/dismissSpeedChooseDialog")
        BizLoggable.logger(this).info("dismissSpeedChooseDialog")
        speedChooseDialog?.dismiss()
        speedChooseDialog = null
    }

    override fun getProgressView(): AiOralReplayProgressView {
        return progressView
    }

    override fun updateProgress(current: Long, max: Long) {
        progressHolder.controller.updateProgress(current, max)
        // The total comes from the first update with a positive max and is then kept. For example,
        // updates (0, 60000) then (5000, 61000) leave totalTime at 60000.
        if (seekView.totalTime <= 0){
            seekView.totalTime = max
        }
        seekView.seekTo(current)
        seekView.visible()
    }

    override fun setPlaying(isPlaying: Boolean) {
        progressHolder.run {
            // closeButton holds the play status image, and its selected state marks playback.
            closeButton.isSelected = isPlaying
        }
    }

    override fun bindPresenter(presenter: AiOralReplayProgressPresenter) {
        this.presenter = presenter

    }

    override fun onPlayFinished() {
        // The seek view is hidden at the end, and the next updateProgress makes it visible again.
        seekView.gone()
    }

    override fun getProgressModel(): LiveViewHolder {
        return progressHolder
    }

    override fun setTimeRange(startTime: Long, endTime: Long) {
        progressHolder.apply {
            controller.updateProgress(startTime, endTime)
            // The percent is the start time's share of the end time: start 30000 and end 120000
            // give 0.25.
            val p = startTime * 1f / endTime
            progressStrip.updatePercent(p)
        }
    }
}
