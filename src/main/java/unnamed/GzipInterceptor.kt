/*
 * An OkHttp interceptor that decompresses a response only when a remote switch is on, the request
 * carried a Range header and the response is gzip-encoded. In that case the body is swapped for a
 * streaming GzipSource, and the encoding and length headers are dropped. All other responses pass
 * through unchanged, with a log line for URLs ending in js or json. The inspector sees the
 * original response before its body is wrapped.
 */
package unnamed

import com.vallenix.android.zebra.downloadcomponent.misc.GzipResponseInspector
import com.zebra.service.config.ConfigServiceApi

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody

import okio.GzipSource
import okio.buffer

/**
 * GZIP 压缩响应拦截器
 *
 * 处理服务端返回的 gzip 编码响应，自动解压
 */
class GzipInterceptor(
    val downloadTracker: GzipResponseInspector
) : Interceptor {

    companion object {
        /**
         * URL suffixes whose pass-through responses get logged.
         */
        val textExtensions = arrayOf("js", "json")

        /**
         * Logs a fixed tag at info level, then the message at debug level.
         */
        fun logGzip(message: String) {
            TreeLogger.info("gzip_interceptor")
            TreeLogger.debug(message)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The switch is read on every request, so a change takes effect on the next call.
        val enableGzip = ConfigServiceApi.switchManager.isEnabled("class.inclass.mainclass.androidGzipSwitch", true)
        if (enableGzip) {
            val request = chain.request()
            // True when no Range header is set, so only ranged requests can reach the decode
            // branch.
            val transparentGzip = request.header("Range") == null
            val proceed = chain.proceed(request)
            // The comparison ignores case, so "GZIP" also counts, and a missing header gives
            // false.
            val responseGzipEncoding = "gzip".equals(proceed.header("Content-Encoding"), true)
            val url = request.url
            when {
                transparentGzip || !responseGzipEncoding -> {
                    val urlString = url.toString()
                    // Only URLs ending in js or json, such as app.json, are logged; the response
                    // is returned either way.
                    textExtensions.forEach {
                        if (urlString.endsWith(it)) {
                            logGzip("url $url, return as transparentGzip=$transparentGzip responseGzipEncoding=$responseGzipEncoding")
                        }
                    }
                    return proceed
                }

                else -> {
                    logGzip("handle gzip decode, url : $url transparentGzip $transparentGzip responseGzipEncoding $responseGzipEncoding")
                    // Responses that cannot carry a body, such as the response to a HEAD request,
                    // are returned without wrapping.
                    if (!proceed.promisesBody()) {
                        return proceed
                    }
                    val body = proceed.body ?: return proceed
                    logGzip("handle gzip decode,  url : $url has body")
                    // The inspector gets the response while its body is still the compressed
                    // stream.
                    downloadTracker.handleResponse(proceed)
                    val newResponse = proceed.newBuilder().request(request)

                    val gzippedResponseBody = GzipSource(body.source()).buffer()
                    // Content-Length gave the compressed size, so it is removed along with the
                    // encoding; the new body reports -1, an unknown length.
                    val strippedHeaders = proceed.headers
                        .newBuilder()
                        .removeAll("Content-Encoding")
                        .removeAll("Content-Length")
                        .build()
                    newResponse.headers(strippedHeaders)
                    val contentType = proceed.header("Content-Type")
                    newResponse.body(
                        RealResponseBody(
                            contentType,
                            -1,
                            gzippedResponseBody,
                        ),
                    )
                    val newResponseBuild = newResponse.build()
                    logGzip("handle gzip decode done url : $url ")
                    return newResponseBuild
                }
            }
        } else {
            // With the switch off, the request goes down the chain unmodified.
            return chain.proceed(chain.request())
        }
    }
}
