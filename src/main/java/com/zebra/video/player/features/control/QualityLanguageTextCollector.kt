/*
 * Takes each emitted title, hides the control view first, and then puts that title on the quality
 * button.
 */
package com.zebra.video.player.features.control

import kotlinx.coroutines.flow.FlowCollector

internal class QualityLanguageTextCollector(private val view: DefaultControlView) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        view.hideControlView(reason = "click textQualityButton")
        view.binding.textQualityButton.text = value
    }
}
