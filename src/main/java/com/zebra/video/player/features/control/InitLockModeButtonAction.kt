/*
 * Click handler that toggles lock mode: it notifies progress listeners, switches the icon to the
 * state being entered, fades the controls out, and 250 ms later runs the lock or unlock action.
 */
package com.zebra.video.player.features.control

import android.widget.ImageView
import unnamed.DelayedRunnable2
import com.zebra.video.player.R

class InitLockModeButtonAction(
    private val controlView: DefaultControlView,
    private val lockButton: ImageView
) :
    Function0<Unit> {
    override fun invoke() {
        // 未依附到window
        if (!controlView.isAttachedToWindow) {
            return
        }
        controlView.progressListeners.forEach {
            it.onLockButtonClick()
        }
        if (controlView.locked) {
            lockButton.setImageResource(R.drawable.ic_all_video_unlock_line)
            val action = InitLockModeUnlockAction(controlView)
            controlView.hideControlView(log = "fadeOutInControlView to hide", fadeOutInControlView = true)
            // The locked flag only changes when the delayed action runs, so it keeps its old value
            // during the 250 ms fade.
            controlView.postDelayed(DelayedRunnable2(action, controlView), 250)
        } else {
            lockButton.setImageResource(R.drawable.ic_all_video_lock_line)
            val action = InitLockModeLockAction(controlView)
            controlView.hideControlView(log = "fadeOutInControlView to hide", fadeOutInControlView = true)
            controlView.postDelayed(DelayedRunnable2(action, controlView), 250)
        }
    }
}
