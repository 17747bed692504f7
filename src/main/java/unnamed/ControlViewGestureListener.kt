/*
 * Turns taps and drags on the video surface into actions on the control view, reached through the
 * shared gesture handler. onDown resets the handler's gesture mode to undecided and records which
 * half of the view was pressed. The first onScroll then fixes the direction, and later scroll
 * events either pass vertical movement to the volume/brightness feature or turn horizontal
 * movement into seek progress. Single taps toggle the controller, and double taps are forwarded
 * only when seeking is allowed.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import com.zebra.video.player.VideoLogger
import com.zebra.video.player.features.control.DefaultControlView

class ControlViewGestureListener(val state: VideoGestureHandler) : GestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val features = state.features
        val controlView = features.controlView
        VideoLogger.log(
            "DefaultControlView",
            "DefaultControlViewGesture onSingleClick, mVideoPause=${controlView.isVideoPaused} " + "isControllerAppear=${controlView.isControllerAppear}"
        )
        // Taps do nothing while the control view cannot be shown. Otherwise click listeners are
        // notified first, and the controller is then toggled unless the paused case below returns
        // early.
        if (controlView.canShowControlView) {
            controlView.progressListeners.forEach { l -> l.onControlViewClick() }
            if (controlView.isVideoPaused
                && !controlView.isLock && controlView.isControllerAppear
            ) {
                // While the video is paused, unlocked and the controller is showing, a tap keeps
                // the controller up instead of hiding it, unless either feature looked up here
                // reports playback.
                val isFloat =
                    (controlView.videoDelegate?.featuresManager?.findFeature<LifecycleAware>(FeatureKey) as HideControlFeature?)?.isProjectionPlaying() ?: false
                val isScreenProjectionFeature =
                    (controlView.videoDelegate?.featuresManager?.findFeature<LifecycleAware>(HideControlFeatureKey) as ProjectionFeature?)?.isPlaying() ?: false
                if (!isFloat && !isScreenProjectionFeature) {
                    // 暂停且控制栏已出现时不隐藏控制栏，根视图不可见时重新显示
                    if (controlView.isControllerAppear && controlView.binding.root.visibility != View.VISIBLE) {
                        controlView.showControlView(true, "user onSingleClick, isControllerAppear=true but binding.root.isVisible=false")
                    }
                    return super.onSingleTapConfirmed(e)
                }
            }
            if (controlView.isControllerAppear) {
                controlView.hideControlView(false, "user onSingleClick")
            } else {
                controlView.showControlView(true, "user onSingleClick")
            }
        }
        return super.onSingleTapConfirmed(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val features = state.features
        val controlView = features.controlView
        VideoLogger.log(
            "DefaultControlView",
            "DefaultControlViewGesture onDoubleClick, mVideoPause=${controlView.isVideoPaused} " + "isControllerAppear=${controlView.isControllerAppear} isLock=${controlView.isLock}, " + "isAllowDoubleClick=${controlView.seekEnabled},canShowControlView=${controlView.canShowControlView}"
        )
        // Double taps are ignored while locked, while seeking is disabled, or while the control
        // view cannot be shown.
        if (!controlView.isLock && controlView.seekEnabled && controlView.canShowControlView) {
            controlView.onDoubleClick()
        }
        return super.onDoubleTap(e)
    }

    override fun onDown(event: MotionEvent?): Boolean {
        // Each new touch starts with the direction undecided (mode 1), so that the next onScroll
        // can choose it.
        state.gestureMode = 1
        val x = event?.rawX ?: 0F
        val videoWidth = state.delegate.videoView.measuredWidth
        // A zero measured width, for example before layout, leaves enabled at its previous value.
        if (videoWidth > 0) {
            // 记录按下位置是否在视频左半边
            state.enabled = x <= videoWidth / 2F
        }
        return true
    }

    override fun onScroll(
        event: MotionEvent?,
        event1: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // 1: 方向未定，2: 水平滑动调节进度，3: 竖直滑动
        if (state.gestureMode == 1) {
            // Only the first scroll event of a touch decides the direction. For example, with
            // distanceX 12, distanceY 3 and a threshold of 5, 12 - 3 = 9 > 5 gives horizontal mode
            // 2; a tie or a mostly vertical move gives mode 3.
            state.gestureMode = if (Math.abs(distanceX) - Math.abs(distanceY) > state.gestureThreshold) {
                2
            } else {
                3
            }
            // The deciding event itself changes neither the volume, the brightness nor the
            // progress.
            return true
        }

        val features = state.features
        val controlView = features.controlView
        if (state.gestureMode == 3 && !controlView.isLock) {
            val height = controlView.videoDelegate?.videoView?.height ?: 0
            // The volume/brightness scroll range is 60% of the video view height, so a height of
            // 1000 px gives 600. A missing or zero-height view gives 0, and the branch is skipped.
            controlView.pendingCount = (height * 0.6F).toInt()
            if (controlView.pendingCount > 0) {
                controlView.coroutineJob?.cancel()
                // The current scrolled flag is passed before it is set, so the feature can tell
                // whether an earlier scroll already reached it.
                controlView.volumeBrightFeature?.onScroll(controlView.pendingCount, distanceY, state.enabled, features.scrolled)
                if (!features.scrolled) {
                    features.scrolled = true
                }
                return true
            }
        }
        if (state.gestureMode == 2 && controlView.gestureEnabled) {
            val textureWidth =
                controlView.videoDelegate?.videoTextureView?.width ?: 0
            controlView.videoWidth = textureWidth
            if (controlView.videoWidth != 0) {
                val progressView = controlView.binding.progressView
                // When no progress drag is under way, the unchanged progress is reported once
                // before the first adjustment.
                if (!controlView.draggingProgress) {
                    controlView.progressChangeListener.onProgressChanged(progressView.progress, true)
                }
                // The finger's pixel movement is scaled to progress units by the texture width.
                // For example, with width 1000, max 10000 and distanceX 50, the distance is 500
                // and progress drops by 500; a negative distanceX raises progress instead.
                val distance =
                    (distanceX / controlView.videoWidth) * progressView.max
                var newProgress: Long = (progressView.progress - distance).toLong()
                // The new progress is clamped to the range 0..max.
                if (newProgress >= progressView.max) {
                    newProgress = progressView.max
                } else if (newProgress <= 0) {
                    newProgress = 0
                }
                progressView.setProgress(newProgress)
                controlView.progressChangeListener.onProgressChanged(progressView.progress, true)
                return true
            }
        }
        // Scrolls not handled above return false, for example while locked, with gestures
        // disabled, or with a zero width or height.
        return false
    }

}
