/*
 * Each call starts a new coroutine in the player scope. That coroutine collects the controller's
 * title flow into the quality button through QualityLanguageTextCollector.
 */
package com.zebra.video.player.features.control

import unnamed.VideoQualityController
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.launch

internal class QualityLanguageLaunchAction(
    private val delegate: VideoViewDelegate,
    private val qualityLanguageFeature: VideoQualityController,
    private val view: DefaultControlView
) : () -> Unit {
    override fun invoke() {
        delegate.playerScope.launch {
            qualityLanguageFeature.titleFlow.collect(QualityLanguageTextCollector(view))
        }
    }
}
