package com.vallenix.android.zebraenglish.predownloader.predownload

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebra.downloadcomponent.download.ResourceDownloader
import com.vallenix.android.zebraenglish.predownloader.predownload.api.PreDownloadApi
import com.zebra.android.service.zebraPreDownloader.config.ResourceHelperProxy
import com.zebra.service.config.ConfigServiceApi
import com.zebra.service.download.DownloaderServiceApi
import com.zebra.service.predownload.PreDownloadService
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ActivityLifecycleAdapter
import unnamed.ContentSwitcher
import unnamed.DownloadInterceptor
import unnamed.DownloadOptions
import unnamed.NullSafeFileUtils
import unnamed.TreeLogger

/**
 * Idle-time pre-downloading. While a page that the app enabled is showing (the home page), it
 * fetches the server's resource list, keeps the uris that a feature interceptor wants, and
 * downloads them as one batch of the pre-download manager; each file goes to the interceptors.
 * A page that the app disabled (web pages, live and replay rooms, the welcome page) stops it.
 */
@Route(path = "/preDownloadService/preDownloadService")
class PreDownloadServiceImpl : PreDownloadService, PreDownloadService.PreDownloaderInit, PreDownloadService.Setup {
    private val enablePages = CopyOnWriteArraySet<String>()
    private val disablePages = CopyOnWriteArraySet<String>()
    private val interceptors = CopyOnWriteArrayList<DownloadInterceptor>()
    private val startCallbacks = CopyOnWriteArrayList<() -> Unit>()
    private val stopCallbacks = CopyOnWriteArrayList<() -> Unit>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val manager by lazy { PreDownloadManager() }

    @Volatile
    private var job: Job? = null

    override fun init(context: Context?) {}

    override fun getPreDownloaderInit(): PreDownloadService.PreDownloaderInit = this

    override fun init(block: PreDownloadService.Setup.() -> Unit) = block()

    override fun onStart(block: () -> Unit) {
        startCallbacks.add(block)
    }

    override fun onStop(block: () -> Unit) {
        stopCallbacks.add(block)
    }

    override fun addEnablePages(pages: List<String>) {
        enablePages.addAll(pages)
    }

    override fun addDisablePages(pages: List<String>) {
        disablePages.addAll(pages)
    }

    override fun setDownloaders(downloaders: List<DownloadInterceptor>) {
        interceptors.clear()
        interceptors.addAll(downloaders)
    }

    /** One of the app's activity lifecycles (CallbackRegistry), so an adapter like the others. */
    private val lifecycle = object : ActivityLifecycleAdapter() {
        override fun onActivityResumed(activity: Activity) {
            val page = activity.javaClass.name
            when (page) {
                in enablePages -> start(page)
                in disablePages -> stop(page)
            }
        }
    }

    override fun getPreDownloaderLifecycle(): Application.ActivityLifecycleCallbacks = lifecycle

    /** Runs a pre-download batch unless one runs, the user waits for a download, or no feature takes part. */
    fun start(page: String) {
        if (job?.isActive == true || interceptors.isEmpty() || ZbPreDownloadManager.isForegroundBusy()) return
        job = scope.launch {
            val uris = runCatching { PreDownloadApi.fetchPreDownloadList().execute().body() }.getOrNull().orEmpty()
                .filter { uri -> interceptors.any { it.needsDownload(uri) } }
                .sortedByDescending { it.priority }
            logToURL("start_page_${page}_need_${uris.size}")
            if (uris.isEmpty()) return@launch
            manager.callbacks.clear()
            manager.callbacks.addAll(interceptors)
            manager.pendingUris.clear()
            manager.pendingUris.addAll(uris)
            startCallbacks.forEach { it() }
            manager.showContent(
                ArrayList(uris.map { it.url }), null, { finished() }, { finished() }, null, false,
                null, null, true, 0L, null, null, 1, null
            )
        }
    }

    /** Holds pre-downloading on a page that does not allow it. */
    fun stop(page: String) {
        job?.cancel()
        if (manager.isVisible()) {
            manager.hide()
            logToURL("stop_page_$page")
            stopCallbacks.forEach { it() }
        }
    }

    private fun finished() {
        logToURL("done_left_${manager.pendingUris.size}")
        stopCallbacks.forEach { it() }
    }

    override val preDownloaderABTestLogic = object : PreDownloadService.PreDownloaderABTestLogic {
        override fun isEnabled(): Boolean = ConfigServiceApi.switchManager.getBoolean("preDownload.enable", false)

        override fun getPreType(): Int = ConfigServiceApi.switchManager.getInt(0, "preDownload.preType")
    }

    /** The pre-downloaded files that no feature moved stay in the download cache; clearing empties it. */
    override val zbPreEpisode = object : PreDownloadService.ZbPreEpisode {
        override fun clearCache() {
            ResourceDownloader.downloadDir.listFiles()?.forEach { NullSafeFileUtils.delete(it) }
        }
    }

    /** An easy downloader into the flat resources, for a feature's own batches; [onError] hears of each failed file. */
    override fun getZBDownloaderWrapper(onError: () -> Unit): ContentSwitcher =
        DownloaderServiceApi.createZBEasyDownloaderFactory().create(
            ZbPreDownloader().normalResourceDirProvider, {}, { DownloaderServiceApi.createFileDownloadWorkerFactory() },
            { onError() }, ResourceHelperProxy(), DownloadOptions(), DownloaderServiceApi.createResourceDownloaderStaticProxy()
        )

    override fun logToURL(message: String) {
        TreeLogger.tag("ZbPre").info(message)
    }

    override fun getGroupName(group: Int): String = when (group) {
        1, 4 -> "webapp"
        10 -> "unitReview"
        20 -> "aiOral"
        else -> "group$group"
    }

    override fun uploadCarp(type: Int, status: Int, count: Int, duration: Long, size: Long, extra: Long) {
        logToURL("carp_${type}_status_${status}_count_${count}_duration_${duration}_size_${size}_$extra")
    }
}
