/*
 * Makes sure a sticker's unzipped folder exists, then reports success or a failure reason's name
 * to the caller's callback. requireSticker cancels any download or unzip left from the previous
 * call, succeeds at once when the unzipped folder is already there, and otherwise starts an HTTP
 * download whose success starts an unzip into that folder. The two task fields hold only the
 * latest request's tasks, which is what the cancel at the start acts on. Downloads run on the IO
 * dispatcher and report back on the main dispatcher, inside the coroutine scope passed in.
 */
package com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve

import com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.download.IStickerDownloadTask
import com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.log.AStickerLogger
import com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.unzip.CoroutineStickerUnzipTask
import com.vallenix.zebra.live.module.oral.studentvideo.avatarsticker.components.resolve.unzip.IStickerUnzipTask
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gets an avatar sticker ready on disk: downloads its zip and unzips it, unless it is already
 * unzipped. A newer request cancels the one under way.
 */
class StickerResourceManager(private val coroutineScope: CoroutineScope) {

    /**
     * Replaced on every request that needs a download, so it always refers to the newest download.
     */
    private var downloadTask: IStickerDownloadTask? = null
    private var unzipTask: IStickerUnzipTask? = null

    fun requireSticker(resourceUrl: String, callback: RequireStickerCallback) {
        // The older request's tasks are cancelled before anything else, even when the new sticker
        // turns out to be on disk already.
        downloadTask?.cancel()
        unzipTask?.cancel()
        val unzipped = AvatarStickerResourceLocationHelper.getUnzippedLocationOfResource(resourceUrl)
        // A directory at the zip path plus "_unzipped" counts as a finished sticker; its contents
        // are not checked.
        if (File(unzipped).isDirectory) {
            callback.onSuccess()
            return
        }
        val zip = AvatarStickerResourceLocationHelper.getZipLocationOfResource(resourceUrl)
        val task = HttpStickerDownloadTask(resourceUrl, object : IStickerDownloadTask.DownloadResult {
            override fun onSuccess() {
                val unzip = CoroutineStickerUnzipTask(coroutineScope, resourceUrl, object : IStickerUnzipTask.UnzipResult {
                    override fun onSuccess() = callback.onSuccess()

                    override fun onFail(reason: IStickerUnzipTask.UnzipFailReason) = callback.onFail(reason.name)
                }, zip, unzipped)
                // Kept so that the next requireSticker can cancel this unzip as well.
                unzipTask = unzip
                unzip.unzip()
            }

            override fun onFail(reason: IStickerDownloadTask.DownloadFailReason) = callback.onFail(reason.name)
        }, resourceUrl, File(zip))
        downloadTask = task
        task.download()
    }

    private inner class HttpStickerDownloadTask(
        id: String,
        downloadResult: DownloadResult,
        url: String,
        to: File,
    ) : IStickerDownloadTask(id, downloadResult, url, to) {
        /**
         * Set by download and cleared by cancel. If the job is cancelled before its
         * main-dispatcher step starts, no result reaches downloadResult.
         */
        private var job: Job? = null

        override fun cancel() {
            job?.cancel()
            job = null
        }

        override fun download() {
            job = coroutineScope.launch(Dispatchers.IO) {
                val failure = fetch()
                // The result is logged and delivered on the main dispatcher, so the callbacks and
                // the unzip they start begin on the main thread.
                withContext(Dispatchers.Main) {
                    AStickerLogger.log("download", "$url ${failure ?: "complete"}")
                    if (failure == null) downloadResult.onSuccess() else downloadResult.onFail(failure)
                }
            }
        }

        private fun fetch(): DownloadFailReason? {
            // Bytes are written to a sibling file and reach the zip path only by rename. For
            // example, a target of /x/a.zip is written as /x/a.zip.part, so a half-written
            // download never sits at /x/a.zip.
            val part = File(to.path + ".part")
            val connection = try {
                URL(url).openConnection() as HttpURLConnection
            } catch (e: Exception) {
                return DownloadFailReason.DOWNLOAD_ERROR
            }
            try {
                // Any status outside 200–299, such as 404, fails before any file is created; the
                // finally block still disconnects.
                if (connection.responseCode !in 200..299) return DownloadFailReason.DOWNLOAD_ERROR
                // Creates the target's folder, which is also the folder of the .part file.
                to.parentFile?.mkdirs()
                connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            } catch (e: Exception) {
                part.delete()
                return DownloadFailReason.DOWNLOAD_ERROR
            } finally {
                connection.disconnect()
            }
            // Null means success. A failed rename is reported as WRITE_FILE_ERROR and leaves the
            // .part file where it is.
            return if (part.renameTo(to)) null else DownloadFailReason.WRITE_FILE_ERROR
        }
    }
}
