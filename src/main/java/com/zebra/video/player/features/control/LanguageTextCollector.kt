/*
 * Takes each emitted language title, hides the control view first, and then puts that title on the
 * language button.
 */
package com.zebra.video.player.features.control

import kotlinx.coroutines.flow.FlowCollector

internal class LanguageTextCollector(private val view: DefaultControlView) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        view.hideControlView(reason = "click textLanguageButton")
        view.binding.textLanguageButton.text = value
    }
}
