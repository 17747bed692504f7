/*
 * Supplies the video player config for the router path: a large-screen check delegated to
 * DeviceUtils, fixed ordered lists of player features and feature views, and CDN host groups. The
 * CDN groups come from a remote switch parsed into CdnGroupListSwitchConfig, falling back to four
 * built-in groups of three hosts each. Every list is built lazily on first read and then kept for
 * the instance's life, so later switch changes are not seen.
 */
package com.zebra.android.service.zebraVideoPlayer.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensazo.android.common.data.BaseData
import com.zebra.android.common.util.DeviceUtils
import com.zebra.service.config.ConfigServiceApi
import unnamed.AudioLayer
import unnamed.BrightnessLayer
import unnamed.CaptionLayer
import unnamed.ControlLayer
import unnamed.DanmakuLayer
import unnamed.DefaultInstance
import unnamed.DefaultProvider
import unnamed.DefaultProviderContract
import unnamed.ErrorLayer
import unnamed.FeatureKey
import unnamed.FrameLayer
import unnamed.FullscreenFeature
import unnamed.GestureFeature
import unnamed.GestureLayer
import unnamed.HideControlFeatureKey
import unnamed.IconLayer
import unnamed.LoadingLayer
import unnamed.LogSink
import unnamed.NetworkFeature
import unnamed.NoOpHandler
import unnamed.NoOpListener
import unnamed.ProgressLayer
import unnamed.QualityLayer
import unnamed.RateLayer
import unnamed.ScreenFeature
import unnamed.SeekLayer
import unnamed.SpeedFeature
import unnamed.SpeedLayer
import unnamed.SubtitleFeature
import unnamed.SubtitleLayer
import unnamed.ToggleFeature
import unnamed.TrackFeature
import unnamed.VolumeLayer
import unnamed.ZoomLayer

@Route(path = IZebraVideoPlayerConfig.PATH)
class ZebraVideoPlayerConfig : IZebraVideoPlayerConfig {
    companion object {
        /**
         * Each group lists a primary host followed by two further hosts.
         */
        private val CDN_GROUP_CONAN_ONLINE = listOf(
            "https://cdn-a.example",
            "https://cdn-a1.example",
            "https://cdn-a2.example",
        )
        private val CDN_GROUP_TUTOR_TRANS_VIDEO_ONLINE = listOf(
            "https://cdn-b.example",
            "https://cdn-b1.example",
            "https://cdn-b2.example",
        )
        private val CDN_GROUP_MAPLE_ONLINE = listOf(
            "https://cdn-c.example",
            "https://cdn-c1.example",
            "https://cdn-c2.example",
        )
        private val CDN_GROUP_CONAN_COMMON = listOf(
            "https://cdn-d.example",
            "https://cdn-d1.example",
            "https://cdn-d2.example",
        )
        /**
         * Used only when the switch yields no list; the group order here is the order callers
         * receive.
         */
        private val DEFAULT_CDN_GROUP_LIST = listOf(
            CDN_GROUP_CONAN_ONLINE,
            CDN_GROUP_TUTOR_TRANS_VIDEO_ONLINE,
            CDN_GROUP_MAPLE_ONLINE,
            CDN_GROUP_CONAN_COMMON,
        )
        /**
         * Switch key whose object value is parsed into CdnGroupListSwitchConfig.
         */
        private const val CDN_LIST_SWITCH_KEY = "engine.video.cdn.list"
    }

    override fun init(context: Context?) {}

    /**
     * Asked on each call, not cached, unlike the list properties below.
     */
    override fun isLargeScreen(): Boolean {
        return DeviceUtils.isLargeScreen()
    }

    /**
     * Built once per instance; the order of entries is kept as written.
     */
    override val allFeatures: List<DefaultProviderContract> by lazy {
        listOf(
            ToggleFeature.PRIMARY,
            ScreenFeature,
            SpeedFeature,
            DefaultProvider.instance,
            FeatureKey,
            HideControlFeatureKey,
            GestureFeature,
            ToggleFeature.SECONDARY,
            NetworkFeature,
            NoOpHandler.INSTANCE,
            TrackFeature,
            FullscreenFeature,
            SubtitleFeature,
        )
    }

    /**
     * Built once per instance in this fixed order.
     */
    override val allFeatureViews: List<LogSink> by lazy {
        listOf(
            ZoomLayer,
            SpeedLayer,
            SubtitleLayer,
            CaptionLayer,
            IconLayer,
            FrameLayer,
            GestureLayer,
            AudioLayer,
            DefaultInstance.INSTANCE,
            RateLayer,
            DanmakuLayer,
            ProgressLayer,
            ControlLayer,
            SeekLayer,
            QualityLayer,
            LoadingLayer,
            ErrorLayer,
            NoOpListener,
            VolumeLayer,
            BrightnessLayer,
        )
    }

    // The remotely switched CDN groups win over the built-in defaults.
    override val defaultCdnGroupList: List<List<String>>? by lazy {
        // Since the fallback is non-null, this never yields null despite the nullable type; an
        // empty list from the switch is not null, so it still replaces the defaults.
        cdnListFromSwitch ?: DEFAULT_CDN_GROUP_LIST
    }

    /**
     * Null when the switch has no object for the key or its cdnGroupList is null; the second
     * argument passes null as the default object.
     */
    private val cdnListFromSwitch: List<List<String>>? by lazy {
        ConfigServiceApi.switchManager.getObject(
            CdnGroupListSwitchConfig::class.java,
            null,
            CDN_LIST_SWITCH_KEY,
        )?.cdnGroupList
    }

    /**
     * Shape of the switch value; cdnGroupList is nullable so a switch object lacking that field
     * falls back to the defaults.
     */
    data class CdnGroupListSwitchConfig(
        val cdnGroupList: List<List<String>>?,
    ) : BaseData()
}
