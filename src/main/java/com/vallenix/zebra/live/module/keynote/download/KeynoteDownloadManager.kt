/*
 * Downloads a class's resources on a fixed pool of three threads, one task per resource, each
 * resource's target path, URL, verification and callbacks coming from its task config. A target
 * file that exists and is not empty counts as done without fetching. Otherwise the body is written
 * to a ".part" file beside the target, checked by the config and renamed into place. Any failure
 * deletes the part file and reports an error type to the config.
 */
package com.vallenix.zebra.live.module.keynote.download

import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.common.data.course.Episode
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.module.keynote.download.task.DownloadResource
import com.vallenix.zebra.live.module.keynote.download.task.DownloadTaskConfig
import com.vallenix.zebra.live.module.keynote.download.task.DownloadTaskConfigFactory
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Downloads the resources of a class before its room opens, a few at a time: a resource already on
 * disk is not fetched again, and a fetched file is kept only when its task accepts it.
 */
object KeynoteDownloadManager {

    interface KeynoteDownloadListener {
        fun onSuccess(episodeId: Int, resource: DownloadResource, target: String, fileAlreadyExists: Boolean)

        fun onFailure(episodeId: Int, resource: DownloadResource, url: String, target: String, errorType: LiveAndroid.ErrorType)
    }

    private val log = LiveClogFactory.createBaseLog("keynoteDownload")
    /**
     * At most three tasks run at once; the rest wait in the pool's queue.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(3)

    /**
     * Runs other work on the same three threads, so it shares them with the downloads.
     */
    @JvmStatic
    fun executeOnExecutor(task: Runnable) {
        executor.execute(task)
    }

    @JvmStatic
    fun download(episode: Episode, resources: List<DownloadResource>, listener: KeynoteDownloadListener) {
        resources.forEach { resource ->
            val config = DownloadTaskConfigFactory.createTaskForResource(resource, episode, listener)
            executor.execute { run(config) }
        }
    }

    private fun run(config: DownloadTaskConfig<*>) {
        val target = File(config.getDownloadTarget())
        // A zero-length target counts as missing and is fetched again.
        if (target.exists() && target.length() > 0) {
            config.onSuccess(true)
            return
        }
        val url = config.getDownloadUrl()
        // The target only appears through the rename after the whole body was written and
        // verified, so an interrupted fetch leaves no target that the check above would accept.
        val part = File(target.path + ".part")
        val error = try {
            fetch(url, part, config)
        } catch (e: IOException) {
            KeynoteDownloadError(LiveAndroid.ErrorType.networkError, e.message)
        }
        // IOExceptions from connecting or copying become network errors; a failed rename is
        // reported as a file error with message "rename".
        if (error == null && part.renameTo(target)) {
            config.onSuccess(false)
        } else {
            part.delete()
            val failure = error ?: KeynoteDownloadError(LiveAndroid.ErrorType.fileError, "rename")
            log.e("downloadFail", "url", url, "type", failure.errorType, "message", failure.message)
            config.onError(failure)
        }
    }

    private fun fetch(url: String, part: File, config: DownloadTaskConfig<*>): KeynoteDownloadError? {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Any status outside 2xx, e.g. 404, fails with message "http 404" before any file is
            // written.
            if (connection.responseCode !in 200..299) {
                return KeynoteDownloadError(LiveAndroid.ErrorType.networkError, "http ${connection.responseCode}")
            }
            part.parentFile?.mkdirs()
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            // HttpURLConnection files the status line under a null key, so that entry is dropped
            // before the headers go to verification.
            val headers = connection.headerFields.filterKeys { it != null }.mapKeys { it.key!! }
            return if (config.verifyFileWhenDownloaded(part, headers)) null else KeynoteDownloadError(LiveAndroid.ErrorType.verifyError)
        } finally {
            connection.disconnect()
        }
    }
}
