/*
 * Fetches the web app configuration from the server, keeps it in memory, and answers entry,
 * preload and resource lookups from it. checkResources loads the config on the main dispatcher
 * with the request on IO, stores the mall entry URL in CacheStore, may start resource downloads,
 * then runs queued runWhenReady blocks and onEnd. On failure it retries after one second until the
 * retry count goes below zero. getEntryUrl can fall back to a versioned redirect URL on the web
 * app host, and downloadResourcesIfNeed fetches uncached resources through one DownloadTask that
 * stopDownloadIfNeed cancels.
 */
package com.vallenix.android.zebraenglish.webapp

import android.content.pm.PackageManager
import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager
import com.vallenix.android.network.util.H5Util
import com.vallenix.android.ytkresourcecache.downloader.DownloadTask
import com.vallenix.android.zebraenglish.activity.portal.HomePageCurryTab
import com.vallenix.android.zebraenglish.activity.portal.HomePageTab
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.oral.data.DeviceDataHolder
import com.vallenix.android.zebraenglish.webapp.api.WebAppServerApi
import com.vallenix.android.zebraenglish.webapp.data.WebAppConfig
import com.zebra.biz.launch.LaunchServiceApi
import com.zebra.service.predownload.PreDownloadServiceApi
import com.zebra.service.webapp.WebAppServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppConstants
import unnamed.AppInfo
import unnamed.DeviceInfoUtil
import unnamed.CacheStore
import unnamed.AppContextUtils
import unnamed.Logger

object WebAppManager : TabContentRefresher {

    /**
     * Stays null until a fetch returns a config; a null webAppService also leaves it null without
     * an error, so queued blocks keep waiting.
     */
    var webAppConfig: WebAppConfig? = null

    private var downloadTask: DownloadTask? = null

    /**
     * Set before launching so a second call made before the coroutine starts is ignored; cleared
     * in finally.
     */
    private var resourcesChecking: Boolean = false

    /**
     * Callbacks deferred by runWhenReady until a fetch yields a non-null config.
     */
    private val readyBlocks = mutableListOf<() -> Unit>()

    private val tabIdNameMap = mapOf(
        HomePageCurryTab.LESSON to "tab_sale",
        HomePageCurryTab.MISSION to "tab_mission",
        HomePageCurryTab.MISC to "tab_me"
    )

    private val tabRegionNameMap = mapOf(
        HomePageTab.LESSON to "tab_sale",
        HomePageTab.MISSION to "tab_mission",
        HomePageTab.READING to "tab_extension",
        HomePageTab.MISC to "tab_me"
    )

    override fun getResourceList(): ArrayList<String> {
        val resourceList = webAppConfig?.resourceList ?: emptyList()
        // Returns a new list, so callers can change it without touching the config.
        return ArrayList(resourceList)
    }

    override fun getPreloadUrl(page: String?): String? {
        page ?: return null
        // Null when there is no page, no config, or an empty preload list for that page.
        return webAppConfig?.preload?.get(page)?.firstOrNull()
    }

    override fun runWhenReady(block: () -> Unit) {
        // Deferred blocks run later on the main dispatcher inside checkResources.
        if (webAppConfig != null) block() else readyBlocks += block
    }

