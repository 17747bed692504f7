/*
 * Back-click action that notifies each global event listener, or nothing when the delegate or list
 * is null.
 */
package com.zebra.video.player.features.control

class InitBackImageAndTitleAction(private val controlView: DefaultControlView) :
    Function0<Unit> {
    override fun invoke() {
        controlView.videoDelegate?.globalEventListeners?.forEach {
            it.onBackClick()
        }
    }
}
