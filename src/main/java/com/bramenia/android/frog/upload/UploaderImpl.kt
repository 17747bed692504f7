/*
 * Sends one batch of encoded entries over HTTP and returns success as a Boolean, which Dispatcher
 * uses to decide on a retry. The body is built by PostData, gzipped when enabled and posted with
 * OkHttp on the IO dispatcher; the response is closed as soon as its status is read.
 */
package com.bramenia.android.frog.upload

import com.bramenia.android.frog.proto.FrogProto
import com.bramenia.android.frog.utils.FrogDebugLogger
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.FrogSettings
import unnamed.TimeProvider

/**
 * Posts stored entries to statUrl as one PostData body (gzip-compressed when enabled), with the
 * app key and the send time in headers.
 */
class UploaderImpl(
    private val statUrl: String,
    private val isGzipEnabled: Boolean,
    private val appId: String,
    private val appSecret: String,
    private val timeProvider: TimeProvider,
    private val isAsync: Boolean,
    settings: FrogSettings
) {
    /**
     * The timeouts come from settings in milliseconds and are fixed when the uploader is created.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(settings.uploadConnectTimeout.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(settings.uploadReadTimeout.toLong(), TimeUnit.MILLISECONDS)
        .build()

    /** True when the server took the entries. */
    suspend fun upload(entries: List<ByteArray>): Boolean = withContext(Dispatchers.IO) {
        var body = FrogProto.PostData.toByteArray(entries)
        val request = Request.Builder().url(statUrl)
            .header("appKey", appId)
            .header("timestamp", timeProvider.timestamp.toString())
        if (isGzipEnabled) {
            // use closes the gzip stream, which writes its trailer, before the buffer is read.
            body = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(body) } }.toByteArray()
            request.header("Content-Encoding", "gzip")
        }
        try {
            // Any HTTP status outside 200..299 counts as failure; network errors are caught below.
            client.newCall(request.post(body.toRequestBody("application/x-protobuf".toMediaType())).build()).execute()
                .use { it.isSuccessful }
        } catch (e: IOException) {
            FrogDebugLogger.error("Upload data failed!") { cause = e }
            false
        }
    }
}
