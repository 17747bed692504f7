/*
 * Streams one HTTP response into a temporary file next to the target and renames it to the target
 * on success, reporting start, progress, cancel, failure and completion to the target's listener.
 * accept runs the whole download on the calling thread through the target's OkHttp client. pause,
 * called from another thread, sets a volatile flag and cancels the stored call: this ends the read
 * loop, or makes a blocked read throw. Both an unsuccessful status and a network IOException call
 * AltUrlManager.refreshCdnHost with the fetched url before reporting the failure.
 */
package unnamed

import com.vallenix.android.zebraenglish.download.AltUrlManager
import com.zebra.service.download.component.resourcedownloader.ErrorType
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Request

/**
 * Downloads one url into its target file, through "<file>.tmp": from the url's current CDN (see
 * AltUrlManager), which moves on to the next CDN when the url fails there. A resumable worker goes
 * on from what an earlier try left in the ".tmp" file (a Range request).
 */
class CdnAwareFileDownloadWorker @JvmOverloads constructor(
    private val url: String,
    private val resumable: Boolean = true,
) : PausableFilter {
    @Volatile
    private var call: Call? = null

    @Volatile
    private var paused = false

    override fun accept(target: FilterTarget?): Boolean {
        // A null target reports nothing and returns false.
        target ?: return false
        val listener = target.listener
        // Every listener callback gets the original url, not the resolved CDN url.
        val fetchUrl = AltUrlManager.resolveAltUrl(url).second
        val tmp = File(target.file.path + ".tmp")
        tmp.parentFile?.mkdirs()
        // With 1000 bytes already in ".tmp", the request asks for "bytes=1000-". A non-resumable
        // worker always starts at 0 and overwrites the file.
        val offset = if (resumable && tmp.isFile) tmp.length() else 0L
        val request = Request.Builder().url(fetchUrl)
            .apply { if (offset > 0) header("Range", "bytes=$offset-") }
            .build()
        listener?.onStart(url)
        try {
            target.client.newCall(request).also { call = it }.execute().use { response ->
                if (!response.isSuccessful) {
                    AltUrlManager.refreshCdnHost(fetchUrl)
                    listener?.onFailed(url, ErrorType.HTTP, DownloadErrorInfo(response.code, "HTTP ${response.code} $fetchUrl"))
                    return false
                }
                val body = response.body ?: throw IOException("no body: $fetchUrl")
                // Appends only on a 206 answer. A 200 reply to a Range request carries the whole
                // body, so the file is rewritten from 0 and progress restarts at 0.
                val append = offset > 0 && response.code == 206
                val start = if (append) offset else 0L
                // The total adds back the skipped bytes: a 1000-byte offset and a 4000-byte body
                // give 5000. An unknown length stays -1.
                val total = body.contentLength().let { if (it >= 0) it + start else -1L }
                val begin = System.currentTimeMillis()
                var done = start
                body.byteStream().use { input ->
                    FileOutputStream(tmp, append).use { output ->
                        val buffer = ByteArray(BUFFER)
                        while (!paused) {
                            val count = input.read(buffer)
                            if (count < 0) break
                            output.write(buffer, 0, count)
                            done += count
                            // Speed in bytes per second counts only this response's bytes. The
                            // elapsed time is at least 1 ms, so the division never divides by
                            // zero.
                            val millis = (System.currentTimeMillis() - begin).coerceAtLeast(1L)
                            listener?.onProgress(url, done, total, (done - start) * 1000 / millis)
                        }
                    }
                }
                // A pause leaves the partial ".tmp" file in place, so a resumable worker can
                // continue from it on the next try.
                if (paused) {
                    listener?.onCancel(url)
                    return false
                }
                // Removes any old target before the rename, because File.renameTo onto an existing
                // file behaves differently on different platforms.
                if (target.file.exists()) target.file.delete()
                if (!tmp.renameTo(target.file)) {
                    listener?.onFailed(url, ErrorType.FILE, DownloadErrorInfo(0, "cannot move $tmp to ${target.file}"))
                    return false
                }
                listener?.onComplete(url, target.file.length(), response.headers.toMultimap())
                return true
            }
        } catch (e: IOException) {
            // After a pause, the IOException comes from the cancelled call. It is reported as a
            // cancel, and the CDN is not switched.
            if (paused) {
                listener?.onCancel(url)
            } else {
                AltUrlManager.refreshCdnHost(fetchUrl)
                listener?.onFailed(url, ErrorType.NETWORK, DownloadErrorInfo(0, e.toString()))
            }
            return false
        }
    }

    override fun pause() {
        paused = true
        call?.cancel()
    }

    private companion object {
        /**
         * A 16 KiB read buffer; progress is reported once per read.
         */
        const val BUFFER = 16 * 1024
    }
}
