/*
 * Leaves lock mode, reversing each flag that InitLockModeLockAction sets, so the progress bar,
 * gestures and seeking work again.
 */
package com.zebra.video.player.features.control

class InitLockModeUnlockAction(private val controlView: DefaultControlView) :
    Function0<Unit> {
    override fun invoke() {
        controlView.binding.progressView.setLocked(false)
        controlView.locked = false
        controlView.gestureEnabled = true
        //是否可以快进
        controlView.seekEnabled = true
    }
}
