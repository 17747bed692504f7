/*
 * Passes each touch on the control view to the gesture detector, then on finger up or cancel
 * finishes whatever the gesture handler's gestureMode says was in progress.
 */
package com.zebra.video.player.features.control

import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.launch
import unnamed.VideoGestureHandler

class ControlViewTouchListener(val gestureState: VideoGestureHandler) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val container = gestureState
        val detector = container.detector
        // A null detector skips detection, but the mode handling below still runs.
        detector?.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                when (container.gestureMode) {
                    // finishing a progress drag
                    2 -> {
                        container.features.controlView.let {
                            if (it.gestureEnabled && it.draggingProgress) {
                                // Reports the final bar position only when a drag was both allowed
                                // and underway.
                                it.progressChangeListener.onProgressFinish(it.binding.progressView.progress)
                            }
                        }
                    }

                    // clears the hold flag and restarts hiding the control view
                    3 -> {
                        container.features.isHolding = false
                        container.features.controlView.let {
                            // Cancelling first leaves at most one pending hide job; a null
                            // delegate or scope leaves the job null, and nothing hides.
                            it.coroutineJob?.cancel()
                            it.coroutineJob = it.videoDelegate?.playerScope?.launch {
                                it.hideControlView(reason = "hold released")
                            }
                        }
                    }

                    else -> {}
                }
            }

            else -> {}
        }
        // Returning true consumes every event, so the view's own onTouchEvent and click handling
        // never run.
        return true
    }
}
