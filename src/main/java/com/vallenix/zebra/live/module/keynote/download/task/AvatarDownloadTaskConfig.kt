/*
 * Download task for avatar images, addressed by URL. Task config and result callbacks flow back to
 * the shared KeynoteDownloadListener together with the episode id. Errors are reported as success,
 * so one failed avatar never fails the overall download.
 */
package com.vallenix.zebra.live.module.keynote.download.task

import com.vallenix.zebra.live.common.util.FileUtils
import com.vallenix.zebra.live.helper.ReplayStorageHelper
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadError
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadManager
import com.vallenix.zebra.live.module.keynote.download.KeynoteStorageHelper
import java.io.File

class AvatarDownloadTaskConfig(
    override val downloadResource: AvatarResource,
    private val episodeId: Int,
    override val downloadListener: KeynoteDownloadManager.KeynoteDownloadListener
) : DownloadTaskConfig<AvatarResource>(
    downloadResource = downloadResource,
    downloadListener = downloadListener,
    shouldUseCDN = false,
    shouldNotify = false,
    resId = downloadResource.downloadUrl
) {
    override fun getDownloadUrl(): String {
        return downloadResource.downloadUrl
    }

    override fun getDownloadTarget(): String {
        return getDownloadTargetForAvatar(downloadResource.downloadUrl)
    }

    override fun verifyFileWhenDownloaded(
        file: File,
        responseHeaders: Map<String, List<String>>
    ): Boolean {
        // No integrity check: any downloaded file is accepted.
        return true
    }

    override fun onSuccess(fileAlreadyExists: Boolean) {
        downloadListener.onSuccess(episodeId, downloadResource, getDownloadTarget(), fileAlreadyExists)
    }

    /**
     * 下载出错时也按成功回调，忽略下载结果
     */
    override fun onError(error: KeynoteDownloadError) {
        // fileAlreadyExists is false here because nothing was confirmed on disk.
        downloadListener.onSuccess(episodeId, downloadResource, getDownloadTarget(), false)
    }



    companion object {

        /**
         * Resolves the URL-based storage path. If nothing is stored there, a file with the same
         * name under the keynote store is moved to that path, and the path is returned either way.
         */
        private fun getDownloadTargetForAvatar(avatarDownloadUrl: String): String {
            val replayStorageHelper = ReplayStorageHelper.getDataInstance()
            val targetForUrl = replayStorageHelper.getStorePathFromUrl(avatarDownloadUrl)
            if (FileUtils.exist(targetForUrl)) {
                return targetForUrl!!
            }
            // url匹配不到，那么通过老版本的keynote目录查找
            val existingFile =
                KeynoteStorageHelper.getInstance()?.get(replayStorageHelper.getFileNameFromUrl(avatarDownloadUrl))
            // renameTo's result is ignored; if the move fails, the caller still gets the new path.
            existingFile?.renameTo(File(targetForUrl))
            return targetForUrl
        }

    }
}
