/*
 * Enters lock mode by marking the progress bar and view locked and turning off gestures and
 * seeking.
 */
package com.zebra.video.player.features.control

class InitLockModeLockAction(private val controlView: DefaultControlView) :
    Function0<Unit> {
    override fun invoke() {
        controlView.binding.progressView.setLocked(true)
        controlView.locked = true
        controlView.gestureEnabled = false
        //是否可以快进
        controlView.seekEnabled = false
    }
}
