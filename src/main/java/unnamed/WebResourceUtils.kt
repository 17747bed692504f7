package unnamed

import android.webkit.WebResourceResponse
import java.io.FileInputStream

/** Responses a web view gets from the app's resource cache instead of the network. */
object WebResourceUtils {
    /** The cached resource of url as a response, or null (the web view then loads it itself). */
    @JvmStatic
    fun loadResponse(cache: EncyclopediaCacheStorage?, url: String): WebResourceResponse? {
        val file = cache?.getCachedFile(url) ?: return null
        val mimeType = MimeTypeUtils.getMimeType(file.extension)
        val encoding = if (mimeType.startsWith("text/") || mimeType.endsWith("json")) "UTF-8" else null
        return WebResourceResponse(mimeType, encoding, FileInputStream(file)).apply {
            responseHeaders = mapOf("Access-Control-Allow-Origin" to "*")
        }
    }

    @JvmStatic
    fun getCachedResponse(cache: EncyclopediaCacheStorage?, url: String): WebResourceResponse? = loadResponse(cache, url)
}
