/*
 * Writes the given string onto the speed button as its text.
 */
package com.zebra.video.player.features.control

internal class SpeedTextSetter(private val view: DefaultControlView) : (String) -> Unit {

    override fun invoke(value: String) {
        view.binding.textSpeedButton.text = value
    }
}
