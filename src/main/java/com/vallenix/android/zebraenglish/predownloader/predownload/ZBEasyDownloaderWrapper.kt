/*
 * Wraps a downloader built by DownloaderServiceApi's factory and forwards isRunning, cancel and
 * downloadByUrls to it unchanged, so callers see a ContentSwitcher while the factory's
 * implementation does the work. The delegate is built at construction from the resource-directory
 * resolver, a before-start callback, a worker-factory supplier, a per-file ignored-error hook from
 * the pre-download config, and a path provider for cached files. The before-start callback reports
 * a foreground download start to ZbPreDownloadManager, labelled with the current activity's class
 * name.
 */
package com.vallenix.android.zebraenglish.predownloader.predownload

import com.zebra.android.common.base.YtkActivity
import com.zebra.android.service.zebraPreDownloader.ZebraPreDownloaderConfigManager
import com.zebra.service.download.DownloaderServiceApi
import com.vallenix.android.zebraenglish.storage.ResourceFileHelper

import java.io.File
import java.util.ArrayList

import unnamed.ContentSwitcher
import unnamed.DownloadFileInfo
import unnamed.DownloadMethodMarker
import unnamed.StorageProvider
import unnamed.AppFileUtils
import unnamed.ActivityStack
import unnamed.DownloadOptions

open class ZBEasyDownloaderWrapper @JvmOverloads constructor(
    @JvmField val normalResourceDirResolver: () -> File = {
        File(ResourceFileHelper.getResourceDir(), "resources").apply {
            // apply returns the File itself, so each call to the resolver creates the no-media
            // directory again and then yields the resources folder.
            AppFileUtils.createNoMediaDir(absolutePath)
        }
    }
) : ContentSwitcher {

    // Built once during construction, after normalResourceDirResolver is set;
    // getOnBeforeStartCallback is called here, but its lambda only runs when a download starts.
    open val delegate: ContentSwitcher = DownloaderServiceApi.createZBEasyDownloaderFactory().create(
        normalResourceDirResolver, getOnBeforeStartCallback(),
        { DownloaderServiceApi.createFileDownloadWorkerFactory() },
        { url: String -> ZebraPreDownloaderConfigManager.getConfig().onSingleFileErrorButIgnoreCallback(url) },
        ZebraPreDownloaderConfigManager.getConfig().resourceHelperStaticProxy,
        DownloadOptions(),
        DownloaderPathProvider()
    )

    // Resolves a cached file for a given key and exposes the download directory, both taken
    // straight from DownloaderServiceApi.
    class DownloaderPathProvider: StorageProvider {

        override fun getCacheFile(s: String?): File? {
            return DownloaderServiceApi.getFileByResourceDownloader(s)
        }

        override fun getDownloadDir(): File {
            return DownloaderServiceApi.downloadDirByResourceDownloader
        }
    }

    final override fun isRunning(): Boolean {
        return delegate.isRunning()
    }

    final override fun cancel() {
        delegate.cancel()
    }

    @DownloadMethodMarker
    final override fun downloadByUrls(
        flatResourceUrls: ArrayList<*>,
        extraResourceUrls: ArrayList<*>?,
        uiOnSuccessCallback: () -> Unit,
        onFail: ((Any?) -> Unit)?,
        onProgress: ((Any?) -> Unit)?,
        needUnzip: Boolean,
        onFileSuccess: ((Any?) -> Unit)?,
        onFileFail: ((Any?) -> Unit)?,
        ignoreError: Boolean,
        timeoutMillis: Long,
        onStart: ((Any?) -> Unit)?,
        onFinish: ((Any?) -> Unit)?,
        priority: Int,
        fileInfo: DownloadFileInfo?
    ) {
        // All fourteen arguments pass through in the same order, so handling of null callbacks,
        // timeouts and priority is left entirely to the delegate.
        delegate.downloadByUrls(
            flatResourceUrls, extraResourceUrls, uiOnSuccessCallback, onFail, onProgress, needUnzip,
            onFileSuccess, onFileFail, ignoreError, timeoutMillis, onStart, onFinish, priority, fileInfo
        )
    }

    // Tells the pre-download manager that a download is about to start, naming the current activity
    fun getOnBeforeStartCallback(): () -> Unit {

        return {
            // Reports the start only when the runtime class of this instance differs from
            // ZbPreDownloader.
            if (this@ZBEasyDownloaderWrapper.javaClass != ZbPreDownloader::class.java) {
                val activity = ActivityStack.getInstance().getCurrentActivity()
                var s: String? = null
                if (activity != null) {
                    s = activity.javaClass.simpleName
                }
                // Falls back to a fixed label when no activity is current, so
                // onForegroundDownloadStart always receives a non-null name.
                if (s == null) {
                    s = " downloadByUrls"
                }
                ZbPreDownloadManager.onForegroundDownloadStart(s, false)
            }
        }
    }
}
