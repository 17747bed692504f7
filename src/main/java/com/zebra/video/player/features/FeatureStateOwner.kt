/*
 * Tracks a LiveData of FeatureState for each feature listed in the player config, and each one
 * starts as UnSupported. Reads go through getFeatureState and writes through setFeatureState.
 */
package com.zebra.video.player.features

import androidx.lifecycle.MutableLiveData

import com.zebra.android.service.zebraVideoPlayer.ZebraVideoPlayerConfigManager
import com.zebra.video.player.FeatureState

import unnamed.DefaultProviderContract

/**
 * 记录视频支持的playFeatures
 */
internal class FeatureStateOwner {

    val featureStates =
        linkedMapOf<DefaultProviderContract, MutableLiveData<FeatureState>>()

    val allFeatures by lazy {
        ZebraVideoPlayerConfigManager.getConfig().allFeatures
    }

    init {
        allFeatures.forEach {
            featureStates[it] = MutableLiveData(FeatureState.UnSupported)
        }
    }

    fun getFeatureState(featureType: DefaultProviderContract): FeatureState {
        return featureStates[featureType]?.value ?: FeatureState.UnSupported
    }

    fun setFeatureState(featureType: DefaultProviderContract, state: FeatureState) {
        // postValue delivers on the main thread later, so a getFeatureState call made right after
        // may still return the old state. Features absent from the config are ignored.
        featureStates[featureType]?.postValue(state)
    }
}
