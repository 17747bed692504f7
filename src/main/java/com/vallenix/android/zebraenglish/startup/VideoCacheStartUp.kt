/*
 * Sets up the video cache on a background thread once the switch anchor task has completed. It
 * applies the remote cache config to the shared HTTP client settings, installs the cache logger,
 * and then preloads three hosts into the DNS cache.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import com.danikula.videocache.Logger
import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager
import com.vallenix.android.zebraenglish.startup.anchor.SwitchEndAnchorStartup
import com.rousetime.android_startup.AndroidStartup
import com.zebra.android.lib.videoCache.VideoCacheConfigManager
import unnamed.HttpClientConfig
import unnamed.HttpDnsCache
import unnamed.VideoCacheLogger

class VideoCacheStartUp : AndroidStartup<Unit>() {
    override fun callCreateOnMainThread() = false

    override fun create(context: Context) {
        initVideoCache(context)
    }

    override fun dependenciesByName(): List<String> {
        return listOf(
            SwitchEndAnchorStartup::class.java.name,
        )
    }

    private fun initVideoCache(context: Context) {
        HttpClientConfig.getInstance().apply {
            debugEnabled = VideoCacheConfigManager.config.value.enablePing
            val enable = VideoCacheConfigManager.config.value.enableOkHttpDownloadData
            // This log goes through whatever Logger.a_5 held before VideoCacheLogger is installed
            // below, and the safe call skips it while that is null.
            Logger.a_5?.log(Logger.LoggerLevel.INFO, "setEnableOkHttpDownloadData enable=$enable")
            // loggingEnabled takes the enableOkHttpDownloadData value, the same one logged above,
            // not a separate logging flag.
            loggingEnabled = enable

            // The client builder comes from GlobalOkHttpManager rather than being built here.
            clientBuilder = GlobalOkHttpManager.createBuilder()
        }

        Logger.a_5 = VideoCacheLogger()

        listOf(
            "video-cdn.example",
            "video-cdn1.example",
            "video-cdn2.example"
        ).forEach {
            // Each host is handed to HttpDnsCache.preload in list order.
            HttpDnsCache.getInstance().preload(it)
        }
    }
}
