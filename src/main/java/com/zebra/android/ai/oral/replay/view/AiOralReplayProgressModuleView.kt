/*
 * Wires a replay progress bar's widgets (play icon, progress strip, time text and a seek preview)
 * and an optional playback speed picker dialog. The constructor builds progressController from
 * parts of progressView, and init sets up the speed label click and a coroutine that closes the
 * dialog on engine status changes. The speed dialog is created on the first click and reused until
 * dismissSpeedChooseDialog clears it. The click reads speed through the host given to
 * setReplayHost, so before that call the lookup passes null to SpeedUtils.toSpeed.
 */
package com.zebra.android.ai.oral.replay.view

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible
import com.vallenix.zebra.live.ui.SpeedChooseDialog
import com.zebra.android.ai.oral.usecase.engine.onEngineStatus
import com.zebra.android.ai.oral.view.AIOralSeekView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.AiLog
import unnamed.BizTag
import unnamed.BizTagOwner
import unnamed.DimensionUtils
import unnamed.EngineStatusProvider
import unnamed.FeatureFlags
import unnamed.R
import unnamed.ReplayEngineHost
import unnamed.ReplayProgressControls
import unnamed.ReplayProgressModule
import unnamed.SpeedItemClickListener
import unnamed.SpeedUtils
import unnamed.TimeDisplay
import unnamed.ViewClicks

class AiOralReplayProgressModuleView(
    override val progressView: AiOralReplayProgressView,
    private val seekView: AIOralSeekView,
    private val engineSource: EngineStatusProvider
) : ReplayProgressModule,
    BizTagOwner {

    class ModuleTagProvider : BizTag {
        override val tag: String = "AiOralReplayProgressModuleView"
    }

    override val bizTag: BizTag = ModuleTagProvider()

    companion object {

        // Dismisses the dialog and drops it, so the next speed label click builds a new one; with
        // no dialog open this only logs.
        fun dismissSpeedChooseDialog(view: AiOralReplayProgressModuleView) {
            AiLog.d("AIOral/replayProgress/dismissSpeedChooseDialog")
            view.logger().i("dismissSpeedChooseDialog")
            view.speedDialog?.dismiss()
            view.speedDialog = null
        }
    }

    private var speedDialog: SpeedChooseDialog? = null
    private var replayHost: ReplayEngineHost? = null
    /**
     * Built once at construction from progressView's children; TimeDisplay receives the whole
     * progressView.
     */
    override val progressController: ReplayProgressControls =
        ReplayProgressControls(
            progressView.playStatusIv,
            progressView.progressStrip,
            TimeDisplay(progressView)
        )

    init {
        if (FeatureFlags.isLiveSpeedEnabled) {
            ViewClicks.onClick(progressView.liveSpeedTv) {
                // Read again on every click, so the dialog reflects the engine's current speed;
                // this is null if no host is set.
                val speed = SpeedUtils.toSpeed(replayHost?.replayEngineManager?.replaySpeed)
                if (speedDialog == null) {
                    speedDialog = SpeedChooseDialog(progressView.context, R.style.conanlive_no_title_dialog)

                    // Assumes progressView's context is an Activity; the window root view's height
                    // is used to size the dialog.
                    val height = (progressView.context as Activity).window.decorView.rootView.height

                    // Lets the dialog window extend past screen limits and, on Android P and
                    // later, into the short-edge display cutout.
                    speedDialog?.window?.let {
                        it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val lp = it.attributes
                            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                        }
                    }
                    speedDialog?.setDialogSize(height, DimensionUtils.dp(200))
                    speedDialog?.setOnItemClick(SpeedItemClickListener(this))
                }

                // Speed is set after show on every click, including reuse of an existing dialog.
                speedDialog?.show()
                speedDialog?.setSpeed(speed)
            }
            progressView.liveSpeedTv.visible()
        } else {
            progressView.liveSpeedTv.gone()
        }
        // If progressView has no lifecycle owner at construction, no collector is started and
        // engine status changes will not close the dialog.
        ViewTreeLifecycleOwner.get(progressView)?.lifecycleScope?.apply {
            launch {
                // 引擎状态变化时关闭倍速选择弹窗
                engineSource.engineStatus.onEngineStatus { _ ->
                    dismissSpeedChooseDialog(this@AiOralReplayProgressModuleView)
                }.collect()
            }
        }
    }

    override fun setPlayStatusSelected(isPlaying: Boolean) {
        progressController.playStatusIv.isSelected = isPlaying
    }

    override fun updateSeekTime(duration: Long, totalDuration: Long) {
        progressController.timeDisplay.update(duration, totalDuration)
        // Total time is set only while it is not yet positive, so later totalDuration values do
        // not change it.
        if (seekView.totalTime <= 0) {
            seekView.totalTime = totalDuration
        }
        // Each update also shows the seek view again; only hideSeekView hides it.
        seekView.seekTo(duration)
        seekView.visible()
    }

    override fun hideSeekView() {
        seekView.gone()
    }

    override fun updateProgressPercent(progress: Long, totalDuration: Long) {
        progressController.timeDisplay.update(progress, totalDuration)
        // Float division: progress 30000 of 120000 gives 0.25. A totalDuration of 0 yields
        // Infinity, or NaN when progress is also 0.
        progressController.progressStrip.updatePercent((progress * 1.0f) / totalDuration)
    }

    /**
     * Stored only for the speed lookup in the label click handler.
     */
    override fun setReplayHost(host: ReplayEngineHost) {
        replayHost = host
    }
}
