/*
 * Declares what a video player reads from the router-registered config at PATH: CDN host groups,
 * feature and feature-view lists, and a large-screen check.
 */
package com.zebra.android.service.zebraVideoPlayer.config

import com.vallenix.android.arouter.ZConfig
import unnamed.DefaultProviderContract
import unnamed.LogSink

interface IZebraVideoPlayerConfig: ZConfig {
    companion object {
        const val PATH = "/IZebraVideoPlayerConfig/IZebraVideoPlayerConfig"
    }

    /**
     * Each inner list is one group of CDN hosts.
     */
    val defaultCdnGroupList: List<List<String>>?
    val allFeatures: List<DefaultProviderContract>
    val allFeatureViews: List<LogSink>

    fun isLargeScreen(): Boolean
}
