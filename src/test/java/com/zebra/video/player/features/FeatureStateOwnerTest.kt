package com.zebra.video.player.features

import android.os.Looper
import com.zebra.android.service.zebraVideoPlayer.ZebraVideoPlayerConfigManager
import com.zebra.android.service.zebraVideoPlayer.config.ZebraVideoPlayerConfig
import com.zebra.video.player.FeatureState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.EyeProtectFeatureKey
import unnamed.LoadingLayer

/**
 * The feature video player: the player's config comes through the launch module's route
 * tables; the player keeps a state for each feature it lists, and ignores features it doesn't list.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureStateOwnerTest {

    @Test
    fun tracksTheConfiguredFeatures() {
        val config = ZebraVideoPlayerConfigManager.getConfig()
        assertTrue(config is ZebraVideoPlayerConfig)
        assertEquals(listOf(4, 3), listOf(config.defaultCdnGroupList!!.size, config.defaultCdnGroupList!![0].size))
        assertTrue(LoadingLayer in config.allFeatureViews)

        val owner = FeatureStateOwner()
        assertEquals(13, owner.featureStates.size)
        owner.setFeatureState(EyeProtectFeatureKey, FeatureState.Available)
        owner.setFeatureState(object : unnamed.DefaultProviderContract {}, FeatureState.Available)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FeatureState.Available, owner.getFeatureState(EyeProtectFeatureKey))
        assertEquals(13, owner.featureStates.size)
    }
}
