/*
 * Logs ranged requests whose responses came back gzip-encoded. Responses to requests without a
 * non-empty Range header, or without gzip encoding, return at once with no effect. Otherwise it
 * resolves the host through the supplied client's DNS and logs every header, plus the url and
 * addresses, to TreeLogger and SlsClog.
 */
package com.vallenix.android.zebra.downloadcomponent.misc

import com.vallenix.android.zebraenglish.log.SlsClog
import java.net.UnknownHostException
import okhttp3.OkHttpClient
import okhttp3.Response
import unnamed.TreeLogger
import unnamed.ResponseHandler

class ResponseInspectorImpl(
    private val okhttpClientProvider: () -> OkHttpClient
) : ResponseHandler {

    @Throws(UnknownHostException::class)
    override fun handleResponse(response: Response) {
        val request = response.request
        val range = request.header("Range")
        if (range.isNullOrEmpty()) {
            return
        }
        val contentEncoding = response.header("Content-Encoding")
        // The comparison ignores case, so "GZIP" also matches, while a null header never does.
        if (!"gzip".equals(contentEncoding, true)) {
            return
        }

        val httpUrl = request.url
        val url = httpUrl.toString()
        // The lookup can throw UnknownHostException, which the method declares and passes on to
        // its caller.
        val ip = okhttpClientProvider().dns.lookup(httpUrl.host).toString()
        val allHeaders = response.headers.toMultimap()
            .entries.asSequence()
            .joinToString(transform = { it.key + "=" + it.value })

        TreeLogger.tag("resp_inspector")
        TreeLogger.d(allHeaders)
        TreeLogger.tag("resp_inspector")
        TreeLogger.d("Download/Unexpected/Gzip IP to $ip, url to $url")
        SlsClog.log("Download/Unexpected/Gzip", "url" to url, "ip" to ip)
    }
}
