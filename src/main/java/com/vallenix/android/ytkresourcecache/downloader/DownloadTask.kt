package com.vallenix.android.ytkresourcecache.downloader

import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.EncyclopediaCacheStorage

/**
 * Downloads urls one after another into storage (each into the file that storage keeps it in),
 * on a thread of its own, pausing intervalMillis between files; reports onSuccess once all are
 * in, or onError with the first failure. requestState is true while it runs.
 */
class DownloadTask(
    private val urls: List<String>,
    private val storage: EncyclopediaCacheStorage,
    private val client: OkHttpClient,
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit,
    private val intervalMillis: Long,
) {
    @Volatile
    var requestState: Boolean = false
        private set

    @Volatile
    private var canceled = false

    fun start() {
        requestState = true
        Thread({
            try {
                for ((index, url) in urls.withIndex()) {
                    if (canceled) return@Thread
                    if (index > 0 && intervalMillis > 0) Thread.sleep(intervalMillis)
                    download(url)
                }
                if (!canceled) onSuccess()
            } catch (t: Throwable) {
                if (!canceled) onError(t)
            } finally {
                requestState = false
            }
        }, "h5-resource-download").start()
    }

    fun cancel() {
        canceled = true
    }

    private fun download(url: String) {
        val target = storage.getFile(url) ?: return
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            target.parentFile?.mkdirs()
            val part = File(target.path + ".part")
            part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            if (!part.renameTo(target)) throw IOException("cannot move $part to $target")
        }
    }
}
