/*
 * Supplies the same resources-directory, worker-factory and per-file-error lambdas as the
 * downloader wrapper, together with a builder for a before-start callback. The lambdas are exposed
 * as @JvmField so Java callers can read them as plain fields. The returned callback compares the
 * runtime class of this instance with ZbPreDownloader and reports a foreground download start only
 * when they differ.
 */
package com.vallenix.android.zebraenglish.predownloader.predownload

import com.zebra.android.common.base.YtkActivity
import com.zebra.android.service.zebraPreDownloader.ZebraPreDownloaderConfigManager
import com.zebra.service.download.DownloaderServiceApi
import com.vallenix.android.zebraenglish.storage.ResourceFileHelper

import java.io.File

import unnamed.ActivityStack
import unnamed.AppFileUtils

class ZbPreDownloader {
    @JvmField
    val normalResourceDirProvider: () -> File = {
        File(ResourceFileHelper.getResourceDir(), "resources").apply {
            // apply returns the File, so each call yields the resources folder after creating its
            // no-media directory.
            AppFileUtils.createNoMediaDir(absolutePath)
        }
    }
    @JvmField
    val workerFactoryProvider = { DownloaderServiceApi.createFileDownloadWorkerFactory() }
    @JvmField
    val onSingleFileError = { url: String -> ZebraPreDownloaderConfigManager.getConfig().onSingleFileErrorButIgnoreCallback(url) }

    fun getOnBeforeStartCallback(): () -> Unit {
        return {
            if (this@ZbPreDownloader.javaClass != ZbPreDownloader::class.java) {
                val activity = ActivityStack.getInstance().getCurrentActivity()
                // Uses the current activity's simple class name, or the fixed label when no
                // activity is current.
                val s = if (activity != null) {
                    activity.javaClass.simpleName
                } else " downloadByUrls"
                ZbPreDownloadManager.onForegroundDownloadStart(s, false)
            }
        }
    }

}