    override fun getCommodityDetailUrl(commodityId: Int): String {
        var url = getEntryUrl("page_ip_mall", false) ?: ""

        if (url.isEmpty())
            // Falls back to the URL saved by an earlier successful checkResources.
            url = CacheStore.getInstance(null, null).getString("page_ip_mall", "")

        return if (url.isNotEmpty())
            url + "${
                if (!url.endsWith("#/"))
                    "#/"
                else
                    ""
            }commodityDetails?id=$commodityId"
        else
            ""
    }

    override fun getEntryUrl(pageName: String, needDefault: Boolean): String? {
        val entryUrl: String? = webAppConfig?.entryConfig?.get(pageName)

        // The version name is read from the package info once and cached
        if (DeviceInfoUtil.versionName.isEmpty()) {
            try {
                DeviceInfoUtil.versionName = AppInfo.getPackageInfo().versionName
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.logException(e, "versionName")
            }
        }

        val urlWithVersion =
            "/conan-web-app/android/redirect/$pageName?version=" + DeviceInfoUtil.versionName

        val backupUrl =
            "https://${H5Util.hostSets.getHost(AppConstants.webAppHost)}" + urlWithVersion

        // URL 出现率统计
        LaunchServiceApi.tracker.putEntranceUrlMark(pageName)

        if (entryUrl.isNullOrEmpty()) {
            // Logged on every call with a missing key, whether or not a default is returned.
            SlsClog.log("webapp/missWebappkey", "webappKey" to pageName)
        }

        // The backup redirect is used only when the caller asks for a default.
        return if (entryUrl.isNullOrEmpty() && needDefault) backupUrl else entryUrl
    }

    override fun checkResources(retry: Int, onEnd: (() -> Unit)) {
        // The retry count goes down on each failure: retry 2 allows up to three attempts (2, 1,
        // 0).
        if (retry >= 0 && !resourcesChecking) {
            Logger.tag("WebAppManager")
            Logger.log("checkResources retry=$retry")

            resourcesChecking = true
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    resourcesChecking = true

                    // The memory value is sent as "0" when it is null or empty.
                    webAppConfig = withContext(Dispatchers.IO) {
                        WebAppServerApi.webAppService?.getWebAppConfig(
                            DeviceDataHolder.instance.value.memory?.ifEmpty { "0" } ?: "0"
                        )
                    }

                    // Saves the mall URL so getCommodityDetailUrl can still build links before the
                    // config loads on a later run.
                    getEntryUrl("page_ip_mall", false)?.run {
                        if (CacheStore.getInstance(null, null).getString("page_ip_mall") != this) {
                            CacheStore.getInstance(null, null).putString("page_ip_mall", this)
                        }
                    }

                    if (!PreDownloadServiceApi.preDownloaderABTestLogic.isEnabled()) {
                        downloadResourcesIfNeed()
                    }

                    if (webAppConfig != null) {
                        // Copies the list before clearing it, so running the blocks never iterates
                        // a list that is being changed.
                        val blocks = readyBlocks.toList()
                        readyBlocks.clear()
                        blocks.forEach { it() }
                    }
                    onEnd.invoke()
                } catch (e: Throwable) {
                    Logger.tag("WebAppManager")
                    Logger.logError(e, "checkResources failed")
                    // finally clears the flag before this delayed retry runs, so the retry is not
                    // ignored. onEnd is not called for a failed attempt.
                    AppContextUtils.postOnMainDelayed({ checkResources(retry - 1, onEnd) }, 1000L)
                } finally {
                    resourcesChecking = false
                }
            }
        }
    }


    override fun downloadResourcesIfNeed() {
        val config = webAppConfig ?: return
        // Only absolute http or https entries can be downloaded.
        val resourceUrls = (config.resourceList ?: emptyList()).filter {
            it != null && (it.startsWith("http://") || it.startsWith("https://"))
        }
        if (resourceUrls.isEmpty()) return
        for (url in resourceUrls) {
            val cacheFile = WebAppServiceApi.h5WebAppCacheStorage.getCacheFile(url)
            // Refreshes the modified time of files already cached.
            cacheFile?.setLastModified(System.currentTimeMillis())
            if (cacheFile != null && cacheFile.exists()) continue

            // Does not start a second task while the current one reports requestState true.
            if (downloadTask?.requestState == true) return

            Logger.tag("WebAppManager")
            Logger.log("downloadResourcesIfNeed")

            // One task fetches every uncached URL, so the loop returns after the first miss.
            val list = (webAppConfig?.resourceList ?: emptyList()).map { it ?: "" }
                .filter { it.startsWith("http://") || it.startsWith("https://") }
                .filter { WebAppServiceApi.h5WebAppCacheStorage.getCacheFile(it)?.exists() != true }

            downloadTask = DownloadTask(
                list.toList(),
                WebAppServiceApi.h5WebAppCacheStorage,
                GlobalOkHttpManager.defaultClient,
                {
                    Logger.tag("WebAppManager")
                    Logger.log("downloadResourcesIfNeed succeed")
                },
                { throwable ->
                    Logger.tag("WebAppManager")
                    Logger.logError(throwable, "downloadResourcesIfNeed failed")
                },
                200
            ).also { it.start() }
            return
        }
    }

    override fun stopDownloadIfNeed() {
        Logger.tag("WebAppManager")
        Logger.log("stopDownloadIfNeed")
        downloadTask?.cancel()
        // Cleared so the next downloadResourcesIfNeed can start a new task.
        downloadTask = null
    }


}
