package com.zebra.service.predownload

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.ContentSwitcher
import unnamed.DownloadInterceptor

/**
 * Idle-time pre-downloading: the app names the pages it runs on and the feature interceptors; it
 * fetches the server's list of resources while an enabled page shows, and holds on the others.
 */
interface PreDownloadService : IProvider {

    fun getPreDownloaderInit(): PreDownloaderInit

    /** Follows the pages the user opens, to run or hold pre-downloading. */
    fun getPreDownloaderLifecycle(): Application.ActivityLifecycleCallbacks

    val preDownloaderABTestLogic: PreDownloaderABTestLogic

    val zbPreEpisode: ZbPreEpisode

    /** An easy downloader for a feature's own resources; [onError] is told of a file that failed. */
    fun getZBDownloaderWrapper(onError: () -> Unit): ContentSwitcher

    /** Writes a line of the pre-download log. */
    fun logToURL(message: String)

    /** The name of a resource group (the server's group number). */
    fun getGroupName(group: Int): String

    /** Reports a pre-download run's numbers. */
    fun uploadCarp(type: Int, status: Int, count: Int, duration: Long, size: Long, extra: Long)

    /** Sets pre-downloading up: `init { onStart {...}; addEnablePages(...); setDownloaders(...) }`. */
    interface PreDownloaderInit {
        fun init(block: Setup.() -> Unit)
    }

    interface Setup {
        fun onStart(block: () -> Unit)
        fun onStop(block: () -> Unit)
        fun addEnablePages(pages: List<String>)
        fun addDisablePages(pages: List<String>)
        fun setDownloaders(downloaders: List<DownloadInterceptor>)
    }

    /** Whether the pre-download experiment is on, and its kind. */
    interface PreDownloaderABTestLogic {
        fun isEnabled(): Boolean
        fun getPreType(): Int
    }

    /** The pre-downloaded episode resources. */
    interface ZbPreEpisode {
        fun clearCache()
    }
}
