/*
 * Receives each speed label from the flow, hides the controls, then writes the label onto the
 * speed button.
 */
package com.zebra.video.player.features.control

import kotlinx.coroutines.flow.FlowCollector

internal class SpeedTextCollector(private val view: DefaultControlView) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        view.hideControlView(reason = "click textSpeedButton")
        view.binding.textSpeedButton.text = value
    }
}
