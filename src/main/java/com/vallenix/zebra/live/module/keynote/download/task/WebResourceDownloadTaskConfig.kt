/*
 * Sets up the download of one web resource for an episode and reports every outcome to the
 * listener as a success, including errors, together with the resolved local path. The target path
 * comes from the replay storage's URL mapping. When no file exists at that path, a file with the
 * URL's file name held in the keynote cache is moved there. Downloaded files are accepted without
 * verification.
 */
package com.vallenix.zebra.live.module.keynote.download.task

import com.vallenix.zebra.live.common.util.FileUtils
import com.vallenix.zebra.live.helper.ReplayStorageHelper
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadError
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadManager
import com.vallenix.zebra.live.module.keynote.download.KeynoteStorageHelper
import java.io.File

/**
 * 特殊配置化WebResource的下载
 */
class WebResourceDownloadTaskConfig(
        override val downloadResource: WebResource,
        private val episodeId: Int,
        override val downloadListener: KeynoteDownloadManager.KeynoteDownloadListener) :
        DownloadTaskConfig<WebResource>(downloadResource, downloadListener, false, false, downloadResource.downloadUrl) {

    /**
     * The target is worked out again on each call, so calling this can move a cached file into the
     * store path as a side effect.
     */
    override fun getDownloadTarget(): String = getDownloadTargetForWebResource(downloadResource.downloadUrl)

    override fun getDownloadUrl(): String = downloadResource.downloadUrl

    override fun onSuccess(fileAlreadyExists: Boolean) {
        downloadListener.onSuccess(episodeId, downloadResource, getDownloadTarget(), fileAlreadyExists)
    }

    /**
     * The error object is dropped and the listener receives onSuccess with fileAlreadyExists
     * false, so callers treat the resource as buffered.
     */
    override fun onError(error: KeynoteDownloadError) {
        //特殊处理WebResource的下载错误，仍缓冲成功
        downloadListener.onSuccess(episodeId, downloadResource, getDownloadTarget(), false)
    }

    override fun verifyFileWhenDownloaded(file: File, responseHeaders: Map<String, List<String>>): Boolean {
        return true
    }

    companion object {
        private fun getDownloadTargetForWebResource(webResourceDownloadUrl: String): String {
            val storageHelper = ReplayStorageHelper.getDataInstance()
            val storePath = storageHelper.getStorePathFromUrl(webResourceDownloadUrl) ?: ""
            if (FileUtils.exist(storePath)) {
                return storePath
            }

            // 老的webResource都应该是在KeynoteStroage的缓存里
            val roomCache = KeynoteStorageHelper.getInstance()
            // The result of renameTo is ignored, so the same storePath is returned whether the
            // cache entry was missing, the move failed or it succeeded.
            roomCache?.get(storageHelper.getFileNameFromUrl(webResourceDownloadUrl))?.renameTo(File(storePath))
            return storePath
        }
    }
}
