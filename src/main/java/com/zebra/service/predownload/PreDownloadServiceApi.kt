/*
 * Every PreDownloadService call is forwarded to one delegate, chosen when the object is first
 * used, so callers reach pre-downloading here whichever implementation is found.
 */
package com.zebra.service.predownload

import android.app.Application
import android.content.Context
import unnamed.ContentSwitcher
import unnamed.ServiceFallbackFactory
import unnamed.ServiceLocator

object PreDownloadServiceApi : PreDownloadService {

    /**
     * Resolved once, when the object initialises: the result of ServiceLocator.c, or of
     * ServiceFallbackFactory.a when that is null; later calls never look again.
     */
    private val delegate = ServiceLocator.c(PreDownloadService::class.java)
        ?: ServiceFallbackFactory.a(PreDownloadService::class.java)

    override fun getPreDownloaderInit(): PreDownloadService.PreDownloaderInit = delegate.getPreDownloaderInit()

    override fun getPreDownloaderLifecycle(): Application.ActivityLifecycleCallbacks = delegate.getPreDownloaderLifecycle()

    override val preDownloaderABTestLogic: PreDownloadService.PreDownloaderABTestLogic
        get() = delegate.preDownloaderABTestLogic

    override val zbPreEpisode: PreDownloadService.ZbPreEpisode
        get() = delegate.zbPreEpisode

    override fun getZBDownloaderWrapper(onError: () -> Unit): ContentSwitcher = delegate.getZBDownloaderWrapper(onError)

    override fun logToURL(message: String) = delegate.logToURL(message)

    override fun getGroupName(group: Int): String = delegate.getGroupName(group)

    override fun uploadCarp(type: Int, status: Int, count: Int, duration: Long, size: Long, extra: Long) =
        delegate.uploadCarp(type, status, count, duration, size, extra)

    /**
     * init is passed straight through, so the delegate is only initialised when a caller calls
     * this.
     */
    override fun init(context: Context?) {
        delegate.init(context)
    }
}
