package com.zebra.video.player.features.speed

import unnamed.LifecycleAware

/**
 * The play-speed switch of the feature video player.
 */
interface ISpeedFeature : LifecycleAware {
    /** How the speed switch is drawn. */
    class SpeedUIConfig
}
