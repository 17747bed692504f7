/*
 * Ignores the start flag and refreshes the play button from the control view's state.
 */
package com.zebra.video.player.features.control

class InitViewAction(private val controlView: DefaultControlView)
    : Function1<Boolean?, Unit> {
    override fun invoke(start: Boolean?) {
        controlView.updatePlayButton()
    }
}
