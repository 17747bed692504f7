/*
 * Wraps a DefaultControlView as the player's control feature. init stores the delegate, builds the
 * view, attaches it at full size under ControlLayer, and binds it to the features that are both
 * listed in the global config and present in this player's manager. Every other override forwards
 * to that view, either calling one of its methods or setting a flag or visibility on it or its
 * binding. init must therefore run before any of them, or the lateinit fields throw.
 */
package com.zebra.video.player.features.control

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.vallenix.android.zebraenglish.ui.text.AutoResizeCheckedTextView
import com.zebra.android.service.zebraVideoPlayer.ZebraVideoPlayerConfigManager
import com.zebra.video.player.FeatureState
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import unnamed.BaseVideoControlView
import unnamed.ControlLayer

class ControlFeature(
    val displayMode: DisplayMode,
    val enableProjection: Boolean,
    val enableDragPreview: Boolean,
    val enableLockButton: Boolean,
    val enableBackButton: Boolean,
    val projectionCallback: ((duration: Long, iv: ImageView, tv: TextView, btn: AutoResizeCheckedTextView) -> Unit)?,
) : BaseVideoControlView() {

    /**
     * Both fields are lateinit and are assigned only in init, so reading isLock,
     * isControllerAppear or projectionImage before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoDelegate: VideoViewDelegate
    lateinit var controlView: DefaultControlView

    override val currentDisplayMode: DisplayMode
        get() = displayMode

    override val projectionImage: ImageView?
        get() = controlView.projectionImage

    override val isControllerAppear: Boolean
        get() = controlView.controllerAppear

    override val isLock: Boolean
        get() = controlView.isLock

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        this@ControlFeature.videoDelegate = videoDelegate
        // A new DefaultControlView is built on each init and attached under ControlLayer,
        // filling the player.
        controlView = DefaultControlView(videoDelegate.viewContext)
        videoDelegate.attachView(
            ControlLayer,
            controlView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Keeps only the config features this player has; for example, config [A, B, C] with A and
        // C registered gives [A, C].
        val availableFeatureDelegates =
            ZebraVideoPlayerConfigManager.getConfig().allFeatures.filter { videoDelegate.featuresManager.hasFeature(it) }
        controlView.bind(this, videoDelegate, availableFeatureDelegates, listeners)
        observerTVProjection()
        // The state is fixed: the flow emits Available once and then completes.
        return flowOf(FeatureState.Available)
    }

    private fun observerTVProjection() {
        videoDelegate.playerScope.launch {
        }
    }

    override fun hideControllerView(reset: Boolean, reason: String) {
        controlView.hideControlView(reset, reason)
    }

    override fun showControlView(forceAdjustReset: Boolean, reason: String) {
        controlView.showControlView(forceAdjustReset, reason)
    }

    override fun allowDoubleClick(allow: Boolean) {
        // Double click is mapped onto the view's seekEnabled flag.
        controlView.seekEnabled = allow
    }

    override fun reRenderProgressView() {
        controlView.initProgressView()
    }

    override fun enableBottomVisible(enable: Boolean) {
        // Uses GONE rather than INVISIBLE, so the bottom bar and progress bar give up their layout
        // space when disabled.
        controlView.binding.bottomContainer.visibility = if (enable) View.VISIBLE else View.GONE
        controlView.binding.progressView.visibility = if (enable) View.VISIBLE else View.GONE
    }

    override fun refreshLockView() {
        // The icon is picked from isLock at call time, so it only changes when this method is
        // called after the lock state changes.
        controlView.binding.lockButton.setImageResource(
            if (isLock) com.zebra.video.player.R.drawable.ic_all_video_lock_line else com.zebra.video.player.R.drawable.ic_all_video_unlock_line
        )
    }

    override fun resetTickerForHideControl() {
        controlView.tickerForHideControl = 0
    }

    override fun enableGestureDragProgress(enable: Boolean) {
        controlView.gestureEnabled = enable
    }

    override fun canShowControlView(show: Boolean) {
        controlView.allowControlView(show)
    }
}
