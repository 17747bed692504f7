/*
 * Handles a click on the language button. It reports the current language to statistics, then
 * collects the controller's quality-name flow for that language, hiding the controls and
 * relabelling the button on each emitted name.
 */
package com.zebra.video.player.features.control

import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.launch
import unnamed.VideoQualityController

internal class QualityLanguageRefreshAction(
    private val qualityLanguageFeature: VideoQualityController,
    private val view: DefaultControlView,
    private val delegate: VideoViewDelegate
) : () -> Unit {

    override fun invoke() {
        qualityLanguageFeature.isAutoQualityEnabled()
        view.statistics?.reportQualityChanged(view.language)
        // Collection runs in playerScope until the flow completes or the scope is cancelled.
        delegate.playerScope.launch {
            qualityLanguageFeature.observeQualityName(view.language).collect { quality ->
                view.hideControlView(false, "click textLanguageButton")
                view.binding.textLanguageButton.text = quality
            }
        }
    }
}
