/*
 * Gives the video cache library fixed settings: a 300-file limit, no size limit, and OkHttp
 * download and ping both off. Only client logging comes from a remote switch, read once per
 * instance.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.lib.videoCache.config.IVideoCacheConfig
import com.zebra.service.config.ConfigServiceApi

@Route(path = "/IVideoCacheConfig/IVideoCacheConfig")
class VideoCacheConfig : IVideoCacheConfig {
    /**
     * Read on first use and kept for this object's lifetime, so later changes to the switch aren't
     * seen by this instance.
     */
    private val enableClogInner by lazy { ConfigServiceApi.switchManager.getBoolean(SWITCH_KEY_VIDEO_CACHE_ENABLE_CLOG_6230, false) }

    companion object {
        private const val SWITCH_KEY_VIDEO_CACHE_ENABLE_CLOG_6230 = "video.videoCache.enableClog_6.23.0"
        private const val MAX_VIDEO_CACHE_FILES_COUNT = 300
    }

    override fun init(context: Context?) {
    }

    override fun getEnableOkHttpDownloadData(): Boolean = false

    override fun getEnableClog(): Boolean = enableClogInner

    override fun getMaxVideoCacheSize(): Long? = null

    override fun getMaxVideoCacheFilesCount(): Int = MAX_VIDEO_CACHE_FILES_COUNT

    override fun getEnablePing(): Boolean = false
}
