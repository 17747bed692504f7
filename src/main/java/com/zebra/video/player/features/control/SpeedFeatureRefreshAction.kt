/*
 * On a speed-button click, launches a coroutine in playerScope that collects the speed flow into a
 * SpeedTextCollector, which relabels the button on each emitted value.
 */
package com.zebra.video.player.features.control

import com.zebra.video.player.features.speed.ISpeedFeature
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.launch

internal class SpeedFeatureRefreshAction(
    private val delegate: VideoViewDelegate,
    private val speedFeature: ISpeedFeature,
    private val view: DefaultControlView
) : () -> Unit {

    override fun invoke() {
        delegate.playerScope.launch {
            speedFeature.speedFlow().collect(SpeedTextCollector(view))
        }
    }
}
