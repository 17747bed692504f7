/*
 * Download task for keynote files, identified by resource id. Its URL comes from a shared lecture
 * URL generator, and the file lives at an id-based storage path, with a fallback to the older
 * keynote store. After download the file is checked against the Content-MD5 or ETag header, and
 * network errors make the helper switch servers.
 */
package com.vallenix.zebra.live.module.keynote.download.task

import android.text.TextUtils
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.common.util.FileUtils
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.helper.ReplayStorageHelper
import com.vallenix.zebra.live.helper.ResUrlGeneratorHelper
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadError
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadManager
import com.vallenix.zebra.live.module.keynote.download.KeynoteFileUtils
import com.vallenix.zebra.live.module.keynote.download.KeynoteStorageHelper
import com.zebra.android.biz.liveBase.LiveBaseConfigManager
import unnamed.FileMd5Utils
import java.io.File

class KeynoteDownloadTaskConfig(
    val episodeId: Int,
    override val downloadResource: KeynoteResource,
    val episode: Episode,
    override val downloadListener: KeynoteDownloadManager.KeynoteDownloadListener
) : DownloadTaskConfig<KeynoteResource>(
    downloadResource = downloadResource,
    downloadListener = downloadListener,
    shouldUseCDN = false,
    shouldNotify = false,
    resId = downloadResource.resourceId ?: ""
) {
    /**
     * The URL is rebuilt on every call instead of being cached.
     */
    override fun getDownloadUrl(): String {
        return KEYNOTE_TASK_URL_GENERATOR.getResourceUrl(episodeId, downloadResource.resourceId)
    }

    override fun getDownloadTarget(): String {
        return getDownloadTargetForKeynote(downloadResource.resourceId)
    }

    override fun verifyFileWhenDownloaded(
        file: File,
        responseHeaders: Map<String, List<String>>
    ): Boolean {
        // When the remote flag is on, Content-MD5 is the only check and ETag is skipped.
        if (LiveBaseConfigManager.liveBaseConfig.value.getUseContentMd5Compare()) {

            // The header name is matched case-insensitively, and the first value is used.
            val contentMd5 =
                responseHeaders.entries.firstOrNull { it.key.equals("Content-MD5", true) }?.value?.firstOrNull()
            //做文件比较
            val fileContentMd5 = KeynoteFileUtils.calculateFileContentMD5(file)

            // A missing header or digest passes. A mismatch fails only when the episode has MD5
            // checking on.
            if (contentMd5 != null && fileContentMd5 != null) {
                if (!contentMd5.equals(fileContentMd5, true) && episode.isMd5On) {
                    logger.i("derived/ContentMD5different",
                        "resId", resId,
                        "fileContentMd5", fileContentMd5,
                        "contentMd5", contentMd5)
                    return false
                }
            }
            return true
        }
        // The key is looked up exactly as "ETag", so a header stored with different casing is not
        // found.
        val fileEtag = responseHeaders["ETag"]?.firstOrNull()
        if (fileEtag != null) {
            //从课件中计算的MD5
            val fileMD5 = FileMd5Utils.calculateMd5(file)
            if (fileMD5 != null) {
                // ETags are quoted hex strings, so "\"ABC\"" becomes "abc" and is compared with
                // the lowercased hex MD5 of the file.
                val eTagMD5 = fileEtag
                        .replace("\"", "")
                        .lowercase()
                val calculatedMD5 = fileMD5.lowercase()

                val equals = TextUtils.equals(calculatedMD5, eTagMD5)
                if (episode.isMd5On && !equals) {
                    logger.i("derived/MD5different", "resId", resId, "fileMd5", calculatedMD5, "eTag", eTagMD5)
                    return false
                }
            }
        }
        return true
    }

    override fun onSuccess(fileAlreadyExists: Boolean) {
        downloadListener.onSuccess(episodeId, downloadResource, getDownloadTarget(), fileAlreadyExists)
    }

    override fun onError(error: KeynoteDownloadError) {
        // Failure is reported before the server switch, so the URL passed here is the one that
        // failed.
        downloadListener.onFailure(episodeId, downloadResource, getDownloadUrl(), getDownloadTarget(), error.errorType)
        if (error.errorType == LiveAndroid.ErrorType.networkError) {
            ResUrlGeneratorHelper.switchAltServer()
        }
    }



    companion object {

        const val SWITCH_KEY_USE_CONTENT_MD5_COMPARE = "1vn.keynote.useContentMd5Compare"

        val logger = LiveClogFactory.createBaseLog("keynoteDownloadTask")

        val KEYNOTE_TASK_URL_GENERATOR = ResUrlGeneratorHelper.createLectureResUrlGenerator()

        /**
         * Resolves the id-based storage path. If no file is there, the old keynote file with that
         * id is moved to it, and the path is returned whether or not the move happened.
         */
        private fun getDownloadTargetForKeynote(keynoteResourceId: String): String {
            val replayStorageHelper = ReplayStorageHelper.getDataInstance()
            val targetForResId = replayStorageHelper.getStorePathFromId(keynoteResourceId)
            if (FileUtils.exist(targetForResId)) {
                return targetForResId!!
            }
            // resId匹配不到，那么通过老版本的keynote目录查找
            val existingFile = KeynoteStorageHelper.getInstance()?.get(keynoteResourceId)
            existingFile?.renameTo(File(targetForResId))
            return targetForResId
        }

    }
}
