/*
 * Turns a ResourceDownloader's events into an AudioDownloadCallback result. Failures are logged
 * and reported. On completion the downloaded file is moved into the resource directory under a
 * name derived from the url, and only then is success reported. Start, cancel and progress events
 * are ignored.
 */
package com.vallenix.android.zebra.downloadcomponent.download

import com.vallenix.android.zebraenglish.storage.ResourceFileHelper
import com.zebra.service.download.component.resourcedownloader.ErrorType

import java.io.File

import unnamed.TreeLogger
import unnamed.AudioDownloadCallback
import unnamed.DownloadErrorInfo
import unnamed.DownloadListener

class ResourceDownloadListener(val callback: AudioDownloadCallback, val downloader: ResourceDownloader) :
    DownloadListener {
    override fun onStart(url: String?) {
    }

    override fun onFailed(url: String?, errorType: ErrorType, errorInfo: DownloadErrorInfo) {
        TreeLogger.tag("adr_download").i("onFailed, downloadAudioFile: ${url}, " + errorInfo.message)
        // The callback gets no error details; they go only to the log.
        callback.onFailed()
    }

    override fun onComplete(url: String?, length: Long, respHeaders: Map<String, List<String>>) {
        // A null url, a missing target file or a failed rename reports failure to the callback.
        url?.let {
            val file = downloader.getTargetFile()
            if (file != null && file.exists()) {
                // Store the download under a name derived from the url's hash
                val fileName = it.hashCode().toString() + ".aac"
                // Equal urls give equal names, so downloading the same url again targets the same
                // file; a negative hash gives a name such as -123.aac.
                val targetFile = File(ResourceFileHelper.getResourceDir(), fileName)
                if (file.renameTo(targetFile)) {
                    // The callback receives the renamed location, not the downloader's original
                    // target file.
                    callback.onSuccess(targetFile)
                } else {
                    callback.onFailed()
                }
                // Returning here means the onFailed below is reached only for a null url or a
                // missing file.
                return
            }
        }
        callback.onFailed()
    }

    override fun onCancel(url: String?) {
    }

    override fun onProgress(url: String?, currentLength: Long, totalLength: Long, averageSpeed: Long) {
    }

}
