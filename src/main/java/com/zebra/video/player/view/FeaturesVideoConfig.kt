/*
 * Config class with no state: every instance equals every other, hashCode depends only on the
 * class, and toString returns fixed text listing default values whatever the instance.
 */
package com.zebra.video.player.view

class FeaturesVideoConfig {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeaturesVideoConfig) return false
        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return "FeaturesVideoConfig(lifecycleOwner=null, videoUrl=null, engineVideoCacheEnable=false, autoPlay=false, renderFirstFrameWhenPrepared=false, repeat=false, mute=false, useAudioEngine=false, stateObserver=null, videoMonitor=null, resizeMode=null, customLoadingView=null, showLoadingViewWhenEnter=false)"
    }
}
