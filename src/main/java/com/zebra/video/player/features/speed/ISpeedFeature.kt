package com.zebra.video.player.features.speed

import kotlinx.coroutines.flow.Flow
import unnamed.LifecycleAware

/**
 * The play-speed switch of the feature video player.
 */
interface ISpeedFeature : LifecycleAware {
    /** The speeds offered for the video, in percent of normal speed; null or empty offers none. */
    fun getSpeeds(): List<Int>?

    /** The label of each speed chosen. */
    fun speedFlow(): Flow<String>

    /** How the speed switch is drawn. */
    class SpeedUIConfig
}
